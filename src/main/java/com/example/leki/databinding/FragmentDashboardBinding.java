/*
 * Binds the dashboard layout to typed fields so callers reach its 24 child views without their own
 * id lookups. The two inflate overloads build the tree from R.layout.fragment_dashboard and hand
 * its root to bind. bind checks each required view in a fixed order and throws at the first one it
 * cannot find. Only when every lookup succeeds does bind call the private constructor, so each
 * field of a returned instance is non-null and never reassigned. The root must be a
 * SwipeRefreshLayout, and it serves as both getRoot() and the swipeRefresh field.
 */
package com.example.leki.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.leki.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Instances come only from bind, since the constructor is private; a binding keeps no state beyond
 * the view references it was given.
 */
public final class FragmentDashboardBinding implements ViewBinding {
  /**
   * The view passed to bind, already cast to SwipeRefreshLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final MaterialCardView cardCart;

  @NonNull
  public final MaterialCardView cardMedications;

  @NonNull
  public final MaterialCardView cardReminders;

  @NonNull
  public final MaterialCardView cardStatistics;

  @NonNull
  public final ImageView ivExpandCritical;

  @NonNull
  public final ImageView ivExpandExpired;

  @NonNull
  public final ImageView ivExpandUpcoming;

  @NonNull
  public final ImageView ivStatusIcon;

  @NonNull
  public final ProgressBar pbCompliance;

  @NonNull
  public final RecyclerView rvCriticalMedications;

  @NonNull
  public final RecyclerView rvExpiredMedications;

  @NonNull
  public final RecyclerView rvUpcomingExpirations;

  @NonNull
  public final LinearLayout sectionCriticalMedications;

  @NonNull
  public final LinearLayout sectionExpiredMedications;

  @NonNull
  public final LinearLayout sectionUpcomingExpirations;

  /**
   * Same object as rootView: bind casts the root rather than searching for it, so this field and
   * getRoot() lead to one view.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvCompliancePercent;

  @NonNull
  public final TextView tvGreeting;

  @NonNull
  public final TextView tvNoCriticalMedications;

  @NonNull
  public final TextView tvNoExpiredMedications;

  @NonNull
  public final TextView tvNoUpcomingExpirations;

  @NonNull
  public final TextView tvTodayIntakeStatus;

  @NonNull
  public final TextView tvTodayRemindersCount;

  @NonNull
  public final TextView tvTodayStatus;

  @NonNull
  public final TextView tvTotalMedications;

  /**
   * Stores each reference with no checks of its own; the non-null guarantee rests on bind having
   * tested every lookup before calling here.
   */
  private FragmentDashboardBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull MaterialCardView cardCart, @NonNull MaterialCardView cardMedications,
      @NonNull MaterialCardView cardReminders, @NonNull MaterialCardView cardStatistics,
      @NonNull ImageView ivExpandCritical, @NonNull ImageView ivExpandExpired,
      @NonNull ImageView ivExpandUpcoming, @NonNull ImageView ivStatusIcon,
      @NonNull ProgressBar pbCompliance, @NonNull RecyclerView rvCriticalMedications,
      @NonNull RecyclerView rvExpiredMedications, @NonNull RecyclerView rvUpcomingExpirations,
      @NonNull LinearLayout sectionCriticalMedications,
      @NonNull LinearLayout sectionExpiredMedications,
      @NonNull LinearLayout sectionUpcomingExpirations, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvCompliancePercent, @NonNull TextView tvGreeting,
      @NonNull TextView tvNoCriticalMedications, @NonNull TextView tvNoExpiredMedications,
      @NonNull TextView tvNoUpcomingExpirations, @NonNull TextView tvTodayIntakeStatus,
      @NonNull TextView tvTodayRemindersCount, @NonNull TextView tvTodayStatus,
      @NonNull TextView tvTotalMedications) {
    this.rootView = rootView;
    this.cardCart = cardCart;
    this.cardMedications = cardMedications;
    this.cardReminders = cardReminders;
    this.cardStatistics = cardStatistics;
    this.ivExpandCritical = ivExpandCritical;
    this.ivExpandExpired = ivExpandExpired;
    this.ivExpandUpcoming = ivExpandUpcoming;
    this.ivStatusIcon = ivStatusIcon;
    this.pbCompliance = pbCompliance;
    this.rvCriticalMedications = rvCriticalMedications;
    this.rvExpiredMedications = rvExpiredMedications;
    this.rvUpcomingExpirations = rvUpcomingExpirations;
    this.sectionCriticalMedications = sectionCriticalMedications;
    this.sectionExpiredMedications = sectionExpiredMedications;
    this.sectionUpcomingExpirations = sectionUpcomingExpirations;
    this.swipeRefresh = swipeRefresh;
    this.tvCompliancePercent = tvCompliancePercent;
    this.tvGreeting = tvGreeting;
    this.tvNoCriticalMedications = tvNoCriticalMedications;
    this.tvNoExpiredMedications = tvNoExpiredMedications;
    this.tvNoUpcomingExpirations = tvNoUpcomingExpirations;
    this.tvTodayIntakeStatus = tvTodayIntakeStatus;
    this.tvTodayRemindersCount = tvTodayRemindersCount;
    this.tvTodayStatus = tvTodayStatus;
    this.tvTotalMedications = tvTotalMedications;
  }

  /**
   * The covariant SwipeRefreshLayout return type lets callers use that class's methods on the root
   * without a cast.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root is not attached and has no parent from
   * which to take layout parameters.
   */
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root instead of
    // the parent, which is what bind needs; a non-null parent still supplies the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    // Attaching is done by hand after inflating, so parent must be non-null whenever
    // attachToParent is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout that lacks any required id fails here, at creation, not at the first use of the
    // missing field.
    return bind(root);
  }

  /**
   * Besides containing every required id, rootView must be a SwipeRefreshLayout; otherwise the
   * cast below throws ClassCastException, which happens only after the first 15 lookups have all
   * passed.
   */
  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // The only normal exit from this labeled block is the return at its end; every break lands on
    // the error code after it, with id still holding the id that just failed.
    missingId: {
      // Lookups run in field order, so when several views are missing only the first is reported:
      // with both cardCart and tvGreeting absent, the message names cardCart.
      id = R.id.cardCart;
      MaterialCardView cardCart = ViewBindings.findChildViewById(rootView, id);
      if (cardCart == null) {
        break missingId;
      }

      id = R.id.cardMedications;
      MaterialCardView cardMedications = ViewBindings.findChildViewById(rootView, id);
      if (cardMedications == null) {
        break missingId;
      }

      id = R.id.cardReminders;
      MaterialCardView cardReminders = ViewBindings.findChildViewById(rootView, id);
      if (cardReminders == null) {
        break missingId;
      }

      id = R.id.cardStatistics;
      MaterialCardView cardStatistics = ViewBindings.findChildViewById(rootView, id);
      if (cardStatistics == null) {
        break missingId;
      }

      id = R.id.ivExpandCritical;
      ImageView ivExpandCritical = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandCritical == null) {
        break missingId;
      }

      id = R.id.ivExpandExpired;
      ImageView ivExpandExpired = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandExpired == null) {
        break missingId;
      }

      id = R.id.ivExpandUpcoming;
      ImageView ivExpandUpcoming = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandUpcoming == null) {
        break missingId;
      }

      id = R.id.ivStatusIcon;
      ImageView ivStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusIcon == null) {
        break missingId;
      }

      id = R.id.pbCompliance;
      ProgressBar pbCompliance = ViewBindings.findChildViewById(rootView, id);
      if (pbCompliance == null) {
        break missingId;
      }

      id = R.id.rvCriticalMedications;
      RecyclerView rvCriticalMedications = ViewBindings.findChildViewById(rootView, id);
      if (rvCriticalMedications == null) {
        break missingId;
      }

      id = R.id.rvExpiredMedications;
      RecyclerView rvExpiredMedications = ViewBindings.findChildViewById(rootView, id);
      if (rvExpiredMedications == null) {
        break missingId;
      }

      id = R.id.rvUpcomingExpirations;
      RecyclerView rvUpcomingExpirations = ViewBindings.findChildViewById(rootView, id);
      if (rvUpcomingExpirations == null) {
        break missingId;
      }

      id = R.id.sectionCriticalMedications;
      LinearLayout sectionCriticalMedications = ViewBindings.findChildViewById(rootView, id);
      if (sectionCriticalMedications == null) {
        break missingId;
      }

      id = R.id.sectionExpiredMedications;
      LinearLayout sectionExpiredMedications = ViewBindings.findChildViewById(rootView, id);
      if (sectionExpiredMedications == null) {
        break missingId;
      }

      id = R.id.sectionUpcomingExpirations;
      LinearLayout sectionUpcomingExpirations = ViewBindings.findChildViewById(rootView, id);
      if (sectionUpcomingExpirations == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only beneath
      // rootView; id keeps its previous value since nothing here can be missing.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.tvCompliancePercent;
      TextView tvCompliancePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvCompliancePercent == null) {
        break missingId;
      }

      id = R.id.tvGreeting;
      TextView tvGreeting = ViewBindings.findChildViewById(rootView, id);
      if (tvGreeting == null) {
        break missingId;
      }

      id = R.id.tvNoCriticalMedications;
      TextView tvNoCriticalMedications = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCriticalMedications == null) {
        break missingId;
      }

      id = R.id.tvNoExpiredMedications;
      TextView tvNoExpiredMedications = ViewBindings.findChildViewById(rootView, id);
      if (tvNoExpiredMedications == null) {
        break missingId;
      }

      id = R.id.tvNoUpcomingExpirations;
      TextView tvNoUpcomingExpirations = ViewBindings.findChildViewById(rootView, id);
      if (tvNoUpcomingExpirations == null) {
        break missingId;
      }

      id = R.id.tvTodayIntakeStatus;
      TextView tvTodayIntakeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayIntakeStatus == null) {
        break missingId;
      }

      id = R.id.tvTodayRemindersCount;
      TextView tvTodayRemindersCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayRemindersCount == null) {
        break missingId;
      }

      id = R.id.tvTodayStatus;
      TextView tvTodayStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayStatus == null) {
        break missingId;
      }

      id = R.id.tvTotalMedications;
      TextView tvTotalMedications = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMedications == null) {
        break missingId;
      }

      // rootView and swipeRefresh receive the same object, cast once here and once above.
      return new FragmentDashboardBinding((SwipeRefreshLayout) rootView, cardCart,
          cardMedications, cardReminders, cardStatistics, ivExpandCritical, ivExpandExpired,
          ivExpandUpcoming, ivStatusIcon, pbCompliance, rvCriticalMedications,
          rvExpiredMedications, rvUpcomingExpirations, sectionCriticalMedications,
          sectionExpiredMedications, sectionUpcomingExpirations, swipeRefresh, tvCompliancePercent,
          tvGreeting, tvNoCriticalMedications, tvNoExpiredMedications, tvNoUpcomingExpirations,
          tvTodayIntakeStatus, tvTodayRemindersCount, tvTodayStatus, tvTotalMedications);
    }
    // Turns the failed id back into its full resource name, for example
    // com.example.leki:id/tvGreeting, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The name is appended to a fixed prefix, so a broken layout surfaces immediately as one
    // exception naming the view instead of a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
