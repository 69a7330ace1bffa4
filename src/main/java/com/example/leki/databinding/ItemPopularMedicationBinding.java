/*
 * Gives typed access to the LinearLayout root and three text views of the item_popular_medication
 * layout. inflate builds the view tree and passes its root to bind. bind finds the three children
 * by ID and either returns a holder with final references or throws, naming the first ID it could
 * not find.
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

public final class ItemPopularMedicationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMedicationName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvUsageCount;

  private ItemPopularMedicationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMedicationName, @NonNull TextView tvRank,
      @NonNull TextView tvUsageCount) {
    this.rootView = rootView;
    this.tvMedicationName = tvMedicationName;
    this.tvRank = tvRank;
    this.tvUsageCount = tvUsageCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopularMedicationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout parameters and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopularMedicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout parameters. Attaching happens in the next step, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_popular_medication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * IDs are tried in the order tvMedicationName, tvRank, tvUsageCount. If only tvRank is absent,
   * id keeps that value, the exception names it, and tvUsageCount is never searched.
   */
  @NonNull
  public static ItemPopularMedicationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID below.
    int id;
    missingId: {
      id = R.id.tvMedicationName;
      TextView tvMedicationName = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicationName == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvUsageCount;
      TextView tvUsageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUsageCount == null) {
        break missingId;
      }

      // Throws ClassCastException unless the bound root is a LinearLayout.
      return new ItemPopularMedicationBinding((LinearLayout) rootView, tvMedicationName, tvRank,
          tvUsageCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
