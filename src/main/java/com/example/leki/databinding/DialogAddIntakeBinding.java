/*
 * Gives typed access to an intake dialog layout (two buttons, two text inputs, a switch and two
 * more buttons) rooted at a LinearLayout. Inflate creates the layout and passes its root to bind;
 * bind can also be called with an existing root. Bind looks up every view by id in order. It
 * returns a binding only when all are present and otherwise throws with the missing view's
 * resource name.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;

public final class DialogAddIntakeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final TextInputEditText etMedicationName;

  @NonNull
  public final TextInputEditText etNotes;

  @NonNull
  public final SwitchMaterial switchTaken;

  /**
   * tvDate and tvTime are typed MaterialButton, so the views carrying these ids must be
   * MaterialButton instances or bind throws ClassCastException at their lookup.
   */
  @NonNull
  public final MaterialButton tvDate;

  @NonNull
  public final MaterialButton tvTime;

  /**
   * Reached only from bind. The three MaterialButton and two TextInputEditText parameters can be
   * swapped without a compile error, so keep their order identical to bind's call.
   */
  private DialogAddIntakeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnSave,
      @NonNull TextInputEditText etMedicationName, @NonNull TextInputEditText etNotes,
      @NonNull SwitchMaterial switchTaken, @NonNull MaterialButton tvDate,
      @NonNull MaterialButton tvTime) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.etMedicationName = etMedicationName;
    this.etNotes = etNotes;
    this.switchTaken = switchTaken;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddIntakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null; addView is called on it after a detached
   * inflate, so the returned root is the layout's own root and not the parent.
   */
  @NonNull
  public static DialogAddIntakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_intake, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddIntakeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id assignment precedes its lookup, so on a break id identifies the failing view.
    // Example: if switchTaken is absent, id ends as R.id.switchTaken, and tvDate and tvTime are
    // never looked up.
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etMedicationName;
      TextInputEditText etMedicationName = ViewBindings.findChildViewById(rootView, id);
      if (etMedicationName == null) {
        break missingId;
      }

      id = R.id.etNotes;
      TextInputEditText etNotes = ViewBindings.findChildViewById(rootView, id);
      if (etNotes == null) {
        break missingId;
      }

      id = R.id.switchTaken;
      SwitchMaterial switchTaken = ViewBindings.findChildViewById(rootView, id);
      if (switchTaken == null) {
        break missingId;
      }

      id = R.id.tvDate;
      MaterialButton tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTime;
      MaterialButton tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Casts the root to LinearLayout only after all seven lookups succeed; a different root
      // class throws ClassCastException.
      return new DialogAddIntakeBinding((LinearLayout) rootView, btnCancel, btnSave,
          etMedicationName, etNotes, switchTaken, tvDate, tvTime);
    }
    // Reports the first missing view by its full resource name in a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
