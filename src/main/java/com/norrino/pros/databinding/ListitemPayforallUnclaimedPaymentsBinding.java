/*
 * Holds typed references to a list row's customer name, payment amount, requested-on and task
 * title texts plus an arrow image, taken from the unclaimed payments layout. Inflation and binding
 * share one path: both inflate overloads call bind. bind resolves five child ids in order and
 * throws on the first one absent, and the holder cannot change once built.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class ListitemPayforallUnclaimedPaymentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView customerNameText;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView paymentAmountText;

  @NonNull
  public final TextView requestedOnText;

  @NonNull
  public final TextView taskTitleText;

  private ListitemPayforallUnclaimedPaymentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView customerNameText, @NonNull ImageView ivArrow,
      @NonNull TextView paymentAmountText, @NonNull TextView requestedOnText,
      @NonNull TextView taskTitleText) {
    this.rootView = rootView;
    this.customerNameText = customerNameText;
    this.ivArrow = ivArrow;
    this.paymentAmountText = paymentAmountText;
    this.requestedOnText = requestedOnText;
    this.taskTitleText = taskTitleText;
  }

  /**
   * Returns the same root that bind cast to ConstraintLayout, so callers need no cast of their
   * own.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemPayforallUnclaimedPaymentsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, because
    // there is no container to build them from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemPayforallUnclaimedPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches. When attachToParent is true, the root is added below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.listitem_payforall_unclaimed_payments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemPayforallUnclaimedPaymentsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null result at any step exits this block with id naming that view; reaching the return
    // means all five children were found.
    missingId: {
      id = R.id.customer_name_text;
      TextView customerNameText = ViewBindings.findChildViewById(rootView, id);
      if (customerNameText == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.payment_amount_text;
      TextView paymentAmountText = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmountText == null) {
        break missingId;
      }

      id = R.id.requested_on_text;
      TextView requestedOnText = ViewBindings.findChildViewById(rootView, id);
      if (requestedOnText == null) {
        break missingId;
      }

      id = R.id.task_title_text;
      TextView taskTitleText = ViewBindings.findChildViewById(rootView, id);
      if (taskTitleText == null) {
        break missingId;
      }

      return new ListitemPayforallUnclaimedPaymentsBinding((ConstraintLayout) rootView,
          customerNameText, ivArrow, paymentAmountText, requestedOnText, taskTitleText);
    }
    // getResourceName yields a package:type/name string, ending in :id/requested_on_text when that
    // lookup failed. A missing view thus surfaces as a NullPointerException, never as a null
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
