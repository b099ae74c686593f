/*
 * Binds the card_payments layout: a CardView root with three text views and a divider. Each
 * inflate overload inflates the tree unattached, adds it to the parent only when attachToParent is
 * true, and then calls bind. bind fetches the four children by ID in declaration order. It throws
 * on the first ID that is not found, naming it, so a returned binding has every field set.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

public final class CardPaymentsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView connectYourBankText;

  /**
   * Declared as a plain View, so the lookup in bind accepts whatever view type the divider is in
   * the layout.
   */
  @NonNull
  public final View dividerHistoryTop;

  @NonNull
  public final TextView requestPaymentText;

  @NonNull
  public final TextView seePaymentHistoryText;

  private CardPaymentsBinding(@NonNull CardView rootView, @NonNull TextView connectYourBankText, @NonNull View dividerHistoryTop, @NonNull TextView requestPaymentText, @NonNull TextView seePaymentHistoryText) {
    this.rootView = rootView;
    this.connectYourBankText = connectYourBankText;
    this.dividerHistoryTop = dividerHistoryTop;
    this.requestPaymentText = requestPaymentText;
    this.seePaymentHistoryText = seePaymentHistoryText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent shape the root's layout parameters without making
    // parent the returned view.
    View root = inflater.inflate(R.layout.card_payments, parent, false);
    // Attaching needs a non-null parent, since parent.addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPaymentsBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id holding the ID that was just looked up and not found.
    missingId: {
      id = R.id.connect_your_bank_text;
      TextView connectYourBankText = ViewBindings.findChildViewById(rootView, id);
      if (connectYourBankText == null) {
        break missingId;
      }

      id = R.id.divider_history_top;
      // Because this is typed View, only absence can fail this lookup. A view of a different class
      // cannot fail it.
      View dividerHistoryTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerHistoryTop == null) {
        break missingId;
      }

      id = R.id.request_payment_text;
      TextView requestPaymentText = ViewBindings.findChildViewById(rootView, id);
      if (requestPaymentText == null) {
        break missingId;
      }

      id = R.id.see_payment_history_text;
      TextView seePaymentHistoryText = ViewBindings.findChildViewById(rootView, id);
      if (seePaymentHistoryText == null) {
        break missingId;
      }

      // The layout root must be a CardView, or this cast throws ClassCastException.
      return new CardPaymentsBinding((CardView) rootView, connectYourBankText, dividerHistoryTop, requestPaymentText, seePaymentHistoryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the missing ID through its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
