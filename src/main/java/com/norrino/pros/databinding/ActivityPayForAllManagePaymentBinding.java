/*
 * Wraps the layout inflated from R.layout.activity_pay_for_all_manage_payment in an object with
 * one typed field per required child view. Both inflate overloads end in bind, and bind is also
 * the entry point when the view tree already exists. bind looks up nine child ids in a fixed order
 * and stops at the first one it cannot find. It then throws, naming that id, so a binding is never
 * built with a missing view. The toolbar child is wrapped in its own nested binding instead of
 * being held as a plain View.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class ActivityPayForAllManagePaymentBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot(), typed as the LinearLayout that bind casts
   * the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout buttonContainer;

  @NonNull
  public final Button claimPaymentButton;

  @NonNull
  public final ProgressBar claimPaymentProgress;

  @NonNull
  public final TextView consumerName;

  @NonNull
  public final TextView declinePayment;

  @NonNull
  public final TextView description;

  /**
   * Holds a nested binding built from the main_toolbar view, so the toolbar's own children are
   * reached through this object rather than by a second id lookup.
   */
  @NonNull
  public final NavigationToolbarBinding mainToolbar;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView paymentAmount;

  private ActivityPayForAllManagePaymentBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout buttonContainer, @NonNull Button claimPaymentButton,
      @NonNull ProgressBar claimPaymentProgress, @NonNull TextView consumerName,
      @NonNull TextView declinePayment, @NonNull TextView description,
      @NonNull NavigationToolbarBinding mainToolbar, @NonNull TextView message,
      @NonNull TextView paymentAmount) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.claimPaymentButton = claimPaymentButton;
    this.claimPaymentProgress = claimPaymentProgress;
    this.consumerName = consumerName;
    this.declinePayment = declinePayment;
    this.description = description;
    this.mainToolbar = mainToolbar;
    this.message = message;
    this.paymentAmount = paymentAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayForAllManagePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build LayoutParams from, so the root's
    // layout_* attributes are dropped until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayForAllManagePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its LayoutParams type is used for the root, but attachToRoot stays
    // false so attaching is done explicitly below and the inflated root, not the parent, is
    // returned.
    View root = inflater.inflate(R.layout.activity_pay_for_all_manage_payment, parent, false);
    // A true attachToParent needs a non-null parent, because parent.addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayForAllManagePaymentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // Lookups run in field order, so when several views are missing only the first is reported: if
    // both message and payment_amount are absent, the error names message.
    missingId: {
      id = R.id.button_container;
      // ViewBindings.findChildViewById searches the views under rootView and returns null when the
      // id is absent, which is what each check below relies on.
      ConstraintLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.claim_payment_button;
      Button claimPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (claimPaymentButton == null) {
        break missingId;
      }

      id = R.id.claim_payment_progress;
      ProgressBar claimPaymentProgress = ViewBindings.findChildViewById(rootView, id);
      if (claimPaymentProgress == null) {
        break missingId;
      }

      id = R.id.consumer_name;
      TextView consumerName = ViewBindings.findChildViewById(rootView, id);
      if (consumerName == null) {
        break missingId;
      }

      id = R.id.decline_payment;
      TextView declinePayment = ViewBindings.findChildViewById(rootView, id);
      if (declinePayment == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      View mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }
      // The nested binding is created as soon as the toolbar view is found, before the remaining
      // ids are checked.
      NavigationToolbarBinding binding_mainToolbar = NavigationToolbarBinding.bind(mainToolbar);

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.payment_amount;
      TextView paymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmount == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type fails
      // here with a ClassCastException after all lookups have passed.
      return new ActivityPayForAllManagePaymentBinding((LinearLayout) rootView, buttonContainer,
          claimPaymentButton, claimPaymentProgress, consumerName, declinePayment, description,
          binding_mainToolbar, message, paymentAmount);
    }
    // getResourceName turns the int id into a readable "package:type/entry" name, for example
    // com.norrino.pros:id/decline_payment, which makes the exception message point at the layout
    // entry to fix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
