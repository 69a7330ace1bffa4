/*
 * Gives typed access to the card root, a checkbox, a status image and three text views of the
 * item_reminder layout. Both inflate overloads lead to bind. bind resolves the five children by ID
 * in a fixed order and returns a holder only if all of them exist. Otherwise it throws
 * NullPointerException carrying the resource name of the first missing ID.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class ItemReminderBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot, which returns it as a
   * MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCheckBox checkboxComplete;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvDosage;

  @NonNull
  public final TextView tvMedicationName;

  @NonNull
  public final TextView tvTime;

  /**
   * Reached only from bind, after each view has been found.
   */
  private ItemReminderBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCheckBox checkboxComplete, @NonNull ImageView ivStatus,
      @NonNull TextView tvDosage, @NonNull TextView tvMedicationName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.checkboxComplete = checkboxComplete;
    this.ivStatus = ivStatus;
    this.tvDosage = tvDosage;
    this.tvMedicationName = tvMedicationName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false while still passing parent keeps the parent's layout parameters on the
    // root. The manual addView that follows assumes parent is non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is checkboxComplete, ivStatus, tvDosage, tvMedicationName, tvTime. If
   * checkboxComplete and ivStatus exist but tvDosage does not, id is left at tvDosage, the error
   * message names it, and the last two IDs are never searched.
   */
  @NonNull
  public static ItemReminderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID below.
    int id;
    missingId: {
      id = R.id.checkboxComplete;
      MaterialCheckBox checkboxComplete = ViewBindings.findChildViewById(rootView, id);
      if (checkboxComplete == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tvDosage;
      TextView tvDosage = ViewBindings.findChildViewById(rootView, id);
      if (tvDosage == null) {
        break missingId;
      }

      id = R.id.tvMedicationName;
      TextView tvMedicationName = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicationName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView fails this cast with ClassCastException.
      return new ItemReminderBinding((MaterialCardView) rootView, checkboxComplete, ivStatus,
          tvDosage, tvMedicationName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
