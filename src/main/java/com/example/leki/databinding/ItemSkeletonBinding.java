/*
 * Wraps the card root of the item_skeleton layout; no child views are referenced. inflate builds
 * the view tree, and bind only checks the root and casts it, so no ID lookup can fail.
 */
package com.example.leki.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.leki.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemSkeletonBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  private ItemSkeletonBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends its layout parameters. Adding to it happens next and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkeletonBinding bind(@NonNull View rootView) {
    // This check replaces the child lookups. A null root throws NullPointerException with the
    // message rootView, and a root that is not a card fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemSkeletonBinding((MaterialCardView) rootView);
  }
}
