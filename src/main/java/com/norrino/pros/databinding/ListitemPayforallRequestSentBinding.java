/*
 * Binds a list row layout to typed references for its customer name, payment amount, requested-on
 * and task title text views and its arrow image. Both inflate overloads end in bind. bind looks up
 * each child by id and either builds the immutable holder or throws, naming the first id it could
 * not find. Callers then read only the public final fields and getRoot.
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

public final class ListitemPayforallRequestSentBinding implements ViewBinding {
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

  private ListitemPayforallRequestSentBinding(@NonNull ConstraintLayout rootView,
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
   * Narrows the interface's View return type to ConstraintLayout, which matches the cast done in
   * bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemPayforallRequestSentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the row comes back detached and gets no parent-built
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemPayforallRequestSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while attaching is left to the
    // addView step below. If attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.listitem_payforall_request_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemPayforallRequestSentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, and the first absent child breaks out with id still set to it.
    // Only that one is reported: if iv_arrow and task_title_text are both absent, the message
    // names iv_arrow.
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

      // The cast assumes the root view is a ConstraintLayout; any other root type fails here with
      // ClassCastException.
      return new ListitemPayforallRequestSentBinding((ConstraintLayout) rootView, customerNameText,
          ivArrow, paymentAmountText, requestedOnText, taskTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
