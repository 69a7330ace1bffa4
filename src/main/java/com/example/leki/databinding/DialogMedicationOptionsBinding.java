/*
 * Binds the medication options dialog layout, a LinearLayout holding three buttons, a progress bar
 * and a status text view. inflate loads R.layout.dialog_medication_options and delegates to bind,
 * which resolves the five required views by id and returns them in one instance. bind throws
 * NullPointerException naming the first id it cannot find.
 */
package com.example.leki.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.leki.R;
import com.google.android.material.button.MaterialButton;

public final class DialogMedicationOptionsBinding implements ViewBinding {
  /**
   * Exposed through getRoot; typed LinearLayout because bind casts its argument to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAddToCalendar;

  @NonNull
  public final MaterialButton btnAddToCart;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvStatus;

  private DialogMedicationOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAddToCalendar, @NonNull MaterialButton btnAddToCart,
      @NonNull MaterialButton btnClose, @NonNull ProgressBar progressBar,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnAddToCalendar = btnAddToCalendar;
    this.btnAddToCart = btnAddToCart;
    this.btnClose = btnClose;
    this.progressBar = progressBar;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMedicationOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMedicationOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only; attaching happens separately below so root
    // stays the layout's top view.
    View root = inflater.inflate(R.layout.dialog_medication_options, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMedicationOptionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Checked in field order; if both progressBar and tvStatus are missing, the break happens at
      // progressBar and only it is named.
      id = R.id.btnAddToCalendar;
      MaterialButton btnAddToCalendar = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToCalendar == null) {
        break missingId;
      }

      id = R.id.btnAddToCart;
      MaterialButton btnAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToCart == null) {
        break missingId;
      }

      id = R.id.btnClose;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Runs only when all five views are present; a root that is not a LinearLayout throws
      // ClassCastException.
      return new DialogMedicationOptionsBinding((LinearLayout) rootView, btnAddToCalendar,
          btnAddToCart, btnClose, progressBar, tvStatus);
    }
    // Gives the error a readable package:id/entry name, e.g. com.example.leki:id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
