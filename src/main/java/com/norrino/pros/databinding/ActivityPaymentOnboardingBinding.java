/*
 * Binds the activity_payment_onboarding layout, a LinearLayout root, into an object whose final
 * fields reference its ten required TextView, Button and ImageView children. inflate inflates the
 * layout and passes the root to bind. bind searches the root's children by id in a fixed order. It
 * either returns a binding with every field set or throws NullPointerException naming the first id
 * it could not find.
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

public final class ActivityPaymentOnboardingBinding implements ViewBinding {
  /**
   * The same object bind received, narrowed to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public fields are final and set once; bind checks each lookup for null before constructing, so
   * none of them is null on a returned binding.
   */
  @NonNull
  public final TextView managePaymentsLink;

  @NonNull
  public final Button paymentOnboardingCashOutButton;

  @NonNull
  public final ImageView paymentOnboardingCompleteIcon;

  @NonNull
  public final TextView paymentOnboardingMultipleHeading;

  @NonNull
  public final ImageView paymentOnboardingSecureIcon;

  @NonNull
  public final TextView paymentOnboardingSingleAmount;

  @NonNull
  public final TextView paymentOnboardingSingleHeading;

  @NonNull
  public final TextView paymentOnboardingTitle;

  @NonNull
  public final ImageView paymentOnboardingX;

  @NonNull
  public final TextView paymentSingleCashOutSecurePayments;

  /**
   * Private constructor; its ten view parameters follow the same order as the lookups in bind and
   * the arguments of its final return.
   */
  private ActivityPaymentOnboardingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView managePaymentsLink, @NonNull Button paymentOnboardingCashOutButton,
      @NonNull ImageView paymentOnboardingCompleteIcon,
      @NonNull TextView paymentOnboardingMultipleHeading,
      @NonNull ImageView paymentOnboardingSecureIcon,
      @NonNull TextView paymentOnboardingSingleAmount,
      @NonNull TextView paymentOnboardingSingleHeading, @NonNull TextView paymentOnboardingTitle,
      @NonNull ImageView paymentOnboardingX,
      @NonNull TextView paymentSingleCashOutSecurePayments) {
    this.rootView = rootView;
    this.managePaymentsLink = managePaymentsLink;
    this.paymentOnboardingCashOutButton = paymentOnboardingCashOutButton;
    this.paymentOnboardingCompleteIcon = paymentOnboardingCompleteIcon;
    this.paymentOnboardingMultipleHeading = paymentOnboardingMultipleHeading;
    this.paymentOnboardingSecureIcon = paymentOnboardingSecureIcon;
    this.paymentOnboardingSingleAmount = paymentOnboardingSingleAmount;
    this.paymentOnboardingSingleHeading = paymentOnboardingSingleHeading;
    this.paymentOnboardingTitle = paymentOnboardingTitle;
    this.paymentOnboardingX = paymentOnboardingX;
    this.paymentSingleCashOutSecurePayments = paymentSingleCashOutSecurePayments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root is neither attached nor given parent-derived layout params; the caller
   * places getRoot() into the hierarchy.
   */
  @NonNull
  public static ActivityPaymentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's own root rather than the parent, which bind
    // then casts to LinearLayout; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_payment_onboarding, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentOnboardingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of this block leaves id holding the lookup that failed; only the return at the
    // end of the block avoids the throw that follows.
    missingId: {
      id = R.id.managePaymentsLink;
      // Assigning the generic lookup result to TextView inserts a type check, so a view with this
      // id but another class throws ClassCastException instead of being reported missing.
      TextView managePaymentsLink = ViewBindings.findChildViewById(rootView, id);
      if (managePaymentsLink == null) {
        break missingId;
      }

      id = R.id.paymentOnboardingCashOutButton;
      Button paymentOnboardingCashOutButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentOnboardingCashOutButton == null) {
        break missingId;
      }

      id = R.id.paymentOnboardingCompleteIcon;
      ImageView paymentOnboardingCompleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentOnboardingCompleteIcon == null) {
        break missingId;
      }

      id = R.id.paymentOnboardingMultipleHeading;
      TextView paymentOnboardingMultipleHeading = ViewBindings.findChildViewById(rootView, id);
      if (paymentOnboardingMultipleHeading == null) {
        break missingId;
      }

      id = R.id.paymentOnboardingSecureIcon;
      ImageView paymentOnboardingSecureIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentOnboardingSecureIcon == null) {
        break missingId;
      }

      // Example: if paymentOnboardingSingleAmount is missing but the five lookups above succeeded,
      // the break leaves id equal to R.id.paymentOnboardingSingleAmount and the four later lookups
      // are skipped.
      id = R.id.paymentOnboardingSingleAmount;
      TextView paymentOnboardingSingleAmount = ViewBindings.findChildViewById(rootView, id);
      if (paymentOnboardingSingleAmount == null) {
        break missingId;
      }

      id = R.id.paymentOnboardingSingleHeading;
      TextView paymentOnboardingSingleHeading = ViewBindings.findChildViewById(rootView, id);
      if (paymentOnboardingSingleHeading == null) {
        break missingId;
      }

      id = R.id.paymentOnboardingTitle;
      TextView paymentOnboardingTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentOnboardingTitle == null) {
        break missingId;
      }

      id = R.id.paymentOnboardingX;
      ImageView paymentOnboardingX = ViewBindings.findChildViewById(rootView, id);
      if (paymentOnboardingX == null) {
        break missingId;
      }

      id = R.id.paymentSingleCashOutSecurePayments;
      TextView paymentSingleCashOutSecurePayments = ViewBindings.findChildViewById(rootView, id);
      if (paymentSingleCashOutSecurePayments == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null; the cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new ActivityPaymentOnboardingBinding((LinearLayout) rootView, managePaymentsLink,
          paymentOnboardingCashOutButton, paymentOnboardingCompleteIcon,
          paymentOnboardingMultipleHeading, paymentOnboardingSecureIcon,
          paymentOnboardingSingleAmount, paymentOnboardingSingleHeading, paymentOnboardingTitle,
          paymentOnboardingX, paymentSingleCashOutSecurePayments);
    }
    // getResourceName converts the int id left by the break into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
