/*
 * Inflates the billing-help layout and exposes its LinearLayout root and two TextViews found by
 * id. Both inflate overloads end in bind, which is also the entry point for an already inflated
 * view, and which returns a binding only when both children are present.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class ActivityHelpInterviewSubGetBillingHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView billingHelpMessage;

  @NonNull
  public final TextView goToBillingStatement;

  private ActivityHelpInterviewSubGetBillingHelpBinding(@NonNull LinearLayout rootView,
      @NonNull TextView billingHelpMessage, @NonNull TextView goToBillingStatement) {
    this.rootView = rootView;
    this.billingHelpMessage = billingHelpMessage;
    this.goToBillingStatement = goToBillingStatement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpInterviewSubGetBillingHelpBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpInterviewSubGetBillingHelpBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout parameters are derived from it; attaching happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_help_interview_sub_get_billing_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpInterviewSubGetBillingHelpBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // A break leaves this block past the return, so control reaches the throw with id still naming
    // the lookup that failed. Example: if go_to_billing_statement is absent, billing_help_message
    // is found first and the error names go_to_billing_statement.
    missingId: {
      id = R.id.billing_help_message;
      TextView billingHelpMessage = ViewBindings.findChildViewById(rootView, id);
      if (billingHelpMessage == null) {
        break missingId;
      }

      id = R.id.go_to_billing_statement;
      TextView goToBillingStatement = ViewBindings.findChildViewById(rootView, id);
      if (goToBillingStatement == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityHelpInterviewSubGetBillingHelpBinding((LinearLayout) rootView,
          billingHelpMessage, goToBillingStatement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
