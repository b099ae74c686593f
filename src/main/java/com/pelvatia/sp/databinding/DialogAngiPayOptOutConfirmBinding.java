/*
 * Gives typed access to the two buttons of the dialog_angi_pay_opt_out_confirm layout. Either
 * inflate overload builds the layout and hands its root to bind, and bind can also be called on a
 * view inflated elsewhere. bind finds both buttons by ID before it casts the root to
 * ConstraintLayout, so a root of another type fails with ClassCastException only after both
 * buttons were found.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

public final class DialogAngiPayOptOutConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button angiPayOptOutConfirmCancelBtn;

  @NonNull
  public final Button angiPayOptOutConfirmBtn;

  private DialogAngiPayOptOutConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull Button angiPayOptOutConfirmCancelBtn, @NonNull Button angiPayOptOutConfirmBtn) {
    this.rootView = rootView;
    this.angiPayOptOutConfirmCancelBtn = angiPayOptOutConfirmCancelBtn;
    this.angiPayOptOutConfirmBtn = angiPayOptOutConfirmBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAngiPayOptOutConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAngiPayOptOutConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout root rather than
    // parent, while a non-null parent still shapes the root's layout params. With attachToParent
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_angi_pay_opt_out_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAngiPayOptOutConfirmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before every lookup so that, after a break, it holds the ID that was not
      // found.
      id = R.id.angi_pay_opt_out_confirm_cancel_btn;
      Button angiPayOptOutConfirmCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (angiPayOptOutConfirmCancelBtn == null) {
        break missingId;
      }

      id = R.id.angi_pay_opt_out_confirm_btn;
      Button angiPayOptOutConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (angiPayOptOutConfirmBtn == null) {
        break missingId;
      }

      return new DialogAngiPayOptOutConfirmBinding((ConstraintLayout) rootView, angiPayOptOutConfirmCancelBtn, angiPayOptOutConfirmBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
