/*
 * Binds the medication detail layout to typed view references. inflate builds the view tree from
 * the layout resource and passes its root to bind. bind finds the toolbar, two buttons and three
 * text views under that root and stores them in final fields, or throws before any binding exists.
 * Callers give getRoot to the host and use the fields to fill in and wire up the screen.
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
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class FragmentMedicationDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnEdit;

  @NonNull
  public final MaterialButton btnOptions;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvDosage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStock;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private FragmentMedicationDetailBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnEdit, @NonNull MaterialButton btnOptions,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvDosage, @NonNull TextView tvName,
      @NonNull TextView tvStock) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.btnOptions = btnOptions;
    this.toolbar = toolbar;
    this.tvDosage = tvDosage;
    this.tvName = tvName;
    this.tvStock = tvStock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMedicationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the layout root's own layout parameters, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMedicationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's root rather than parent.
    // A given parent still supplies layout parameters, and attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_medication_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMedicationDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and reports its resource name.
    int id;
    // Lookups run in a fixed order, and id always holds the one tried last. After a break it names
    // the first missing view, and the later ones are not searched.
    missingId: {
      id = R.id.btnEdit;
      MaterialButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnOptions;
      MaterialButton btnOptions = ViewBindings.findChildViewById(rootView, id);
      if (btnOptions == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDosage;
      TextView tvDosage = ViewBindings.findChildViewById(rootView, id);
      if (tvDosage == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvStock;
      TextView tvStock = ViewBindings.findChildViewById(rootView, id);
      if (tvStock == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException here.
      return new FragmentMedicationDetailBinding((LinearLayout) rootView, btnEdit, btnOptions,
          toolbar, tvDosage, tvName, tvStock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
