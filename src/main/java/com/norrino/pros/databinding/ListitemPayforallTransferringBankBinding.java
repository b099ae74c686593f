/*
 * Binds a list row with customer name, in-transit, payment amount and task title text views, and
 * no image, to a holder of typed references. Each inflate path passes through bind, which checks
 * all four ids in order and throws on the first that is missing.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class ListitemPayforallTransferringBankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView customerNameText;

  @NonNull
  public final TextView inTransitText;

  @NonNull
  public final TextView paymentAmountText;

  @NonNull
  public final TextView taskTitleText;

  private ListitemPayforallTransferringBankBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView customerNameText, @NonNull TextView inTransitText,
      @NonNull TextView paymentAmountText, @NonNull TextView taskTitleText) {
    this.rootView = rootView;
    this.customerNameText = customerNameText;
    this.inTransitText = inTransitText;
    this.paymentAmountText = paymentAmountText;
    this.taskTitleText = taskTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemPayforallTransferringBankBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the row is neither attached nor given parent-based layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemPayforallTransferringBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that attaching happens after inflation, through addView. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.listitem_payforall_transferring_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemPayforallTransferringBankBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from the second check leaves id as R.id.in_transit_text. getResourceName below turns
    // that into its full package:id/in_transit_text name for the message.
    missingId: {
      id = R.id.customer_name_text;
      TextView customerNameText = ViewBindings.findChildViewById(rootView, id);
      if (customerNameText == null) {
        break missingId;
      }

      id = R.id.in_transit_text;
      TextView inTransitText = ViewBindings.findChildViewById(rootView, id);
      if (inTransitText == null) {
        break missingId;
      }

      id = R.id.payment_amount_text;
      TextView paymentAmountText = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmountText == null) {
        break missingId;
      }

      id = R.id.task_title_text;
      TextView taskTitleText = ViewBindings.findChildViewById(rootView, id);
      if (taskTitleText == null) {
        break missingId;
      }

      // The cast requires the inflated or supplied root to be a ConstraintLayout.
      return new ListitemPayforallTransferringBankBinding((ConstraintLayout) rootView,
          customerNameText, inTransitText, paymentAmountText, taskTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
