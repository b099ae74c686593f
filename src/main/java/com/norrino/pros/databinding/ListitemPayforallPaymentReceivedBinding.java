/*
 * Wraps a payment-received row: a ConstraintLayout root holding four TextViews for the customer
 * name, the paid-on text, the payment amount and the task title. inflate creates the row and
 * passes it to bind. bind looks up the four views in that order and builds the binding only when
 * all of them exist. On the first miss it throws a NullPointerException naming that id.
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

public final class ListitemPayforallPaymentReceivedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All four text fields are final and come from bind. They cannot be swapped later, so the
   * binding refers to the same views for as long as it is kept.
   */
  @NonNull
  public final TextView customerNameText;

  @NonNull
  public final TextView paidOnText;

  @NonNull
  public final TextView paymentAmountText;

  @NonNull
  public final TextView taskTitleText;

  private ListitemPayforallPaymentReceivedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView customerNameText, @NonNull TextView paidOnText,
      @NonNull TextView paymentAmountText, @NonNull TextView taskTitleText) {
    this.rootView = rootView;
    this.customerNameText = customerNameText;
    this.paidOnText = paidOnText;
    this.paymentAmountText = paymentAmountText;
    this.taskTitleText = taskTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemPayforallPaymentReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the row detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemPayforallPaymentReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. A given parent supplies layout parameters, and addView
    // attaches the row only when attachToParent is true.
    View root = inflater.inflate(R.layout.listitem_payforall_payment_received, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemPayforallPaymentReceivedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id always holds the view being checked. If, for example, customer_name_text and
      // paid_on_text are found but payment_amount_text is not, the search stops there, id stays
      // R.id.payment_amount_text and task_title_text is never checked.
      id = R.id.customer_name_text;
      TextView customerNameText = ViewBindings.findChildViewById(rootView, id);
      if (customerNameText == null) {
        break missingId;
      }

      id = R.id.paid_on_text;
      TextView paidOnText = ViewBindings.findChildViewById(rootView, id);
      if (paidOnText == null) {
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

      // Runs only after all four lookups succeed. The cast requires a ConstraintLayout root and
      // throws ClassCastException for any other type.
      return new ListitemPayforallPaymentReceivedBinding((ConstraintLayout) rootView,
          customerNameText, paidOnText, paymentAmountText, taskTitleText);
    }
    // The numeric id is turned into its resource name so the exception message identifies the view
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
