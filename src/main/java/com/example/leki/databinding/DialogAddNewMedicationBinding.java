/*
 * Gives typed access to a new-medication dialog layout of six text inputs and one spinner, rooted
 * at a NestedScrollView. Inflate produces the layout root and hands it to bind; callers with an
 * inflated root can use bind directly. Bind resolves the views by id in a fixed order. It builds
 * an instance only when every view exists, so all public fields are non-null, and otherwise throws
 * naming the first missing id.
 */
package com.example.leki.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.leki.R;
import com.google.android.material.textfield.TextInputEditText;

public final class DialogAddNewMedicationBinding implements ViewBinding {
  /**
   * Kept as NestedScrollView because bind casts the root to it; exposed only through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextInputEditText etBarcode;

  @NonNull
  public final TextInputEditText etDosage;

  @NonNull
  public final TextInputEditText etDosesPerDay;

  @NonNull
  public final TextInputEditText etMedicationName;

  @NonNull
  public final TextInputEditText etPackageSize;

  @NonNull
  public final TextInputEditText etPurchaseDate;

  @NonNull
  public final Spinner spinnerDosingSchedule;

  /**
   * Private so every instance comes from bind with all views present. Six parameters are
   * TextInputEditText, so a reordering mistake here or in bind's call would compile and silently
   * bind the wrong field.
   */
  private DialogAddNewMedicationBinding(@NonNull NestedScrollView rootView,
      @NonNull TextInputEditText etBarcode, @NonNull TextInputEditText etDosage,
      @NonNull TextInputEditText etDosesPerDay, @NonNull TextInputEditText etMedicationName,
      @NonNull TextInputEditText etPackageSize, @NonNull TextInputEditText etPurchaseDate,
      @NonNull Spinner spinnerDosingSchedule) {
    this.rootView = rootView;
    this.etBarcode = etBarcode;
    this.etDosage = etDosage;
    this.etDosesPerDay = etDosesPerDay;
    this.etMedicationName = etMedicationName;
    this.etPackageSize = etPackageSize;
    this.etPurchaseDate = etPurchaseDate;
    this.spinnerDosingSchedule = spinnerDosingSchedule;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddNewMedicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so that the layout root, not the parent, is returned for bind. The parent
   * contributes only layout params, and attachToParent true needs a non-null parent for addView.
   */
  @NonNull
  public static DialogAddNewMedicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_new_medication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddNewMedicationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each lookup means a break leaves the failing view's id in place. Example:
    // etBarcode and etDosage found but etDosesPerDay absent gives R.id.etDosesPerDay, and no
    // further lookups run.
    missingId: {
      id = R.id.etBarcode;
      TextInputEditText etBarcode = ViewBindings.findChildViewById(rootView, id);
      if (etBarcode == null) {
        break missingId;
      }

      id = R.id.etDosage;
      TextInputEditText etDosage = ViewBindings.findChildViewById(rootView, id);
      if (etDosage == null) {
        break missingId;
      }

      id = R.id.etDosesPerDay;
      TextInputEditText etDosesPerDay = ViewBindings.findChildViewById(rootView, id);
      if (etDosesPerDay == null) {
        break missingId;
      }

      id = R.id.etMedicationName;
      TextInputEditText etMedicationName = ViewBindings.findChildViewById(rootView, id);
      if (etMedicationName == null) {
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
      // The Spinner lookup is typed like the others, so a view with this id of another class
      // throws ClassCastException at the assignment.
      Spinner spinnerDosingSchedule = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDosingSchedule == null) {
        break missingId;
      }

      // The root must be a NestedScrollView; any other class fails this cast after every lookup
      // has succeeded.
      return new DialogAddNewMedicationBinding((NestedScrollView) rootView, etBarcode, etDosage,
          etDosesPerDay, etMedicationName, etPackageSize, etPurchaseDate, spinnerDosingSchedule);
    }
    // Turns the id into its package:type/entry resource name for the exception message that
    // follows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
