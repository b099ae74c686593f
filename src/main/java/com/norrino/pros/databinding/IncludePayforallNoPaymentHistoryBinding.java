/*
 * Maps the include_payforall_no_payment_history layout to typed fields: a LinearLayout root with
 * two onboarding icons, a secure-payments text and a request-first-payment button. bind records
 * the root as payforallNoPaymentHistoryContainer. It then finds the four children by ID in a fixed
 * order. The first child not found stops the search and is named in the thrown
 * NullPointerException.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class IncludePayforallNoPaymentHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root, taken by a cast in bind rather than by an ID lookup.
   */
  @NonNull
  public final LinearLayout payforallNoPaymentHistoryContainer;

  @NonNull
  public final ImageView paymentOnboardingCompleteIcon;

  @NonNull
  public final ImageView paymentOnboardingSecureIcon;

  @NonNull
  public final TextView paymentSingleCashOutSecurePayments;

  @NonNull
  public final Button requestFirstPaymentButton;

  private IncludePayforallNoPaymentHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout payforallNoPaymentHistoryContainer,
      @NonNull ImageView paymentOnboardingCompleteIcon,
      @NonNull ImageView paymentOnboardingSecureIcon,
      @NonNull TextView paymentSingleCashOutSecurePayments,
      @NonNull Button requestFirstPaymentButton) {
    this.rootView = rootView;
    this.payforallNoPaymentHistoryContainer = payforallNoPaymentHistoryContainer;
    this.paymentOnboardingCompleteIcon = paymentOnboardingCompleteIcon;
    this.paymentOnboardingSecureIcon = paymentOnboardingSecureIcon;
    this.paymentSingleCashOutSecurePayments = paymentSingleCashOutSecurePayments;
    this.requestFirstPaymentButton = requestFirstPaymentButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePayforallNoPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePayforallNoPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the addView below attaches, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.include_payforall_no_payment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePayforallNoPaymentHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any child is checked, so a root that is not a LinearLayout throws
      // ClassCastException first.
      LinearLayout payforallNoPaymentHistoryContainer = (LinearLayout) rootView;

      // Lookups run in field order; with both icons present but the text view missing, id is
      // paymentSingleCashOutSecurePayments at the break, and the button lookup is skipped.
      id = R.id.paymentOnboardingCompleteIcon;
      ImageView paymentOnboardingCompleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentOnboardingCompleteIcon == null) {
        break missingId;
      }

      id = R.id.paymentOnboardingSecureIcon;
      ImageView paymentOnboardingSecureIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentOnboardingSecureIcon == null) {
        break missingId;
      }

      id = R.id.paymentSingleCashOutSecurePayments;
      TextView paymentSingleCashOutSecurePayments = ViewBindings.findChildViewById(rootView, id);
      if (paymentSingleCashOutSecurePayments == null) {
        break missingId;
      }

      // This is the last lookup; reaching the constructor means all four children were found.
      id = R.id.request_first_payment_button;
      Button requestFirstPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (requestFirstPaymentButton == null) {
        break missingId;
      }

      return new IncludePayforallNoPaymentHistoryBinding((LinearLayout) rootView,
          payforallNoPaymentHistoryContainer, paymentOnboardingCompleteIcon,
          paymentOnboardingSecureIcon, paymentSingleCashOutSecurePayments, requestFirstPaymentButton);
    }
    // The failed ID is turned into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
