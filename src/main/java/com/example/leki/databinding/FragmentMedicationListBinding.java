/*
 * Binds the medication list layout, whose root is a CoordinatorLayout, to fourteen typed child
 * views: filter chips and their group, a search field, a sort button, the list with its
 * swipe-refresh container, a progress bar, status texts and two floating buttons. inflate turns
 * the layout resource into a view tree and hands its root to bind. bind resolves every view by ID
 * and builds a binding only when all of them are found. The fields are public and final, so
 * callers read the views directly once they have a binding, and getRoot gives the tree to the
 * host.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentMedicationListBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. Its type is CoordinatorLayout because bind casts the root to
   * that type before calling the constructor.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnSort;

  @NonNull
  public final Chip chipActive;

  @NonNull
  public final Chip chipAll;

  @NonNull
  public final Chip chipCritical;

  @NonNull
  public final Chip chipExpired;

  @NonNull
  public final ChipGroup chipGroupFilter;

  @NonNull
  public final TextInputEditText etSearch;

  @NonNull
  public final ExtendedFloatingActionButton fabAdd;

  @NonNull
  public final FloatingActionButton fabScan;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvMedications;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvMedicationsCount;

  /**
   * Private, so every instance goes through bind, which has already rejected any null view. The
   * constructor only assigns the fields.
   */
  private FragmentMedicationListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnSort, @NonNull Chip chipActive, @NonNull Chip chipAll,
      @NonNull Chip chipCritical, @NonNull Chip chipExpired, @NonNull ChipGroup chipGroupFilter,
      @NonNull TextInputEditText etSearch, @NonNull ExtendedFloatingActionButton fabAdd,
      @NonNull FloatingActionButton fabScan, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvMedications, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvEmpty, @NonNull TextView tvMedicationsCount) {
    this.rootView = rootView;
    this.btnSort = btnSort;
    this.chipActive = chipActive;
    this.chipAll = chipAll;
    this.chipCritical = chipCritical;
    this.chipExpired = chipExpired;
    this.chipGroupFilter = chipGroupFilter;
    this.etSearch = etSearch;
    this.fabAdd = fabAdd;
    this.fabScan = fabScan;
    this.progressBar = progressBar;
    this.rvMedications = rvMedications;
    this.swipeRefresh = swipeRefresh;
    this.tvEmpty = tvEmpty;
    this.tvMedicationsCount = tvMedicationsCount;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMedicationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false. The root keeps no layout parameters from a container,
    // and the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMedicationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout parameters from
    // parent while still returning the inflated root. That root, not parent, is what bind needs.
    View root = inflater.inflate(R.layout.fragment_medication_list, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation, and parent must be non-null whenever attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMedicationListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and reports its resource name.
    int id;
    // Each step stores the ID in id before the lookup. A break therefore leaves id pointing at the
    // first view not found, and the lookups after it are skipped.
    missingId: {
      id = R.id.btnSort;
      MaterialButton btnSort = ViewBindings.findChildViewById(rootView, id);
      if (btnSort == null) {
        break missingId;
      }

      id = R.id.chipActive;
      Chip chipActive = ViewBindings.findChildViewById(rootView, id);
      if (chipActive == null) {
        break missingId;
      }

      id = R.id.chipAll;
      Chip chipAll = ViewBindings.findChildViewById(rootView, id);
      if (chipAll == null) {
        break missingId;
      }

      id = R.id.chipCritical;
      Chip chipCritical = ViewBindings.findChildViewById(rootView, id);
      if (chipCritical == null) {
        break missingId;
      }

      id = R.id.chipExpired;
      Chip chipExpired = ViewBindings.findChildViewById(rootView, id);
      if (chipExpired == null) {
        break missingId;
      }

      id = R.id.chipGroupFilter;
      ChipGroup chipGroupFilter = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupFilter == null) {
        break missingId;
      }

      // Example: if the layout has no etSearch, the six lookups above succeed and id becomes
      // R.id.etSearch. The null check then breaks out, and the error names etSearch, while fabAdd
      // and the views after it are never searched.
      id = R.id.etSearch;
      TextInputEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fabAdd;
      ExtendedFloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.fabScan;
      FloatingActionButton fabScan = ViewBindings.findChildViewById(rootView, id);
      if (fabScan == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvMedications;
      RecyclerView rvMedications = ViewBindings.findChildViewById(rootView, id);
      if (rvMedications == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvMedicationsCount;
      TextView tvMedicationsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicationsCount == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null. The cast throws
      // ClassCastException if the layout's root is not a CoordinatorLayout.
      return new FragmentMedicationListBinding((CoordinatorLayout) rootView, btnSort, chipActive,
          chipAll, chipCritical, chipExpired, chipGroupFilter, etSearch, fabAdd, fabScan,
          progressBar, rvMedications, swipeRefresh, tvEmpty, tvMedicationsCount);
    }
    // Reached only through a break. getResourceName turns the integer ID into its full
    // package:type/name form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so its @NonNull result always carries a complete set
    // of views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
