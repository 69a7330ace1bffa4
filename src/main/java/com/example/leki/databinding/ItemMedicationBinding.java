/*
 * Gives typed, non-null access to the card root, two buttons, one image and four text views of the
 * item_medication layout. Either inflate overload turns the layout into views and passes the root
 * to bind. bind looks up each child by ID in a fixed order, and builds a holder only when every
 * lookup succeeds; otherwise it throws and names the first absent ID. Every reference is final and
 * set once, so a holder stays tied to one view tree.
 */
package com.example.leki.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.leki.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ItemMedicationBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnAddToCart;

  @NonNull
  public final MaterialButton btnEdit;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final TextView tvDaysRemaining;

  @NonNull
  public final TextView tvDosage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStock;

  /**
   * Only bind calls this, and only after it has found every argument non-null.
   */
  private ItemMedicationBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnAddToCart, @NonNull MaterialButton btnEdit,
      @NonNull ImageView ivWarning, @NonNull TextView tvDaysRemaining,
      @NonNull TextView tvDosage, @NonNull TextView tvName, @NonNull TextView tvStock) {
    this.rootView = rootView;
    this.btnAddToCart = btnAddToCart;
    this.btnEdit = btnEdit;
    this.ivWarning = ivWarning;
    this.tvDaysRemaining = tvDaysRemaining;
    this.tvDosage = tvDosage;
    this.tvName = tvName;
    this.tvStock = tvStock;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedicationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the view gets no parent layout parameters and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only so the inflater can use its layout parameters. Attaching is
    // left to the check that follows, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_medication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores its ID in id before searching, so after a break id still holds the ID that
   * failed. For example, if btnAddToCart is found and btnEdit is not, the message names btnEdit
   * and the views after it are never searched.
   */
  @NonNull
  public static ItemMedicationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID below.
    int id;
    missingId: {
      id = R.id.btnAddToCart;
      MaterialButton btnAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToCart == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      MaterialButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.ivWarning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.tvDaysRemaining;
      TextView tvDaysRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysRemaining == null) {
        break missingId;
      }

      id = R.id.tvDosage;
      TextView tvDosage = ViewBindings.findChildViewById(rootView, id);
      if (tvDosage == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvStock;
      TextView tvStock = ViewBindings.findChildViewById(rootView, id);
      if (tvStock == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a MaterialCardView; any other root type throws
      // ClassCastException here.
      return new ItemMedicationBinding((MaterialCardView) rootView, btnAddToCart, btnEdit,
          ivWarning, tvDaysRemaining, tvDosage, tvName, tvStock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
