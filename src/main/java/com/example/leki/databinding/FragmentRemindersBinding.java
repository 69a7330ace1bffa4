/*
 * Binds the reminders layout, whose root is a CoordinatorLayout, to fourteen typed child views:
 * four filter chips in a group, an overdue section card with its own list, the main reminder list
 * inside a swipe-refresh container, a progress bar, summary and count texts and an add button.
 * inflate turns the layout resource into a view tree and passes its root to bind. bind looks up
 * each view by ID and returns a binding only when every lookup succeeds. Otherwise it throws,
 * naming the first view it could not find. Callers host getRoot and work with the public final
 * fields.
 */
package com.example.leki.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.leki.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentRemindersBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed CoordinatorLayout because bind casts the root to that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Chip chipAll;

  @NonNull
  public final ChipGroup chipGroupFilter;

  @NonNull
  public final Chip chipOverdue;

  @NonNull
  public final Chip chipToday;

  @NonNull
  public final Chip chipUpcoming;

  @NonNull
  public final MaterialCardView cvOverdueSection;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvOverdueReminders;

  @NonNull
  public final RecyclerView rvReminders;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvNoReminders;

  @NonNull
  public final TextView tvOverdueCount;

  @NonNull
  public final TextView tvRemindersSummary;

  /**
   * Private, so instances come only from bind, after each view has been checked for null.
   */
  private FragmentRemindersBinding(@NonNull CoordinatorLayout rootView, @NonNull Chip chipAll,
      @NonNull ChipGroup chipGroupFilter, @NonNull Chip chipOverdue, @NonNull Chip chipToday,
      @NonNull Chip chipUpcoming, @NonNull MaterialCardView cvOverdueSection,
      @NonNull FloatingActionButton fabAdd, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvOverdueReminders, @NonNull RecyclerView rvReminders,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvNoReminders,
      @NonNull TextView tvOverdueCount, @NonNull TextView tvRemindersSummary) {
    this.rootView = rootView;
    this.chipAll = chipAll;
    this.chipGroupFilter = chipGroupFilter;
    this.chipOverdue = chipOverdue;
    this.chipToday = chipToday;
    this.chipUpcoming = chipUpcoming;
    this.cvOverdueSection = cvOverdueSection;
    this.fabAdd = fabAdd;
    this.progressBar = progressBar;
    this.rvOverdueReminders = rvOverdueReminders;
    this.rvReminders = rvReminders;
    this.swipeRefresh = swipeRefresh;
    this.tvNoReminders = tvNoReminders;
    this.tvOverdueCount = tvOverdueCount;
    this.tvRemindersSummary = tvRemindersSummary;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRemindersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach. The root gets no layout parameters from a container
    // and must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root is returned, not parent. Any given parent still
    // shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_reminders, parent, false);
    if (attachToParent) {
      // Attaching is a separate step after inflation, and it needs a non-null parent when
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRemindersBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and reports its resource name.
    int id;
    // The lookups follow a fixed order, and id is reassigned before each one. When a break exits
    // the block, id identifies the first missing view, and nothing after it is looked up.
    missingId: {
      id = R.id.chipAll;
      Chip chipAll = ViewBindings.findChildViewById(rootView, id);
      if (chipAll == null) {
        break missingId;
      }

      id = R.id.chipGroupFilter;
      ChipGroup chipGroupFilter = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupFilter == null) {
        break missingId;
      }

      id = R.id.chipOverdue;
      Chip chipOverdue = ViewBindings.findChildViewById(rootView, id);
      if (chipOverdue == null) {
        break missingId;
      }

      id = R.id.chipToday;
      Chip chipToday = ViewBindings.findChildViewById(rootView, id);
      if (chipToday == null) {
        break missingId;
      }

      id = R.id.chipUpcoming;
      Chip chipUpcoming = ViewBindings.findChildViewById(rootView, id);
      if (chipUpcoming == null) {
        break missingId;
      }

      // Example: if cvOverdueSection is absent, the five chip lookups above succeed and id becomes
      // R.id.cvOverdueSection. The break sends control to the error, which names that card, while
      // fabAdd and everything later stay unsearched.
      id = R.id.cvOverdueSection;
      MaterialCardView cvOverdueSection = ViewBindings.findChildViewById(rootView, id);
      if (cvOverdueSection == null) {
        break missingId;
      }

      id = R.id.fabAdd;
      FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvOverdueReminders;
      // The two RecyclerViews have distinct IDs. Each is resolved on its own, and either one
      // missing stops the binding.
      RecyclerView rvOverdueReminders = ViewBindings.findChildViewById(rootView, id);
      if (rvOverdueReminders == null) {
        break missingId;
      }

      id = R.id.rvReminders;
      RecyclerView rvReminders = ViewBindings.findChildViewById(rootView, id);
      if (rvReminders == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvNoReminders;
      TextView tvNoReminders = ViewBindings.findChildViewById(rootView, id);
      if (tvNoReminders == null) {
        break missingId;
      }

      id = R.id.tvOverdueCount;
      TextView tvOverdueCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOverdueCount == null) {
        break missingId;
      }

      id = R.id.tvRemindersSummary;
      TextView tvRemindersSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindersSummary == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups found a view. The cast fails with
      // ClassCastException if the layout's root is not a CoordinatorLayout.
      return new FragmentRemindersBinding((CoordinatorLayout) rootView, chipAll, chipGroupFilter,
          chipOverdue, chipToday, chipUpcoming, cvOverdueSection, fabAdd, progressBar,
          rvOverdueReminders, rvReminders, swipeRefresh, tvNoReminders, tvOverdueCount,
          tvRemindersSummary);
    }
    // Only a break reaches this line. getResourceName gives the full package:type/name text of the
    // missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps bind's @NonNull contract, so a caller never receives a binding with
    // absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
