/*
 * Binds the purchase confirmation dialog layout, a LinearLayout with five buttons and two text
 * views. inflate loads R.layout.dialog_purchase_confirm and hands its root to bind. bind looks up
 * the seven required views by id and stores them in a new instance, or throws NullPointerException
 * naming the first missing id. Callers read the widgets from the public final fields and add
 * getRoot to the screen.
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
import com.google.android.material.button.MaterialButton;

public final class DialogPurchaseConfirmBinding implements ViewBinding {
  /**
   * Only reachable through getRoot; bind casts its argument to LinearLayout before storing it
   * here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final MaterialButton btnMinus;

  @NonNull
  public final MaterialButton btnPlus;

  @NonNull
  public final MaterialButton btnSelectDate;

  @NonNull
  public final TextView tvPackagesCount;

  @NonNull
  public final TextView tvPurchaseDate;

  private DialogPurchaseConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnConfirm,
      @NonNull MaterialButton btnMinus, @NonNull MaterialButton btnPlus,
      @NonNull MaterialButton btnSelectDate, @NonNull TextView tvPackagesCount,
      @NonNull TextView tvPurchaseDate) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnMinus = btnMinus;
    this.btnPlus = btnPlus;
    this.btnSelectDate = btnSelectDate;
    this.tvPackagesCount = tvPackagesCount;
    this.tvPurchaseDate = tvPurchaseDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPurchaseConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPurchaseConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root is the dialog's top view rather than the parent and
    // bind searches the right tree.
    View root = inflater.inflate(R.layout.dialog_purchase_confirm, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPurchaseConfirmBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // id is set before each lookup, so the first failing view decides the message; with btnPlus
      // and tvPurchaseDate both absent, only btnPlus is reported.
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnMinus;
      MaterialButton btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.btnPlus;
      MaterialButton btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.btnSelectDate;
      MaterialButton btnSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectDate == null) {
        break missingId;
      }

      id = R.id.tvPackagesCount;
      TextView tvPackagesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPackagesCount == null) {
        break missingId;
      }

      id = R.id.tvPurchaseDate;
      TextView tvPurchaseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseDate == null) {
        break missingId;
      }

      // All seven views were found by this point; a root of another type than LinearLayout throws
      // ClassCastException.
      return new DialogPurchaseConfirmBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          btnMinus, btnPlus, btnSelectDate, tvPackagesCount, tvPurchaseDate);
    }
    // Converts the failed id into a name such as com.example.leki:id/btnPlus so the exception
    // shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
