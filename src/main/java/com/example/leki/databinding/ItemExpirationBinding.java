/*
 * Binds the three text views of the item_expiration layout under its LinearLayout root. inflate
 * produces the layout and passes it to bind, which finds each text view by id in turn. bind either
 * returns a binding holding all three or throws a NullPointerException naming the first one
 * missing.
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

public final class ItemExpirationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDaysLeft;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final TextView tvMedicationName;

  private ItemExpirationBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDaysLeft,
      @NonNull TextView tvExpiryDate, @NonNull TextView tvMedicationName) {
    this.rootView = rootView;
    this.tvDaysLeft = tvDaysLeft;
    this.tvExpiryDate = tvExpiryDate;
    this.tvMedicationName = tvMedicationName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpirationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the LinearLayout root itself. Adding
    // it to parent is done separately when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_expiration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpirationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If tvDaysLeft is found but tvExpiryDate is not, id holds R.id.tvExpiryDate when the break
    // leaves the block, and the exception reports that name.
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

      // The cast assumes rootView is the LinearLayout root; any other view type throws
      // ClassCastException here.
      return new ItemExpirationBinding((LinearLayout) rootView, tvDaysLeft, tvExpiryDate,
          tvMedicationName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
