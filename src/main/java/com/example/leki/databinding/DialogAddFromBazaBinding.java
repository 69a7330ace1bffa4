/*
 * Gives typed access to a small dialog layout with three text inputs and a spinner, whose root is
 * a LinearLayout. The inflate overloads create the layout and pass its root to bind. Bind finds
 * each view by id and either returns a complete binding or throws, naming the first view it could
 * not find.
 */
package com.example.leki.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.leki.R;
import com.google.android.material.textfield.TextInputEditText;

public final class DialogAddFromBazaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etDosesPerDay;

  @NonNull
  public final TextInputEditText etPackageSize;

  @NonNull
  public final TextInputEditText etPurchaseDate;

  @NonNull
  public final Spinner spinnerDosingSchedule;

  /**
   * Only bind calls this. The three TextInputEditText parameters share a type, so their order must
   * match bind's call exactly.
   */
  private DialogAddFromBazaBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etDosesPerDay, @NonNull TextInputEditText etPackageSize,
      @NonNull TextInputEditText etPurchaseDate, @NonNull Spinner spinnerDosingSchedule) {
    this.rootView = rootView;
    this.etDosesPerDay = etDosesPerDay;
    this.etPackageSize = etPackageSize;
    this.etPurchaseDate = etPurchaseDate;
    this.spinnerDosingSchedule = spinnerDosingSchedule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddFromBazaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the layout root comes back for bind; the parent only lends
   * layout params. Attaching requires a non-null parent.
   */
  @NonNull
  public static DialogAddFromBazaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_from_baza, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddFromBazaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Id is set before each lookup, so a break leaves it naming the first view not found. Example:
    // etDosesPerDay found, etPackageSize absent, so id is R.id.etPackageSize and the later lookups
    // are skipped.
    missingId: {
      id = R.id.etDosesPerDay;
      TextInputEditText etDosesPerDay = ViewBindings.findChildViewById(rootView, id);
      if (etDosesPerDay == null) {
        break missingId;
      }

      id = R.id.etPackageSize;
      TextInputEditText etPackageSize = ViewBindings.findChildViewById(rootView, id);
      if (etPackageSize == null) {
        break missingId;
      }

      id = R.id.etPurchaseDate;
      TextInputEditText etPurchaseDate = ViewBindings.findChildViewById(rootView, id);
      if (etPurchaseDate == null) {
        break missingId;
      }

      id = R.id.spinnerDosingSchedule;
      Spinner spinnerDosingSchedule = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDosingSchedule == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other class throws ClassCastException here, after all
      // lookups succeed.
      return new DialogAddFromBazaBinding((LinearLayout) rootView, etDosesPerDay, etPackageSize,
          etPurchaseDate, spinnerDosingSchedule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
