/*
 * Wraps the card used as an add-payment-method item, keeping its CardView root and the TextView
 * inside it. inflate creates the card and optionally adds it to a parent, then calls bind. bind
 * checks that the TextView exists before building the binding and throws a NullPointerException
 * naming the id when it does not.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

/**
 * getRoot below is typed as CardView, so callers can use card methods on the root without a cast.
 */
public final class ListitemPayforallAddBankAccountBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView payForAllAddPaymentMethodCtaItem;

  private ListitemPayforallAddBankAccountBinding(@NonNull CardView rootView,
      @NonNull TextView payForAllAddPaymentMethodCtaItem) {
    this.rootView = rootView;
    this.payForAllAddPaymentMethodCtaItem = payForAllAddPaymentMethodCtaItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemPayforallAddBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment. The caller must add the
    // returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemPayforallAddBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below instead of the inflater, so there is only one place
    // where the card joins its parent.
    View root = inflater.inflate(R.layout.listitem_payforall_add_bank_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemPayforallAddBankAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one child is required, so a failure here always reports
      // R.id.payForAllAddPaymentMethodCtaItem.
      id = R.id.payForAllAddPaymentMethodCtaItem;
      TextView payForAllAddPaymentMethodCtaItem = ViewBindings.findChildViewById(rootView, id);
      if (payForAllAddPaymentMethodCtaItem == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a CardView and throws ClassCastException for any
      // other root type.
      return new ListitemPayforallAddBankAccountBinding((CardView) rootView,
          payForAllAddPaymentMethodCtaItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
