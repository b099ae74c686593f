/*
 * Binds the include_payforall_add_account layout: a LinearLayout root with an add-payment-method
 * button plus message and title text views. bind takes the root as mainContainer first. It then
 * finds the button, message and title by ID in that order, throwing with the resource name of the
 * first one missing.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class IncludePayforallAddAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root; it is taken by a cast in bind, not found by ID.
   */
  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final Button payForAllAddPaymentMethodButton;

  @NonNull
  public final TextView payForAllAddPaymentMethodMessage;

  @NonNull
  public final TextView payForAllAddPaymentMethodTitle;

  private IncludePayforallAddAccountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainContainer, @NonNull Button payForAllAddPaymentMethodButton,
      @NonNull TextView payForAllAddPaymentMethodMessage,
      @NonNull TextView payForAllAddPaymentMethodTitle) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
    this.payForAllAddPaymentMethodButton = payForAllAddPaymentMethodButton;
    this.payForAllAddPaymentMethodMessage = payForAllAddPaymentMethodMessage;
    this.payForAllAddPaymentMethodTitle = payForAllAddPaymentMethodTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePayforallAddAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePayforallAddAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for layout params; attaching happens in the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_payforall_add_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePayforallAddAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when every child exists.
      LinearLayout mainContainer = (LinearLayout) rootView;

      // From here each missing child breaks to the throw with id on its ID; if the message view is
      // absent, the error names payForAllAddPaymentMethodMessage and the title is never searched.
      id = R.id.payForAllAddPaymentMethodButton;
      Button payForAllAddPaymentMethodButton = ViewBindings.findChildViewById(rootView, id);
      if (payForAllAddPaymentMethodButton == null) {
        break missingId;
      }

      id = R.id.payForAllAddPaymentMethodMessage;
      TextView payForAllAddPaymentMethodMessage = ViewBindings.findChildViewById(rootView, id);
      if (payForAllAddPaymentMethodMessage == null) {
        break missingId;
      }

      id = R.id.payForAllAddPaymentMethodTitle;
      TextView payForAllAddPaymentMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (payForAllAddPaymentMethodTitle == null) {
        break missingId;
      }

      return new IncludePayforallAddAccountBinding((LinearLayout) rootView, mainContainer,
          payForAllAddPaymentMethodButton, payForAllAddPaymentMethodMessage,
          payForAllAddPaymentMethodTitle);
    }
    // getResourceName turns the failed integer ID into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
