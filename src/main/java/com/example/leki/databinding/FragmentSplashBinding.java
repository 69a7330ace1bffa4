/*
 * Binds the splash layout, whose root is a LinearLayout, to a logo image, a progress bar and four
 * text views. inflate builds the tree from the layout resource and hands its root to bind. bind
 * resolves each view by ID and either returns a complete binding or throws, naming the first view
 * it could not find. The fields are public and final, and getRoot gives the tree to the host.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.leki.R;

public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSplashLogo;

  @NonNull
  public final ProgressBar pbSplashLoader;

  @NonNull
  public final TextView tvAppTitle;

  @NonNull
  public final TextView tvSplashStatus;

  @NonNull
  public final TextView tvSplashSubtitle;

  @NonNull
  public final TextView tvVersionInfo;

  /**
   * Private, so instances exist only after bind has found all six views non-null.
   */
  private FragmentSplashBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSplashLogo,
      @NonNull ProgressBar pbSplashLoader, @NonNull TextView tvAppTitle,
      @NonNull TextView tvSplashStatus, @NonNull TextView tvSplashSubtitle,
      @NonNull TextView tvVersionInfo) {
    this.rootView = rootView;
    this.ivSplashLogo = ivSplashLogo;
    this.pbSplashLoader = pbSplashLoader;
    this.tvAppTitle = tvAppTitle;
    this.tvSplashStatus = tvSplashStatus;
    this.tvSplashSubtitle = tvSplashSubtitle;
    this.tvVersionInfo = tvVersionInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root carries no container layout parameters and is
    // not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root is returned even when parent is given.
    // parent then only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      // Attaching is done here, and parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and reports its resource name.
    int id;
    // id is set before each lookup and is left unchanged by the break. After a break it holds the
    // first missing view's ID, and the later lookups are skipped.
    missingId: {
      id = R.id.ivSplashLogo;
      // Example: if ivSplashLogo is absent, this first lookup returns null and id is still
      // R.id.ivSplashLogo. The error names the logo, and none of the other five views are
      // searched.
      ImageView ivSplashLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSplashLogo == null) {
        break missingId;
      }

      id = R.id.pbSplashLoader;
      ProgressBar pbSplashLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbSplashLoader == null) {
        break missingId;
      }

      id = R.id.tvAppTitle;
      TextView tvAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppTitle == null) {
        break missingId;
      }

      id = R.id.tvSplashStatus;
      TextView tvSplashStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSplashStatus == null) {
        break missingId;
      }

      id = R.id.tvSplashSubtitle;
      TextView tvSplashSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSplashSubtitle == null) {
        break missingId;
      }

      id = R.id.tvVersionInfo;
      TextView tvVersionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionInfo == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new FragmentSplashBinding((LinearLayout) rootView, ivSplashLogo, pbSplashLoader,
          tvAppTitle, tvSplashStatus, tvSplashSubtitle, tvVersionInfo);
    }
    // Reached only through a break. The message uses the resource name rather than the raw integer
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
