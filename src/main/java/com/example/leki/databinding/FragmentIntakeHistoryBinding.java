/*
 * Binds the intake history layout, rooted in a CoordinatorLayout, to typed fields for its twelve
 * child views. inflate builds the tree from R.layout.fragment_intake_history and passes the root
 * to bind. bind looks each view up by id in field order and throws on the first missing one. A
 * returned instance therefore holds only non-null references, fixed for its lifetime.
 */
package com.example.leki.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.leki.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentIntakeHistoryBinding implements ViewBinding {
  /**
   * The root passed to bind; unlike the children it is cast, not searched for, so a root of
   * another type throws ClassCastException after all twelve lookups succeed.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnAll;

  @NonNull
  public final MaterialButton btnMonth;

  @NonNull
  public final MaterialButton btnToday;

  @NonNull
  public final MaterialButton btnWeek;

  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final FloatingActionButton fabAddIntake;

  @NonNull
  public final ProgressBar progressCompliance;

  @NonNull
  public final RecyclerView rvIntakeHistory;

  @NonNull
  public final TextView tvCompliancePercent;

  @NonNull
  public final TextView tvMissed;

  @NonNull
  public final TextView tvTaken;

  @NonNull
  public final TextView tvTotalIntakes;

  /**
   * Only bind calls this, after confirming each argument is non-null; no checks are repeated here.
   */
  private FragmentIntakeHistoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnAll, @NonNull MaterialButton btnMonth,
      @NonNull MaterialButton btnToday, @NonNull MaterialButton btnWeek,
      @NonNull LinearLayout emptyState, @NonNull FloatingActionButton fabAddIntake,
      @NonNull ProgressBar progressCompliance, @NonNull RecyclerView rvIntakeHistory,
      @NonNull TextView tvCompliancePercent, @NonNull TextView tvMissed, @NonNull TextView tvTaken,
      @NonNull TextView tvTotalIntakes) {
    this.rootView = rootView;
    this.btnAll = btnAll;
    this.btnMonth = btnMonth;
    this.btnToday = btnToday;
    this.btnWeek = btnWeek;
    this.emptyState = emptyState;
    this.fabAddIntake = fabAddIntake;
    this.progressCompliance = progressCompliance;
    this.rvIntakeHistory = rvIntakeHistory;
    this.tvCompliancePercent = tvCompliancePercent;
    this.tvMissed = tvMissed;
    this.tvTaken = tvTaken;
    this.tvTotalIntakes = tvTotalIntakes;
  }

  /**
   * Returns the stored CoordinatorLayout itself, so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): nothing is attached and the root gets no parent layout
   * parameters.
   */
  @NonNull
  public static FragmentIntakeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntakeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root, not the parent; parent, when
    // given, only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_intake_history, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntakeHistoryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // Falling out of this block is possible only through break; success returns from inside it.
    missingId: {
      // id is set before each lookup so that, after a break, it names the view that failed; the
      // first missing one in this order wins, e.g. btnAll over tvMissed.
      id = R.id.btnAll;
      MaterialButton btnAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.btnMonth;
      MaterialButton btnMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnMonth == null) {
        break missingId;
      }

      id = R.id.btnToday;
      MaterialButton btnToday = ViewBindings.findChildViewById(rootView, id);
      if (btnToday == null) {
        break missingId;
      }

      id = R.id.btnWeek;
      MaterialButton btnWeek = ViewBindings.findChildViewById(rootView, id);
      if (btnWeek == null) {
        break missingId;
      }

      id = R.id.emptyState;
      LinearLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.fabAddIntake;
      FloatingActionButton fabAddIntake = ViewBindings.findChildViewById(rootView, id);
      if (fabAddIntake == null) {
        break missingId;
      }

      id = R.id.progressCompliance;
      ProgressBar progressCompliance = ViewBindings.findChildViewById(rootView, id);
      if (progressCompliance == null) {
        break missingId;
      }

      id = R.id.rvIntakeHistory;
      RecyclerView rvIntakeHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvIntakeHistory == null) {
        break missingId;
      }

      id = R.id.tvCompliancePercent;
      TextView tvCompliancePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvCompliancePercent == null) {
        break missingId;
      }

      id = R.id.tvMissed;
      TextView tvMissed = ViewBindings.findChildViewById(rootView, id);
      if (tvMissed == null) {
        break missingId;
      }

      id = R.id.tvTaken;
      TextView tvTaken = ViewBindings.findChildViewById(rootView, id);
      if (tvTaken == null) {
        break missingId;
      }

      id = R.id.tvTotalIntakes;
      TextView tvTotalIntakes = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalIntakes == null) {
        break missingId;
      }

      // Reached only once all twelve lookups returned non-null views.
      return new FragmentIntakeHistoryBinding((CoordinatorLayout) rootView, btnAll, btnMonth,
          btnToday, btnWeek, emptyState, fabAddIntake, progressCompliance, rvIntakeHistory,
          tvCompliancePercent, tvMissed, tvTaken, tvTotalIntakes);
    }
    // Converts the failed id to its full resource name, e.g. com.example.leki:id/emptyState, for
    // the exception message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
