/*
 * Binds the bank account entry layout to typed fields: a disclaimer, the shared toolbar, paired
 * input layouts and edit texts for account, confirmation and routing, a check image with its text
 * labels and guidelines, a submit button and a terms checkbox. Inflation and binding follow one
 * path: each inflate method inflates the layout and passes the root to bind. bind looks up all
 * seventeen children in a fixed order and stops at the first one that is absent. Only a complete
 * lookup produces an instance, and the root is cast to LinearLayout at the very end.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norrino.pros.R;

/**
 * Instances are immutable holders: every view field is public and final and is set exactly once by
 * the private constructor.
 */
public final class ActivityEnterBankAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView disclaimer;

  /**
   * Holds the nested toolbar binding built in bind, so toolbar children are reached through this
   * object rather than through the root.
   */
  @NonNull
  public final NavigationToolbarBinding mainToolbar;

  @NonNull
  public final TextInputEditText paymentAddBankAccount;

  @NonNull
  public final TextInputLayout paymentAddBankAccountInput;

  @NonNull
  public final Button paymentAddBankButton;

  @NonNull
  public final TextView paymentAddBankCheckAccount;

  /**
   * Guidelines are required the same way as visible views, so a layout variant that drops any of
   * these four guidelines makes bind throw.
   */
  @NonNull
  public final Guideline paymentAddBankCheckAccountEnd;

  @NonNull
  public final Guideline paymentAddBankCheckAccountStart;

  @NonNull
  public final ImageView paymentAddBankCheckImage;

  @NonNull
  public final TextView paymentAddBankCheckRouting;

  @NonNull
  public final Guideline paymentAddBankCheckRoutingEnd;

  @NonNull
  public final Guideline paymentAddBankCheckRoutingStart;

  @NonNull
  public final TextInputEditText paymentAddBankConfirmAccount;

  @NonNull
  public final TextInputLayout paymentAddBankConfirmAccountInput;

  @NonNull
  public final TextInputEditText paymentAddBankRouting;

  @NonNull
  public final TextInputLayout paymentAddBankRoutingInput;

  @NonNull
  public final CheckBox paymentAddBankTerms;

  /**
   * Several parameters share a type (four Guideline, three TextInputEditText, three
   * TextInputLayout), so swapping two arguments in the call from bind would still compile but
   * attach fields to the wrong views.
   */
  private ActivityEnterBankAccountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView disclaimer, @NonNull NavigationToolbarBinding mainToolbar,
      @NonNull TextInputEditText paymentAddBankAccount,
      @NonNull TextInputLayout paymentAddBankAccountInput, @NonNull Button paymentAddBankButton,
      @NonNull TextView paymentAddBankCheckAccount,
      @NonNull Guideline paymentAddBankCheckAccountEnd,
      @NonNull Guideline paymentAddBankCheckAccountStart, @NonNull ImageView paymentAddBankCheckImage,
      @NonNull TextView paymentAddBankCheckRouting,
      @NonNull Guideline paymentAddBankCheckRoutingEnd,
      @NonNull Guideline paymentAddBankCheckRoutingStart,
      @NonNull TextInputEditText paymentAddBankConfirmAccount,
      @NonNull TextInputLayout paymentAddBankConfirmAccountInput,
      @NonNull TextInputEditText paymentAddBankRouting,
      @NonNull TextInputLayout paymentAddBankRoutingInput, @NonNull CheckBox paymentAddBankTerms) {
    this.rootView = rootView;
    this.disclaimer = disclaimer;
    this.mainToolbar = mainToolbar;
    this.paymentAddBankAccount = paymentAddBankAccount;
    this.paymentAddBankAccountInput = paymentAddBankAccountInput;
    this.paymentAddBankButton = paymentAddBankButton;
    this.paymentAddBankCheckAccount = paymentAddBankCheckAccount;
    this.paymentAddBankCheckAccountEnd = paymentAddBankCheckAccountEnd;
    this.paymentAddBankCheckAccountStart = paymentAddBankCheckAccountStart;
    this.paymentAddBankCheckImage = paymentAddBankCheckImage;
    this.paymentAddBankCheckRouting = paymentAddBankCheckRouting;
    this.paymentAddBankCheckRoutingEnd = paymentAddBankCheckRoutingEnd;
    this.paymentAddBankCheckRoutingStart = paymentAddBankCheckRoutingStart;
    this.paymentAddBankConfirmAccount = paymentAddBankConfirmAccount;
    this.paymentAddBankConfirmAccountInput = paymentAddBankConfirmAccountInput;
    this.paymentAddBankRouting = paymentAddBankRouting;
    this.paymentAddBankRoutingInput = paymentAddBankRoutingInput;
    this.paymentAddBankTerms = paymentAddBankTerms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object that was passed to bind, already narrowed to LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityEnterBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is left detached and its layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; adding to it is done separately below, and only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_enter_bank_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterBankAccountBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.disclaimer;
      // findChildViewById is generic, so the result is cast to the declared type on assignment; if
      // the id belongs to a view of another class, this throws ClassCastException rather than
      // taking the missing-view branch.
      TextView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      View mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }
      // The nested binding is created as soon as the toolbar view is found, before any later id is
      // checked.
      NavigationToolbarBinding binding_mainToolbar = NavigationToolbarBinding.bind(mainToolbar);

      id = R.id.paymentAddBankAccount;
      TextInputEditText paymentAddBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (paymentAddBankAccount == null) {
        break missingId;
      }

      id = R.id.paymentAddBankAccountInput;
      // Each text input needs both its TextInputLayout and its TextInputEditText id; either one
      // missing fails the whole bind.
      TextInputLayout paymentAddBankAccountInput = ViewBindings.findChildViewById(rootView, id);
      if (paymentAddBankAccountInput == null) {
        break missingId;
      }

      id = R.id.paymentAddBankButton;
      Button paymentAddBankButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentAddBankButton == null) {
        break missingId;
      }

      id = R.id.paymentAddBankCheckAccount;
      TextView paymentAddBankCheckAccount = ViewBindings.findChildViewById(rootView, id);
      if (paymentAddBankCheckAccount == null) {
        break missingId;
      }

      id = R.id.paymentAddBankCheckAccountEnd;
      Guideline paymentAddBankCheckAccountEnd = ViewBindings.findChildViewById(rootView, id);
      if (paymentAddBankCheckAccountEnd == null) {
        break missingId;
      }

      id = R.id.paymentAddBankCheckAccountStart;
      Guideline paymentAddBankCheckAccountStart = ViewBindings.findChildViewById(rootView, id);
      if (paymentAddBankCheckAccountStart == null) {
        break missingId;
      }

      id = R.id.paymentAddBankCheckImage;
      ImageView paymentAddBankCheckImage = ViewBindings.findChildViewById(rootView, id);
      if (paymentAddBankCheckImage == null) {
        break missingId;
      }

      id = R.id.paymentAddBankCheckRouting;
      TextView paymentAddBankCheckRouting = ViewBindings.findChildViewById(rootView, id);
      if (paymentAddBankCheckRouting == null) {
        break missingId;
      }

      id = R.id.paymentAddBankCheckRoutingEnd;
      Guideline paymentAddBankCheckRoutingEnd = ViewBindings.findChildViewById(rootView, id);
      if (paymentAddBankCheckRoutingEnd == null) {
        break missingId;
      }

      id = R.id.paymentAddBankCheckRoutingStart;
      Guideline paymentAddBankCheckRoutingStart = ViewBindings.findChildViewById(rootView, id);
      if (paymentAddBankCheckRoutingStart == null) {
        break missingId;
      }

      id = R.id.paymentAddBankConfirmAccount;
      TextInputEditText paymentAddBankConfirmAccount = ViewBindings.findChildViewById(rootView, id);
      if (paymentAddBankConfirmAccount == null) {
        break missingId;
      }

      id = R.id.paymentAddBankConfirmAccountInput;
      TextInputLayout paymentAddBankConfirmAccountInput = ViewBindings.findChildViewById(rootView, id);
      if (paymentAddBankConfirmAccountInput == null) {
        break missingId;
      }

      id = R.id.paymentAddBankRouting;
      TextInputEditText paymentAddBankRouting = ViewBindings.findChildViewById(rootView, id);
      if (paymentAddBankRouting == null) {
        break missingId;
      }

      id = R.id.paymentAddBankRoutingInput;
      TextInputLayout paymentAddBankRoutingInput = ViewBindings.findChildViewById(rootView, id);
      if (paymentAddBankRoutingInput == null) {
        break missingId;
      }

      id = R.id.paymentAddBankTerms;
      CheckBox paymentAddBankTerms = ViewBindings.findChildViewById(rootView, id);
      if (paymentAddBankTerms == null) {
        break missingId;
      }

      // The root cast happens only here, after every lookup has passed, so a root of another type
      // that holds all these ids fails with ClassCastException at this point.
      return new ActivityEnterBankAccountBinding((LinearLayout) rootView, disclaimer,
          binding_mainToolbar, paymentAddBankAccount, paymentAddBankAccountInput,
          paymentAddBankButton, paymentAddBankCheckAccount, paymentAddBankCheckAccountEnd,
          paymentAddBankCheckAccountStart, paymentAddBankCheckImage, paymentAddBankCheckRouting,
          paymentAddBankCheckRoutingEnd, paymentAddBankCheckRoutingStart,
          paymentAddBankConfirmAccount, paymentAddBankConfirmAccountInput, paymentAddBankRouting,
          paymentAddBankRoutingInput, paymentAddBankTerms);
    }
    // For example, if both disclaimer and paymentAddBankTerms are absent, disclaimer is looked up
    // first and the break skips everything after it, so the message names only disclaimer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
