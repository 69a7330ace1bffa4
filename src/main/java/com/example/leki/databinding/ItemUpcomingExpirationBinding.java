/*
 * Gives typed access to the card root and three text views of the item_upcoming_expiration layout.
 * inflate builds the views and hands the root to bind. bind finds each child by ID in a fixed
 * order and either returns a holder with final references or throws, naming the first ID it could
 * not find.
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

public final class ItemUpcomingExpirationBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvDaysLeft;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final TextView tvMedicationName;

  private ItemUpcomingExpirationBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView tvDaysLeft, @NonNull TextView tvExpiryDate,
      @NonNull TextView tvMedicationName) {
    this.rootView = rootView;
    this.tvDaysLeft = tvDaysLeft;
    this.tvExpiryDate = tvExpiryDate;
    this.tvMedicationName = tvMedicationName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpcomingExpirationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root has no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpcomingExpirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps the parent's layout parameters without adding the view. The
    // addView that follows runs only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_upcoming_expiration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * IDs are tried as tvDaysLeft, tvExpiryDate, tvMedicationName. If tvDaysLeft is present and
   * tvExpiryDate is not, id keeps tvExpiryDate for the message, and tvMedicationName is never
   * searched.
   */
  @NonNull
  public static ItemUpcomingExpirationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID below.
    int id;
    missingId: {
      id = R.id.tvDaysLeft;
      TextView tvDaysLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysLeft == null) {
        break missingId;
      }

      id = R.id.tvExpiryDate;
      TextView tvExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      id = R.id.tvMedicationName;
      TextView tvMedicationName = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicationName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a MaterialCardView.
      return new ItemUpcomingExpirationBinding((MaterialCardView) rootView, tvDaysLeft,
          tvExpiryDate, tvMedicationName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
