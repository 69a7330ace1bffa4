/*
 * Binds the fragment_barcode_scan layout, whose root is a CoordinatorLayout, to typed fields for
 * its PreviewView, buttons, floating action button, progress bar, toolbar and text views. inflate
 * builds the tree and passes the root to bind. bind looks up ten ids in alphabetical field order
 * and builds the binding only when every one is found. Otherwise it throws, naming the first
 * absent id.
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
import androidx.camera.view.PreviewView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.leki.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentBarcodeScanBinding implements ViewBinding {
  /**
   * bind casts its argument to CoordinatorLayout only after all ten lookups succeed, so a layout
   * with another top element fails there with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnAddFromBaza;

  @NonNull
  public final MaterialButton btnRetry;

  @NonNull
  public final FloatingActionButton fabClose;

  /**
   * This LinearLayout is a child view found by id and is separate from the CoordinatorLayout root.
   */
  @NonNull
  public final LinearLayout llScanResult;

  /**
   * The binding only stores this PreviewView; nothing in this class starts or binds a camera.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvBarcodeFormat;

  @NonNull
  public final TextView tvBarcodeValue;

  @NonNull
  public final TextView tvInstructions;

  /**
   * The constructor is private and is called only from bind. Its three TextView parameters share a
   * type, so reordering them would compile but would store the wrong views in those fields.
   */
  private FragmentBarcodeScanBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnAddFromBaza, @NonNull MaterialButton btnRetry,
      @NonNull FloatingActionButton fabClose, @NonNull LinearLayout llScanResult,
      @NonNull PreviewView previewView, @NonNull ProgressBar progressBar,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvBarcodeFormat,
      @NonNull TextView tvBarcodeValue, @NonNull TextView tvInstructions) {
    this.rootView = rootView;
    this.btnAddFromBaza = btnAddFromBaza;
    this.btnRetry = btnRetry;
    this.fabClose = fabClose;
    this.llScanResult = llScanResult;
    this.previewView = previewView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.tvBarcodeFormat = tvBarcodeFormat;
    this.tvBarcodeValue = tvBarcodeValue;
    this.tvInstructions = tvInstructions;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout that was passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentBarcodeScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBarcodeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so bind gets this layout's root and not parent; the
    // parent, if given, is used only to build layout params.
    View root = inflater.inflate(R.layout.fragment_barcode_scan, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBarcodeScanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Checks stop at the first id not found. If btnRetry and tvInstructions are both absent, the
    // message names btnRetry. A view found under the right id but of the wrong class fails its
    // cast with ClassCastException.
    missingId: {
      id = R.id.btnAddFromBaza;
      MaterialButton btnAddFromBaza = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFromBaza == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      MaterialButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.fabClose;
      FloatingActionButton fabClose = ViewBindings.findChildViewById(rootView, id);
      if (fabClose == null) {
        break missingId;
      }

      id = R.id.llScanResult;
      LinearLayout llScanResult = ViewBindings.findChildViewById(rootView, id);
      if (llScanResult == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBarcodeFormat;
      TextView tvBarcodeFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvBarcodeFormat == null) {
        break missingId;
      }

      id = R.id.tvBarcodeValue;
      TextView tvBarcodeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBarcodeValue == null) {
        break missingId;
      }

      id = R.id.tvInstructions;
      TextView tvInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructions == null) {
        break missingId;
      }

      // Reached only when all ten views were found.
      return new FragmentBarcodeScanBinding((CoordinatorLayout) rootView, btnAddFromBaza, btnRetry,
          fabClose, llScanResult, previewView, progressBar, toolbar, tvBarcodeFormat, tvBarcodeValue,
          tvInstructions);
    }
    // id holds the failed lookup; an absent fabClose would give a name such as
    // com.example.leki:id/fabClose in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
