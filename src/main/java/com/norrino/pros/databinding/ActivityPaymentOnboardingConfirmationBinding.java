/*
 * Binds the activity_payment_onboarding_confirmation layout, a ConstraintLayout root, into an
 * object with final references to six required children, one of them a CountdownView. The inflate
 * methods inflate the layout without attaching and pass its root to bind. bind looks the children
 * up by id in order and returns a populated binding, or throws NullPointerException naming the
 * first missing id.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;
import com.norrino.pros.views.CountdownView;

public final class ActivityPaymentOnboardingConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CountdownView, so bind accepts only a view of that class under this id; the other
   * fields follow the same rule for their own types.
   */
  @NonNull
  public final CountdownView paymentOnboardingConfirmationCloseButton;

  @NonNull
  public final Button paymentOnboardingConfirmationDoneButton;

  @NonNull
  public final TextView paymentOnboardingConfirmationHeader;

  @NonNull
  public final ImageView paymentOnboardingConfirmationImageCheckmark;

  @NonNull
  public final ImageView paymentOnboardingConfirmationImageCircle;

  @NonNull
  public final TextView paymentOnboardingConfirmationMessage;

  /**
   * Private: instances exist only through bind, which calls this after all six lookups succeed, so
   * every field is non-null.
   */
  private ActivityPaymentOnboardingConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CountdownView paymentOnboardingConfirmationCloseButton,
      @NonNull Button paymentOnboardingConfirmationDoneButton,
      @NonNull TextView paymentOnboardingConfirmationHeader,
      @NonNull ImageView paymentOnboardingConfirmationImageCheckmark,
      @NonNull ImageView paymentOnboardingConfirmationImageCircle,
      @NonNull TextView paymentOnboardingConfirmationMessage) {
    this.rootView = rootView;
    this.paymentOnboardingConfirmationCloseButton = paymentOnboardingConfirmationCloseButton;
    this.paymentOnboardingConfirmationDoneButton = paymentOnboardingConfirmationDoneButton;
    this.paymentOnboardingConfirmationHeader = paymentOnboardingConfirmationHeader;
    this.paymentOnboardingConfirmationImageCheckmark = paymentOnboardingConfirmationImageCheckmark;
    this.paymentOnboardingConfirmationImageCircle = paymentOnboardingConfirmationImageCircle;
    this.paymentOnboardingConfirmationMessage = paymentOnboardingConfirmationMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentOnboardingConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentOnboardingConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's own root instead of the parent, which bind
    // needs because it casts that root to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_payment_onboarding_confirmation, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise NullPointerException is
      // thrown here and no binding is made.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentOnboardingConfirmationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed check breaks out with id still naming the view just looked up, which the code
    // after the block turns into the error message.
    missingId: {
      id = R.id.paymentOnboardingConfirmationCloseButton;
      // A view carrying this id that is not a CountdownView throws ClassCastException on this
      // assignment rather than being reported missing.
      CountdownView paymentOnboardingConfirmationCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentOnboardingConfirmationCloseButton == null) {
        break missingId;
      }

      id = R.id.paymentOnboardingConfirmationDoneButton;
      Button paymentOnboardingConfirmationDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentOnboardingConfirmationDoneButton == null) {
        break missingId;
      }

      id = R.id.paymentOnboardingConfirmationHeader;
      TextView paymentOnboardingConfirmationHeader = ViewBindings.findChildViewById(rootView, id);
      if (paymentOnboardingConfirmationHeader == null) {
        break missingId;
      }

      // Example: with the close button, done button and header present but no checkmark image, the
      // block exits here with id equal to R.id.paymentOnboardingConfirmationImageCheckmark, and
      // the circle image and message are never looked up.
      id = R.id.paymentOnboardingConfirmationImageCheckmark;
      ImageView paymentOnboardingConfirmationImageCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (paymentOnboardingConfirmationImageCheckmark == null) {
        break missingId;
      }

      id = R.id.paymentOnboardingConfirmationImageCircle;
      ImageView paymentOnboardingConfirmationImageCircle = ViewBindings.findChildViewById(rootView, id);
      if (paymentOnboardingConfirmationImageCircle == null) {
        break missingId;
      }

      id = R.id.paymentOnboardingConfirmationMessage;
      TextView paymentOnboardingConfirmationMessage = ViewBindings.findChildViewById(rootView, id);
      if (paymentOnboardingConfirmationMessage == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after every lookup passes, so a wrong root type
      // surfaces as ClassCastException, not as a missing id.
      return new ActivityPaymentOnboardingConfirmationBinding((ConstraintLayout) rootView,
          paymentOnboardingConfirmationCloseButton, paymentOnboardingConfirmationDoneButton,
          paymentOnboardingConfirmationHeader, paymentOnboardingConfirmationImageCheckmark,
          paymentOnboardingConfirmationImageCircle, paymentOnboardingConfirmationMessage);
    }
    // getResourceName converts the failing int id into its resource name so the message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
