/*
 * Binds the add-to-cart dialog layout to typed fields. inflate builds the view tree from
 * R.layout.dialog_add_to_cart and passes its root to bind. bind looks up nine required child views
 * by id and returns them as final fields, or throws at the first one it cannot find, so a returned
 * binding has every field set. Callers reach widgets through the fields and show the tree through
 * getRoot.
 */
package com.example.leki.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.leki.R;
import com.google.android.material.button.MaterialButton;

public final class DialogAddToCartBinding implements ViewBinding {
  /**
   * Top of the inflated tree, private and reached only through getRoot; bind casts the root to
   * ScrollView before storing it here.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnAddToCart;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final Button btnMinus;

  @NonNull
  public final Button btnPlus;

  @NonNull
  public final EditText etNotes;

  @NonNull
  public final Spinner spinnerPriority;

  @NonNull
  public final TextView tvMedicationName;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvTotalPrice;

  private DialogAddToCartBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnAddToCart, @NonNull MaterialButton btnCancel,
      @NonNull Button btnMinus, @NonNull Button btnPlus, @NonNull EditText etNotes,
      @NonNull Spinner spinnerPriority, @NonNull TextView tvMedicationName,
      @NonNull TextView tvQuantity, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.btnAddToCart = btnAddToCart;
    this.btnCancel = btnCancel;
    this.btnMinus = btnMinus;
    this.btnPlus = btnPlus;
    this.etNotes = etNotes;
    this.spinnerPriority = spinnerPriority;
    this.tvMedicationName = tvMedicationName;
    this.tvQuantity = tvQuantity;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddToCartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and is not attached, so the caller
    // must add getRoot() to a dialog or window itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddToCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so a given parent only supplies layout params and the
    // returned view is the layout's own top view, not the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.dialog_add_to_cart, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddToCartBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first gap: if tvQuantity and tvTotalPrice are
      // both absent, id holds R.id.tvQuantity at the break and only that one is reported.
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

      id = R.id.btnMinus;
      Button btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.btnPlus;
      Button btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.etNotes;
      EditText etNotes = ViewBindings.findChildViewById(rootView, id);
      if (etNotes == null) {
        break missingId;
      }

      id = R.id.spinnerPriority;
      Spinner spinnerPriority = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPriority == null) {
        break missingId;
      }

      id = R.id.tvMedicationName;
      TextView tvMedicationName = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicationName == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if the
      // root passed to bind is not a ScrollView.
      return new DialogAddToCartBinding((ScrollView) rootView, btnAddToCart, btnCancel, btnMinus,
          btnPlus, etNotes, spinnerPriority, tvMedicationName, tvQuantity, tvTotalPrice);
    }
    // Turns the numeric id into a name of the form package:id/entry, e.g.
    // com.example.leki:id/tvQuantity, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
