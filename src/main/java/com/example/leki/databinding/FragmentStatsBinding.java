/*
 * Holds typed references to the views of the fragment_stats layout, whose root is a
 * SwipeRefreshLayout. Both inflate overloads inflate that layout and pass the result to bind. bind
 * looks up each required child by id, then either builds the binding through the private
 * constructor or throws, naming the first view it could not find. Since the constructor is
 * private, callers get instances only through inflate or bind, and getRoot returns the root view
 * that the layout was inflated into.
 */
package com.example.leki.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.leki.R;
import com.google.android.material.button.MaterialButton;

/**
 * Implements ViewBinding so that code working with any binding can call getRoot. Every public
 * field is final and set once in the constructor, so a binding never points at a different view
 * after bind has built it.
 */
public final class FragmentStatsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * SwipeRefreshLayout.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final MaterialButton btnExportStats;

  @NonNull
  public final ProgressBar pbActive;

  @NonNull
  public final ProgressBar pbCompliance;

  @NonNull
  public final ProgressBar pbCritical;

  @NonNull
  public final ProgressBar pbExpired;

  @NonNull
  public final ProgressBar pbWarning;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvPopularMedications;

  @NonNull
  public final RecyclerView rvUpcomingExpirations;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root rather than
   * by searching the children.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvActiveCount;

  @NonNull
  public final TextView tvComplianceDetails;

  @NonNull
  public final TextView tvCompliancePercent;

  @NonNull
  public final TextView tvCriticalCount;

  @NonNull
  public final TextView tvExpiredCount;

  @NonNull
  public final TextView tvNoExpirations;

  @NonNull
  public final TextView tvNoPopularMedications;

  @NonNull
  public final TextView tvPurchaseHistory;

  @NonNull
  public final TextView tvTotalCost;

  @NonNull
  public final TextView tvTotalMedications;

  @NonNull
  public final TextView tvWarningCount;

  /**
   * Does no checks of its own. bind is its only caller in the class and passes views it has
   * already checked for null, in the same order as these parameters.
   */
  private FragmentStatsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull MaterialButton btnExportStats, @NonNull ProgressBar pbActive,
      @NonNull ProgressBar pbCompliance, @NonNull ProgressBar pbCritical,
      @NonNull ProgressBar pbExpired, @NonNull ProgressBar pbWarning,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvPopularMedications,
      @NonNull RecyclerView rvUpcomingExpirations, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvActiveCount, @NonNull TextView tvComplianceDetails,
      @NonNull TextView tvCompliancePercent, @NonNull TextView tvCriticalCount,
      @NonNull TextView tvExpiredCount, @NonNull TextView tvNoExpirations,
      @NonNull TextView tvNoPopularMedications, @NonNull TextView tvPurchaseHistory,
      @NonNull TextView tvTotalCost, @NonNull TextView tvTotalMedications,
      @NonNull TextView tvWarningCount) {
    this.rootView = rootView;
    this.btnExportStats = btnExportStats;
    this.pbActive = pbActive;
    this.pbCompliance = pbCompliance;
    this.pbCritical = pbCritical;
    this.pbExpired = pbExpired;
    this.pbWarning = pbWarning;
    this.progressBar = progressBar;
    this.rvPopularMedications = rvPopularMedications;
    this.rvUpcomingExpirations = rvUpcomingExpirations;
    this.swipeRefresh = swipeRefresh;
    this.tvActiveCount = tvActiveCount;
    this.tvComplianceDetails = tvComplianceDetails;
    this.tvCompliancePercent = tvCompliancePercent;
    this.tvCriticalCount = tvCriticalCount;
    this.tvExpiredCount = tvExpiredCount;
    this.tvNoExpirations = tvNoExpirations;
    this.tvNoPopularMedications = tvNoPopularMedications;
    this.tvPurchaseHistory = tvPurchaseHistory;
    this.tvTotalCost = tvTotalCost;
    this.tvTotalMedications = tvTotalMedications;
    this.tvWarningCount = tvWarningCount;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so LayoutInflater returns the layout's own root
    // rather than parent, while parent is still used to build the root's layout parameters.
    // Attaching happens by hand below, so bind receives the inflated root either way.
    View root = inflater.inflate(R.layout.fragment_stats, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from fragment_stats, not only one made by inflate. rootView
   * must be the SwipeRefreshLayout root, or the casts below throw ClassCastException.
   */
  @NonNull
  public static FragmentStatsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call to the shared error
    // path. The label and the String declared after the block share a name but live in separate
    // Java namespaces.
    missingId: {
      id = R.id.btnExportStats;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // this id. Each lookup writes id first so the error path knows which one failed.
      MaterialButton btnExportStats = ViewBindings.findChildViewById(rootView, id);
      if (btnExportStats == null) {
        break missingId;
      }

      // Checks run in this fixed order and stop at the first miss. If btnExportStats is found but
      // pbActive is not, id still holds R.id.pbActive at the break, and the exception names that
      // view even if later views are missing too.
      id = R.id.pbActive;
      ProgressBar pbActive = ViewBindings.findChildViewById(rootView, id);
      if (pbActive == null) {
        break missingId;
      }

      id = R.id.pbCompliance;
      ProgressBar pbCompliance = ViewBindings.findChildViewById(rootView, id);
      if (pbCompliance == null) {
        break missingId;
      }

      id = R.id.pbCritical;
      ProgressBar pbCritical = ViewBindings.findChildViewById(rootView, id);
      if (pbCritical == null) {
        break missingId;
      }

      id = R.id.pbExpired;
      ProgressBar pbExpired = ViewBindings.findChildViewById(rootView, id);
      if (pbExpired == null) {
        break missingId;
      }

      id = R.id.pbWarning;
      ProgressBar pbWarning = ViewBindings.findChildViewById(rootView, id);
      if (pbWarning == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvPopularMedications;
      RecyclerView rvPopularMedications = ViewBindings.findChildViewById(rootView, id);
      if (rvPopularMedications == null) {
        break missingId;
      }

      id = R.id.rvUpcomingExpirations;
      RecyclerView rvUpcomingExpirations = ViewBindings.findChildViewById(rootView, id);
      if (rvUpcomingExpirations == null) {
        break missingId;
      }

      // The root itself serves as swipeRefresh, so it is cast instead of searched for. No id is
      // set because this step cannot end in a missing-view error.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.tvActiveCount;
      TextView tvActiveCount = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveCount == null) {
        break missingId;
      }

      id = R.id.tvComplianceDetails;
      TextView tvComplianceDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvComplianceDetails == null) {
        break missingId;
      }

      id = R.id.tvCompliancePercent;
      TextView tvCompliancePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvCompliancePercent == null) {
        break missingId;
      }

      id = R.id.tvCriticalCount;
      TextView tvCriticalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCriticalCount == null) {
        break missingId;
      }

      id = R.id.tvExpiredCount;
      TextView tvExpiredCount = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredCount == null) {
        break missingId;
      }

      id = R.id.tvNoExpirations;
      TextView tvNoExpirations = ViewBindings.findChildViewById(rootView, id);
      if (tvNoExpirations == null) {
        break missingId;
      }

      id = R.id.tvNoPopularMedications;
      TextView tvNoPopularMedications = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPopularMedications == null) {
        break missingId;
      }

      id = R.id.tvPurchaseHistory;
      TextView tvPurchaseHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseHistory == null) {
        break missingId;
      }

      id = R.id.tvTotalCost;
      TextView tvTotalCost = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCost == null) {
        break missingId;
      }

      id = R.id.tvTotalMedications;
      TextView tvTotalMedications = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMedications == null) {
        break missingId;
      }

      id = R.id.tvWarningCount;
      TextView tvWarningCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningCount == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. rootView and swipeRefresh are passed
      // as the same object.
      return new FragmentStatsBinding((SwipeRefreshLayout) rootView, btnExportStats, pbActive,
          pbCompliance, pbCritical, pbExpired, pbWarning, progressBar, rvPopularMedications,
          rvUpcomingExpirations, swipeRefresh, tvActiveCount, tvComplianceDetails,
          tvCompliancePercent, tvCriticalCount, tvExpiredCount, tvNoExpirations,
          tvNoPopularMedications, tvPurchaseHistory, tvTotalCost, tvTotalMedications,
          tvWarningCount);
    }
    // Reached only through a break, when id holds the lookup that failed. getResourceName turns
    // that numeric id into its package:type/entry form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with an unset
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
