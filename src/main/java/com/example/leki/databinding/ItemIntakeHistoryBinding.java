/*
 * Binds the item_intake_history layout: a MaterialCardView root containing a delete button, a
 * status chip, a LinearLayout around the notes and five text views. inflate creates the card and
 * passes it to bind, which looks up each view by id in a fixed order. bind returns a binding when
 * all eight are found and otherwise throws a NullPointerException naming the first missing id.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;

public final class ItemIntakeHistoryBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final Chip chipStatus;

  /**
   * Bound alongside tvNotes. bind fails unless both exist, so neither field is ever null on a
   * built binding.
   */
  @NonNull
  public final LinearLayout notesContainer;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDosage;

  @NonNull
  public final TextView tvMedicationName;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvTime;

  /**
   * Private. bind passes the eight views in the same order as these parameters, after checking
   * that each is non-null.
   */
  private ItemIntakeHistoryBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnDelete, @NonNull Chip chipStatus,
      @NonNull LinearLayout notesContainer, @NonNull TextView tvDate, @NonNull TextView tvDosage,
      @NonNull TextView tvMedicationName, @NonNull TextView tvNotes, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.chipStatus = chipStatus;
    this.notesContainer = notesContainer;
    this.tvDate = tvDate;
    this.tvDosage = tvDosage;
    this.tvMedicationName = tvMedicationName;
    this.tvNotes = tvNotes;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntakeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntakeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the card rather than parent because attachToRoot is false. A true attachToParent
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_intake_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntakeHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The block exits early at the first missing view, so id always holds the last id tried when
    // execution reaches the error path.
    missingId: {
      id = R.id.btnDelete;
      MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.chipStatus;
      Chip chipStatus = ViewBindings.findChildViewById(rootView, id);
      if (chipStatus == null) {
        break missingId;
      }

      // Looked up as a LinearLayout. A view with this id of another type makes the assignment
      // throw ClassCastException rather than the missing-view error.
      id = R.id.notesContainer;
      LinearLayout notesContainer = ViewBindings.findChildViewById(rootView, id);
      if (notesContainer == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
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

      id = R.id.tvNotes;
      TextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the root to be a MaterialCardView and runs only after all eight lookups
      // succeed.
      return new ItemIntakeHistoryBinding((MaterialCardView) rootView, btnDelete, chipStatus,
          notesContainer, tvDate, tvDosage, tvMedicationName, tvNotes, tvTime);
    }
    // The message carries the full resource name of the failed id; for example, when only the last
    // lookup fails, it names the tvTime entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
