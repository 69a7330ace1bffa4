/*
 * Gives typed access to the LinearLayout root, an icon and two text views of the state_empty
 * layout. inflate builds the view tree and passes the root to bind. bind resolves each child by ID
 * and returns a holder only when all three exist; otherwise it throws NullPointerException naming
 * the first missing ID.
 */
package com.example.leki.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.leki.R;

public final class StateEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmptyIcon;

  @NonNull
  public final TextView tvEmptyMessage;

  @NonNull
  public final TextView tvEmptyTitle;

  private StateEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmptyIcon,
      @NonNull TextView tvEmptyMessage, @NonNull TextView tvEmptyTitle) {
    this.rootView = rootView;
    this.ivEmptyIcon = ivEmptyIcon;
    this.tvEmptyMessage = tvEmptyMessage;
    this.tvEmptyTitle = tvEmptyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StateEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and has no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StateEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Adding the view is done next and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.state_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order ivEmptyIcon, tvEmptyMessage, tvEmptyTitle. If the icon is found but
   * tvEmptyMessage is not, id stays at tvEmptyMessage, the exception names it, and tvEmptyTitle is
   * not searched.
   */
  @NonNull
  public static StateEmptyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID below.
    int id;
    missingId: {
      id = R.id.ivEmptyIcon;
      ImageView ivEmptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyIcon == null) {
        break missingId;
      }

      id = R.id.tvEmptyMessage;
      TextView tvEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyMessage == null) {
        break missingId;
      }

      id = R.id.tvEmptyTitle;
      TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new StateEmptyBinding((LinearLayout) rootView, ivEmptyIcon, tvEmptyMessage,
          tvEmptyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
