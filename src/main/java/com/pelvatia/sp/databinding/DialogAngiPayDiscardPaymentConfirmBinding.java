/*
 * Binds a discard payment confirmation layout whose LinearLayout root holds two TextViews, one to
 * cancel and one to discard. inflate creates a detached root and attaches it to the parent only
 * when asked. bind confirms both views exist before casting the root.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

/**
 * Binding for dialog_angi_pay_discard_payment_confirm: one field per view with an ID, set once by bind.
 */
public final class DialogAngiPayDiscardPaymentConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView angiPayDiscardPaymentCancelBtn;

  @NonNull
  public final TextView angiPayDiscardPaymentBtn;

  private DialogAngiPayDiscardPaymentConfirmBinding(@NonNull LinearLayout rootView, @NonNull TextView angiPayDiscardPaymentCancelBtn, @NonNull TextView angiPayDiscardPaymentBtn) {
    this.rootView = rootView;
    this.angiPayDiscardPaymentCancelBtn = angiPayDiscardPaymentCancelBtn;
    this.angiPayDiscardPaymentBtn = angiPayDiscardPaymentBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAngiPayDiscardPaymentConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root takes no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAngiPayDiscardPaymentConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterward keeps the returned view as the layout root, which
    // bind needs as its LinearLayout; passing true would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_angi_pay_discard_payment_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAngiPayDiscardPaymentConfirmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cancel view is looked up first, so when both are absent the message names
      // angi_pay_discard_payment_cancel_btn.
      id = R.id.angi_pay_discard_payment_cancel_btn;
      TextView angiPayDiscardPaymentCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (angiPayDiscardPaymentCancelBtn == null) {
        break missingId;
      }

      id = R.id.angi_pay_discard_payment_btn;
      TextView angiPayDiscardPaymentBtn = ViewBindings.findChildViewById(rootView, id);
      if (angiPayDiscardPaymentBtn == null) {
        break missingId;
      }

      // A root of another class throws ClassCastException here, but only after both children are
      // found.
      return new DialogAngiPayDiscardPaymentConfirmBinding((LinearLayout) rootView, angiPayDiscardPaymentCancelBtn, angiPayDiscardPaymentBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
