/*
 * Holds typed references to the views of the fragment_add_edit_medication layout, so callers use
 * fields instead of repeated id lookups. Callers get an instance from inflate, which inflates the
 * layout and hands its root to bind, or from bind on a view tree they already have. bind resolves
 * every required id in a fixed order and calls the private constructor only when all of them are
 * found. If any id is absent, it throws an exception naming that id, so a returned binding never
 * holds a null view.
 */
package com.example.leki.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.leki.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Each instance is tied to one view tree, and its fields are fixed at construction. Because the
 * fields are the same view objects that bind found, changes made through them show up in that
 * tree.
 */
public final class FragmentAddEditMedicationBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout only after all 24 child lookups succeed, so a
   * layout whose top element is another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  /**
   * Each et field has a til field with the same suffix, for example etDosage and tilDosage. If the
   * layout drops either half of a pair, bind throws.
   */
  @NonNull
  public final TextInputEditText etBarcode;

  @NonNull
  public final TextInputEditText etDosage;

  @NonNull
  public final TextInputEditText etDosesPerDay;

  @NonNull
  public final TextInputEditText etDosingSchedule;

  @NonNull
  public final TextInputEditText etMonthlyNeeds;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etNotes;

  @NonNull
  public final TextInputEditText etPackageSize;

  @NonNull
  public final TextInputEditText etPackagesPurchased;

  @NonNull
  public final TextInputEditText etPurchaseDate;

  @NonNull
  public final TextInputEditText etTabletsPerDose;

  @NonNull
  public final TextInputLayout tilBarcode;

  @NonNull
  public final TextInputLayout tilDosage;

  @NonNull
  public final TextInputLayout tilDosesPerDay;

  @NonNull
  public final TextInputLayout tilDosingSchedule;

  @NonNull
  public final TextInputLayout tilMonthlyNeeds;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilNotes;

  @NonNull
  public final TextInputLayout tilPackageSize;

  @NonNull
  public final TextInputLayout tilPackagesPurchased;

  @NonNull
  public final TextInputLayout tilPurchaseDate;

  @NonNull
  public final TextInputLayout tilTabletsPerDose;

  /**
   * bind checks this view last, so its absence is reported only when every other lookup succeeded.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The constructor is private, so bind is the only caller shown. Parameters follow the
   * alphabetical field order used in bind. Swapping two parameters of the same type, such as two
   * TextInputEditText, would still compile but would store the wrong views in those fields.
   */
  private FragmentAddEditMedicationBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull TextInputEditText etBarcode,
      @NonNull TextInputEditText etDosage, @NonNull TextInputEditText etDosesPerDay,
      @NonNull TextInputEditText etDosingSchedule, @NonNull TextInputEditText etMonthlyNeeds,
      @NonNull TextInputEditText etName, @NonNull TextInputEditText etNotes,
      @NonNull TextInputEditText etPackageSize, @NonNull TextInputEditText etPackagesPurchased,
      @NonNull TextInputEditText etPurchaseDate, @NonNull TextInputEditText etTabletsPerDose,
      @NonNull TextInputLayout tilBarcode, @NonNull TextInputLayout tilDosage,
      @NonNull TextInputLayout tilDosesPerDay, @NonNull TextInputLayout tilDosingSchedule,
      @NonNull TextInputLayout tilMonthlyNeeds, @NonNull TextInputLayout tilName,
      @NonNull TextInputLayout tilNotes, @NonNull TextInputLayout tilPackageSize,
      @NonNull TextInputLayout tilPackagesPurchased, @NonNull TextInputLayout tilPurchaseDate,
      @NonNull TextInputLayout tilTabletsPerDose, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etBarcode = etBarcode;
    this.etDosage = etDosage;
    this.etDosesPerDay = etDosesPerDay;
    this.etDosingSchedule = etDosingSchedule;
    this.etMonthlyNeeds = etMonthlyNeeds;
    this.etName = etName;
    this.etNotes = etNotes;
    this.etPackageSize = etPackageSize;
    this.etPackagesPurchased = etPackagesPurchased;
    this.etPurchaseDate = etPurchaseDate;
    this.etTabletsPerDose = etTabletsPerDose;
    this.tilBarcode = tilBarcode;
    this.tilDosage = tilDosage;
    this.tilDosesPerDay = tilDosesPerDay;
    this.tilDosingSchedule = tilDosingSchedule;
    this.tilMonthlyNeeds = tilMonthlyNeeds;
    this.tilName = tilName;
    this.tilNotes = tilNotes;
    this.tilPackageSize = tilPackageSize;
    this.tilPackagesPurchased = tilPackagesPurchased;
    this.tilPurchaseDate = tilPurchaseDate;
    this.tilTabletsPerDose = tilTabletsPerDose;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed to bind, which is the top of the tree that holds every other
    // field.
    return rootView;
  }

  @NonNull
  public static FragmentAddEditMedicationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater gets no parent from which to build layout params for the
    // root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddEditMedicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that bind always receives the layout's own root rather
    // than parent. A non-null parent still lets the inflater build matching layout params.
    View root = inflater.inflate(R.layout.fragment_add_edit_medication, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddEditMedicationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in alphabetical field order and stop at the first failure. If both btnSave and
    // etName are absent, the message names btnSave. Each found view is also cast to its declared
    // type, so a view with the right id but the wrong class fails with ClassCastException instead
    // of breaking out.
    missingId: {
      id = R.id.btnSave;
      // findChildViewById returns null when the id is not found; the break then leaves id set to
      // R.id.btnSave for the error message.
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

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

      id = R.id.etDosingSchedule;
      TextInputEditText etDosingSchedule = ViewBindings.findChildViewById(rootView, id);
      if (etDosingSchedule == null) {
        break missingId;
      }

      id = R.id.etMonthlyNeeds;
      TextInputEditText etMonthlyNeeds = ViewBindings.findChildViewById(rootView, id);
      if (etMonthlyNeeds == null) {
        break missingId;
      }

      id = R.id.etName;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etNotes;
      TextInputEditText etNotes = ViewBindings.findChildViewById(rootView, id);
      if (etNotes == null) {
        break missingId;
      }

      id = R.id.etPackageSize;
      TextInputEditText etPackageSize = ViewBindings.findChildViewById(rootView, id);
      if (etPackageSize == null) {
        break missingId;
      }

      id = R.id.etPackagesPurchased;
      TextInputEditText etPackagesPurchased = ViewBindings.findChildViewById(rootView, id);
      if (etPackagesPurchased == null) {
        break missingId;
      }

      id = R.id.etPurchaseDate;
      TextInputEditText etPurchaseDate = ViewBindings.findChildViewById(rootView, id);
      if (etPurchaseDate == null) {
        break missingId;
      }

      id = R.id.etTabletsPerDose;
      TextInputEditText etTabletsPerDose = ViewBindings.findChildViewById(rootView, id);
      if (etTabletsPerDose == null) {
        break missingId;
      }

      id = R.id.tilBarcode;
      TextInputLayout tilBarcode = ViewBindings.findChildViewById(rootView, id);
      if (tilBarcode == null) {
        break missingId;
      }

      id = R.id.tilDosage;
      TextInputLayout tilDosage = ViewBindings.findChildViewById(rootView, id);
      if (tilDosage == null) {
        break missingId;
      }

      id = R.id.tilDosesPerDay;
      TextInputLayout tilDosesPerDay = ViewBindings.findChildViewById(rootView, id);
      if (tilDosesPerDay == null) {
        break missingId;
      }

      id = R.id.tilDosingSchedule;
      TextInputLayout tilDosingSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tilDosingSchedule == null) {
        break missingId;
      }

      id = R.id.tilMonthlyNeeds;
      TextInputLayout tilMonthlyNeeds = ViewBindings.findChildViewById(rootView, id);
      if (tilMonthlyNeeds == null) {
        break missingId;
      }

      id = R.id.tilName;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.tilNotes;
      TextInputLayout tilNotes = ViewBindings.findChildViewById(rootView, id);
      if (tilNotes == null) {
        break missingId;
      }

      id = R.id.tilPackageSize;
      TextInputLayout tilPackageSize = ViewBindings.findChildViewById(rootView, id);
      if (tilPackageSize == null) {
        break missingId;
      }

      id = R.id.tilPackagesPurchased;
      TextInputLayout tilPackagesPurchased = ViewBindings.findChildViewById(rootView, id);
      if (tilPackagesPurchased == null) {
        break missingId;
      }

      id = R.id.tilPurchaseDate;
      TextInputLayout tilPurchaseDate = ViewBindings.findChildViewById(rootView, id);
      if (tilPurchaseDate == null) {
        break missingId;
      }

      id = R.id.tilTabletsPerDose;
      TextInputLayout tilTabletsPerDose = ViewBindings.findChildViewById(rootView, id);
      if (tilTabletsPerDose == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all 24 lookups returned non-null views, so the constructor never
      // receives null.
      return new FragmentAddEditMedicationBinding((LinearLayout) rootView, btnSave, etBarcode,
          etDosage, etDosesPerDay, etDosingSchedule, etMonthlyNeeds, etName, etNotes,
          etPackageSize, etPackagesPurchased, etPurchaseDate, etTabletsPerDose, tilBarcode,
          tilDosage, tilDosesPerDay, tilDosingSchedule, tilMonthlyNeeds, tilName, tilNotes,
          tilPackageSize, tilPackagesPurchased, tilPurchaseDate, tilTabletsPerDose, toolbar);
    }
    // id still holds the id of the failed lookup. getResourceName turns it into package:type/entry
    // form, so a message for an absent etName would end with something like
    // com.example.leki:id/etName.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
