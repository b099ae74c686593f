/*
 * Binds a dialog layout made of a LinearLayout root and two required buttons. Callers go through
 * inflate or bind. bind looks up both buttons and either returns a wrapper holding them or throws,
 * naming whichever id is missing first.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class ViewPaymentsIntroductionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button paymentIntroDismiss;

  @NonNull
  public final Button paymentIntroGetStarted;

  private ViewPaymentsIntroductionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button paymentIntroDismiss, @NonNull Button paymentIntroGetStarted) {
    this.rootView = rootView;
    this.paymentIntroDismiss = paymentIntroDismiss;
    this.paymentIntroGetStarted = paymentIntroGetStarted;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the caller decides where the root goes, for example
   * as a dialog's content.
   */
  @NonNull
  public static ViewPaymentsIntroductionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaymentsIntroductionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params. Adding it to the parent is a
    // separate step, so the inflater returns the root and not the parent.
    View root = inflater.inflate(R.layout.view_payments_introduction_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaymentsIntroductionDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by id.
    int id;
    // paymentIntroDismiss is checked before paymentIntroGetStarted. With both buttons absent, the
    // message names paymentIntroDismiss.
    missingId: {
      id = R.id.paymentIntroDismiss;
      Button paymentIntroDismiss = ViewBindings.findChildViewById(rootView, id);
      if (paymentIntroDismiss == null) {
        break missingId;
      }

      id = R.id.paymentIntroGetStarted;
      Button paymentIntroGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (paymentIntroGetStarted == null) {
        break missingId;
      }

      // The root view must be a LinearLayout for this cast to succeed.
      return new ViewPaymentsIntroductionDialogBinding((LinearLayout) rootView,
          paymentIntroDismiss, paymentIntroGetStarted);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
