/*
 * Gives typed references to the views of the activity_payment_request_confirm layout, so calling
 * code does not look each one up itself. Both inflate overloads inflate that layout and pass its
 * root to bind. bind searches the tree for each required id in a fixed order and calls the private
 * constructor only when every one is found. The view with id main_toolbar is wrapped in a
 * NavigationToolbarBinding instead of being stored as a plain view. If any id is absent, bind
 * throws a NullPointerException naming the first missing one, so a partly filled binding never
 * exists.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

/**
 * Instances come only from bind, because the constructor is private, and every field is final, so
 * the view references never change for the life of the binding.
 */
public final class ActivityPaymentRequestConfirmBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the view it is given to that class before
   * constructing.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding, not a view: bind finds the view with id main_toolbar, passes it to
   * NavigationToolbarBinding.bind and stores what that returns.
   */
  @NonNull
  public final NavigationToolbarBinding mainToolbar;

  /**
   * Like every public view field below, this is filled by bind from the id of the same name. It is
   * non-null whenever a binding exists, because bind throws instead of constructing with a missing
   * view.
   */
  @NonNull
  public final LinearLayout nonHaPaymentRequestConfirmationContactMethods;

  @NonNull
  public final LinearLayout nonHaPaymentRequestConfirmationInfoContainer;

  @NonNull
  public final TextView nonHaPaymentRequestConfirmationSendTo;

  @NonNull
  public final Button nonHaPaymentRequestConfirmationUpdateContactMethods;

  @NonNull
  public final TextView paymentRequestConfirmationAmount;

  @NonNull
  public final CheckBox paymentRequestConfirmationCheckbox;

  @NonNull
  public final TextView paymentRequestConfirmationConsumerName;

  @NonNull
  public final TextView paymentRequestConfirmationDescription;

  @NonNull
  public final TextView paymentRequestConfirmationNote;

  @NonNull
  public final LinearLayout paymentRequestConfirmationNoteContainer;

  @NonNull
  public final ProgressBar paymentRequestConfirmationProgress;

  @NonNull
  public final TextView paymentRequestConfirmationReason;

  @NonNull
  public final Button paymentRequestConfirmationSendButton;

  @NonNull
  public final TextView paymentRequestConfirmationWinJobsAmount;

  @NonNull
  public final LinearLayout paymentRequestConfirmationWinJobsAmountLayout;

  @NonNull
  public final TextView paymentRequestConfirmationWinJobsWinFee;

  @NonNull
  public final TextView paymentRequestConfirmationWinJobsWinFeePercentage;

  @NonNull
  public final LinearLayout regularPaymentRequestConfirmationInfoContainer;

  /**
   * Takes the views bind has already found, in field order; it does no lookups or null checks of
   * its own and relies on bind for them.
   */
  private ActivityPaymentRequestConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull NavigationToolbarBinding mainToolbar,
      @NonNull LinearLayout nonHaPaymentRequestConfirmationContactMethods,
      @NonNull LinearLayout nonHaPaymentRequestConfirmationInfoContainer,
      @NonNull TextView nonHaPaymentRequestConfirmationSendTo,
      @NonNull Button nonHaPaymentRequestConfirmationUpdateContactMethods,
      @NonNull TextView paymentRequestConfirmationAmount,
      @NonNull CheckBox paymentRequestConfirmationCheckbox,
      @NonNull TextView paymentRequestConfirmationConsumerName,
      @NonNull TextView paymentRequestConfirmationDescription,
      @NonNull TextView paymentRequestConfirmationNote,
      @NonNull LinearLayout paymentRequestConfirmationNoteContainer,
      @NonNull ProgressBar paymentRequestConfirmationProgress,
      @NonNull TextView paymentRequestConfirmationReason,
      @NonNull Button paymentRequestConfirmationSendButton,
      @NonNull TextView paymentRequestConfirmationWinJobsAmount,
      @NonNull LinearLayout paymentRequestConfirmationWinJobsAmountLayout,
      @NonNull TextView paymentRequestConfirmationWinJobsWinFee,
      @NonNull TextView paymentRequestConfirmationWinJobsWinFeePercentage,
      @NonNull LinearLayout regularPaymentRequestConfirmationInfoContainer) {
    this.rootView = rootView;
    this.mainToolbar = mainToolbar;
    this.nonHaPaymentRequestConfirmationContactMethods = nonHaPaymentRequestConfirmationContactMethods;
    this.nonHaPaymentRequestConfirmationInfoContainer = nonHaPaymentRequestConfirmationInfoContainer;
    this.nonHaPaymentRequestConfirmationSendTo = nonHaPaymentRequestConfirmationSendTo;
    this.nonHaPaymentRequestConfirmationUpdateContactMethods = nonHaPaymentRequestConfirmationUpdateContactMethods;
    this.paymentRequestConfirmationAmount = paymentRequestConfirmationAmount;
    this.paymentRequestConfirmationCheckbox = paymentRequestConfirmationCheckbox;
    this.paymentRequestConfirmationConsumerName = paymentRequestConfirmationConsumerName;
    this.paymentRequestConfirmationDescription = paymentRequestConfirmationDescription;
    this.paymentRequestConfirmationNote = paymentRequestConfirmationNote;
    this.paymentRequestConfirmationNoteContainer = paymentRequestConfirmationNoteContainer;
    this.paymentRequestConfirmationProgress = paymentRequestConfirmationProgress;
    this.paymentRequestConfirmationReason = paymentRequestConfirmationReason;
    this.paymentRequestConfirmationSendButton = paymentRequestConfirmationSendButton;
    this.paymentRequestConfirmationWinJobsAmount = paymentRequestConfirmationWinJobsAmount;
    this.paymentRequestConfirmationWinJobsAmountLayout = paymentRequestConfirmationWinJobsAmountLayout;
    this.paymentRequestConfirmationWinJobsWinFee = paymentRequestConfirmationWinJobsWinFee;
    this.paymentRequestConfirmationWinJobsWinFeePercentage = paymentRequestConfirmationWinJobsWinFeePercentage;
    this.regularPaymentRequestConfirmationInfoContainer = regularPaymentRequestConfirmationInfoContainer;
  }

  /**
   * Returns the same view that was passed to bind, so after inflate this is the top of the
   * inflated layout, not any parent it was added to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attaching; the root is left
   * detached for the caller to place.
   */
  @NonNull
  public static ActivityPaymentRequestConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentRequestConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. The parent is still passed so that the root gets layout parameters suited to it.
    View root = inflater.inflate(R.layout.activity_payment_request_confirm, parent, false);
    // Attaching is done by hand after inflating, so parent must be non-null whenever
    // attachToParent is true; otherwise the addView call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be called directly on a view inflated elsewhere. It succeeds only when that view is a
   * LinearLayout whose descendants carry all nineteen required ids.
   */
  @NonNull
  public static ActivityPaymentRequestConfirmBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    // id is declared outside this labeled block so that after any break it still holds the id
    // whose lookup just failed. A full pass through the block ends in the return and never reaches
    // the code after it.
    missingId: {
      id = R.id.main_toolbar;
      // ViewBindings.findChildViewById searches the views beneath rootView, not rootView itself,
      // and returns null rather than throwing when nothing has the id.
      View mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }
      NavigationToolbarBinding binding_mainToolbar = NavigationToolbarBinding.bind(mainToolbar);

      // Each step sets id before its lookup, so the exception names exactly the view that was not
      // found. For example, if main_toolbar is present but this container is missing, the block is
      // left here with id equal to R.id.nonHaPaymentRequestConfirmationContactMethods, and the
      // later ids are never checked.
      id = R.id.nonHaPaymentRequestConfirmationContactMethods;
      // The local's LinearLayout type comes from the generic return of findChildViewById. If a
      // view with this id exists but has another class, this assignment throws a
      // ClassCastException instead of breaking.
      LinearLayout nonHaPaymentRequestConfirmationContactMethods = ViewBindings.findChildViewById(rootView, id);
      if (nonHaPaymentRequestConfirmationContactMethods == null) {
        break missingId;
      }

      id = R.id.nonHaPaymentRequestConfirmationInfoContainer;
      LinearLayout nonHaPaymentRequestConfirmationInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (nonHaPaymentRequestConfirmationInfoContainer == null) {
        break missingId;
      }

      id = R.id.nonHaPaymentRequestConfirmationSendTo;
      TextView nonHaPaymentRequestConfirmationSendTo = ViewBindings.findChildViewById(rootView, id);
      if (nonHaPaymentRequestConfirmationSendTo == null) {
        break missingId;
      }

      id = R.id.nonHaPaymentRequestConfirmationUpdateContactMethods;
      Button nonHaPaymentRequestConfirmationUpdateContactMethods = ViewBindings.findChildViewById(rootView, id);
      if (nonHaPaymentRequestConfirmationUpdateContactMethods == null) {
        break missingId;
      }

      id = R.id.paymentRequestConfirmationAmount;
      TextView paymentRequestConfirmationAmount = ViewBindings.findChildViewById(rootView, id);
      if (paymentRequestConfirmationAmount == null) {
        break missingId;
      }

      id = R.id.paymentRequestConfirmationCheckbox;
      CheckBox paymentRequestConfirmationCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (paymentRequestConfirmationCheckbox == null) {
        break missingId;
      }

      id = R.id.paymentRequestConfirmationConsumerName;
      TextView paymentRequestConfirmationConsumerName = ViewBindings.findChildViewById(rootView, id);
      if (paymentRequestConfirmationConsumerName == null) {
        break missingId;
      }

      id = R.id.paymentRequestConfirmationDescription;
      TextView paymentRequestConfirmationDescription = ViewBindings.findChildViewById(rootView, id);
      if (paymentRequestConfirmationDescription == null) {
        break missingId;
      }

      id = R.id.paymentRequestConfirmationNote;
      TextView paymentRequestConfirmationNote = ViewBindings.findChildViewById(rootView, id);
      if (paymentRequestConfirmationNote == null) {
        break missingId;
      }

      id = R.id.paymentRequestConfirmationNoteContainer;
      LinearLayout paymentRequestConfirmationNoteContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentRequestConfirmationNoteContainer == null) {
        break missingId;
      }

      id = R.id.paymentRequestConfirmationProgress;
      ProgressBar paymentRequestConfirmationProgress = ViewBindings.findChildViewById(rootView, id);
      if (paymentRequestConfirmationProgress == null) {
        break missingId;
      }

      id = R.id.paymentRequestConfirmationReason;
      TextView paymentRequestConfirmationReason = ViewBindings.findChildViewById(rootView, id);
      if (paymentRequestConfirmationReason == null) {
        break missingId;
      }

      id = R.id.paymentRequestConfirmationSendButton;
      Button paymentRequestConfirmationSendButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentRequestConfirmationSendButton == null) {
        break missingId;
      }

      id = R.id.paymentRequestConfirmationWinJobsAmount;
      TextView paymentRequestConfirmationWinJobsAmount = ViewBindings.findChildViewById(rootView, id);
      if (paymentRequestConfirmationWinJobsAmount == null) {
        break missingId;
      }

      id = R.id.paymentRequestConfirmationWinJobsAmountLayout;
      LinearLayout paymentRequestConfirmationWinJobsAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentRequestConfirmationWinJobsAmountLayout == null) {
        break missingId;
      }

      id = R.id.paymentRequestConfirmationWinJobsWinFee;
      TextView paymentRequestConfirmationWinJobsWinFee = ViewBindings.findChildViewById(rootView, id);
      if (paymentRequestConfirmationWinJobsWinFee == null) {
        break missingId;
      }

      id = R.id.paymentRequestConfirmationWinJobsWinFeePercentage;
      TextView paymentRequestConfirmationWinJobsWinFeePercentage = ViewBindings.findChildViewById(rootView, id);
      if (paymentRequestConfirmationWinJobsWinFeePercentage == null) {
        break missingId;
      }

      // This is the last required id; reaching the return below means all nineteen lookups
      // succeeded.
      id = R.id.regularPaymentRequestConfirmationInfoContainer;
      LinearLayout regularPaymentRequestConfirmationInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (regularPaymentRequestConfirmationInfoContainer == null) {
        break missingId;
      }

      // The cast of rootView runs only here, after every child has been found. A root of another
      // type therefore fails with a ClassCastException, not with a missing-id error.
      return new ActivityPaymentRequestConfirmBinding((LinearLayout) rootView, binding_mainToolbar,
          nonHaPaymentRequestConfirmationContactMethods, nonHaPaymentRequestConfirmationInfoContainer,
          nonHaPaymentRequestConfirmationSendTo, nonHaPaymentRequestConfirmationUpdateContactMethods,
          paymentRequestConfirmationAmount, paymentRequestConfirmationCheckbox,
          paymentRequestConfirmationConsumerName, paymentRequestConfirmationDescription,
          paymentRequestConfirmationNote, paymentRequestConfirmationNoteContainer,
          paymentRequestConfirmationProgress, paymentRequestConfirmationReason,
          paymentRequestConfirmationSendButton, paymentRequestConfirmationWinJobsAmount,
          paymentRequestConfirmationWinJobsAmountLayout, paymentRequestConfirmationWinJobsWinFee,
          paymentRequestConfirmationWinJobsWinFeePercentage,
          regularPaymentRequestConfirmationInfoContainer);
    }
    // getResourceName turns the integer id into its full name in the form package:id/entry, so the
    // message shows a readable name. The local may share the label's name because Java keeps
    // labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only paymentRequestConfirmationCheckbox were absent, the message would end
    // with id/paymentRequestConfirmationCheckbox after the package name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
