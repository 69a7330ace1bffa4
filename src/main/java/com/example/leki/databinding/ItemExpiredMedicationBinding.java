/*
 * Gives typed access to the dosage, name and status text views of the item_expired_medication
 * layout, whose root is a MaterialCardView. Both inflate overloads end in bind, which resolves the
 * three views by id. It builds the binding only when all three are present and otherwise throws a
 * NullPointerException naming the first absent id.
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
import com.google.android.material.card.MaterialCardView;

public final class ItemExpiredMedicationBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvDosage;

  @NonNull
  public final TextView tvMedicationName;

  @NonNull
  public final TextView tvStatus;

  private ItemExpiredMedicationBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView tvDosage, @NonNull TextView tvMedicationName, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.tvDosage = tvDosage;
    this.tvMedicationName = tvMedicationName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the card is neither attached nor given layout parameters from a container.
   */
  @NonNull
  public static ItemExpiredMedicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpiredMedicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the card itself rather than parent, because attachToRoot is false; the manual
    // addView below then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_expired_medication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also wrap a card inflated elsewhere, as long as it is the MaterialCardView root of this
   * layout; otherwise the final cast throws ClassCastException.
   */
  @NonNull
  public static ItemExpiredMedicationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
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

      // Checked last, so its absence is reported only when tvDosage and tvMedicationName were both
      // found.
      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ItemExpiredMedicationBinding((MaterialCardView) rootView, tvDosage,
          tvMedicationName, tvStatus);
    }
    // id is always set by the lookup that broke out, so the resource name matches the view that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
