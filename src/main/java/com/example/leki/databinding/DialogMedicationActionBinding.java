/*
 * Binds the medication action dialog layout, a LinearLayout with five buttons and two text views.
 * Both inflate overloads build the tree from R.layout.dialog_medication_action and end in bind.
 * bind finds each required view by id under the root and wraps them in a new instance, or throws
 * NullPointerException naming the first missing id. The widgets are exposed as public final
 * fields, and getRoot returns the container to place on screen.
 */
package com.example.leki.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.leki.R;
import com.google.android.material.button.MaterialButton;

public final class DialogMedicationActionBinding implements ViewBinding {
  /**
   * Held as LinearLayout because bind casts the root view it receives to that type; exposed only
   * via getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAddToCart;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSetReminder;

  @NonNull
  public final MaterialButton btnUpdateStock;

  @NonNull
  public final MaterialButton btnViewDetails;

  @NonNull
  public final TextView tvMedicationDetails;

  @NonNull
  public final TextView tvMedicationName;

  private DialogMedicationActionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAddToCart, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnSetReminder, @NonNull MaterialButton btnUpdateStock,
      @NonNull MaterialButton btnViewDetails, @NonNull TextView tvMedicationDetails,
      @NonNull TextView tvMedicationName) {
    this.rootView = rootView;
    this.btnAddToCart = btnAddToCart;
    this.btnCancel = btnCancel;
    this.btnSetReminder = btnSetReminder;
    this.btnUpdateStock = btnUpdateStock;
    this.btnViewDetails = btnViewDetails;
    this.tvMedicationDetails = tvMedicationDetails;
    this.tvMedicationName = tvMedicationName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMedicationActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; layout params of the root come only from
    // the layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMedicationActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the dialog's own top view; inflating attached would
    // return the parent instead and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.dialog_medication_action, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, else NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMedicationActionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Each lookup sets id before searching, so after any break id names exactly the view that
      // failed; with btnSetReminder absent, btnAddToCart and btnCancel are found first and
      // btnSetReminder is the one reported.
      id = R.id.btnAddToCart;
      MaterialButton btnAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToCart == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSetReminder;
      MaterialButton btnSetReminder = ViewBindings.findChildViewById(rootView, id);
      if (btnSetReminder == null) {
        break missingId;
      }

      id = R.id.btnUpdateStock;
      MaterialButton btnUpdateStock = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateStock == null) {
        break missingId;
      }

      id = R.id.btnViewDetails;
      MaterialButton btnViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnViewDetails == null) {
        break missingId;
      }

      id = R.id.tvMedicationDetails;
      TextView tvMedicationDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicationDetails == null) {
        break missingId;
      }

      id = R.id.tvMedicationName;
      TextView tvMedicationName = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicationName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException even when all seven
      // views exist.
      return new DialogMedicationActionBinding((LinearLayout) rootView, btnAddToCart, btnCancel,
          btnSetReminder, btnUpdateStock, btnViewDetails, tvMedicationDetails, tvMedicationName);
    }
    // Resolves the failed id to its resource name so the error shows, e.g.,
    // com.example.leki:id/btnSetReminder instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
