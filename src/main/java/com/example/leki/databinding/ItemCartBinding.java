/*
 * Binds the views of the item_cart layout: a MaterialCardView root holding a button, a checkbox, a
 * chip and six text views. inflate creates the layout and hands it to bind, which resolves every
 * child by id. If any child is missing, bind throws and names the first one absent; otherwise it
 * builds the binding through the private constructor. The instance then gives direct, typed access
 * to each view for as long as the caller keeps it.
 */
package com.example.leki.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.leki.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.chip.Chip;

public final class ItemCartBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnConfirmPurchase;

  @NonNull
  public final MaterialCheckBox checkboxPurchased;

  @NonNull
  public final Chip chipPriority;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvDaysToEnd;

  @NonNull
  public final TextView tvDosage;

  @NonNull
  public final TextView tvMedicationName;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvPackagesCount;

  private ItemCartBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnConfirmPurchase, @NonNull MaterialCheckBox checkboxPurchased,
      @NonNull Chip chipPriority, @NonNull TextView tvCost, @NonNull TextView tvDaysToEnd,
      @NonNull TextView tvDosage, @NonNull TextView tvMedicationName, @NonNull TextView tvNote,
      @NonNull TextView tvPackagesCount) {
    this.rootView = rootView;
    this.btnConfirmPurchase = btnConfirmPurchase;
    this.checkboxPurchased = checkboxPurchased;
    this.chipPriority = chipPriority;
    this.tvCost = tvCost;
    this.tvDaysToEnd = tvDaysToEnd;
    this.tvDosage = tvDosage;
    this.tvMedicationName = tvMedicationName;
    this.tvNote = tvNote;
    this.tvPackagesCount = tvPackagesCount;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the card is neither attached nor given layout parameters from a
   * container.
   */
  @NonNull
  public static ItemCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching gives the card layout parameters from parent while returning the
    // card itself. A true attachToParent needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.item_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the MaterialCardView root of item_cart, or the cast at the end throws
   * ClassCastException after all lookups succeed.
   */
  @NonNull
  public static ItemCartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup breaks out with id naming the view it tried, which skips the return.
    missingId: {
      id = R.id.btnConfirmPurchase;
      MaterialButton btnConfirmPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmPurchase == null) {
        break missingId;
      }

      id = R.id.checkboxPurchased;
      MaterialCheckBox checkboxPurchased = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPurchased == null) {
        break missingId;
      }

      // The result is assigned to a Chip variable, so a view with this id of another type would
      // throw ClassCastException here rather than the missing-view error.
      id = R.id.chipPriority;
      Chip chipPriority = ViewBindings.findChildViewById(rootView, id);
      if (chipPriority == null) {
        break missingId;
      }

      id = R.id.tvCost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tvDaysToEnd;
      TextView tvDaysToEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysToEnd == null) {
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

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvPackagesCount;
      TextView tvPackagesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPackagesCount == null) {
        break missingId;
      }

      // Only reached when all nine lookups found a view.
      return new ItemCartBinding((MaterialCardView) rootView, btnConfirmPurchase,
          checkboxPurchased, chipPriority, tvCost, tvDaysToEnd, tvDosage, tvMedicationName, tvNote,
          tvPackagesCount);
    }
    // For example, if tvNote is missing, the block breaks right after tvMedicationName succeeds,
    // and the message names tvNote's resource, not tvPackagesCount, even if that one is missing
    // too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
