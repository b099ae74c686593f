/*
 * Wraps the inflated activity_payment_request_non_ha layout, a LinearLayout root holding a
 * toolbar, several text entries each bound as a TextInputEditText plus its TextInputLayout, a
 * payment-type selector, a sub-header, a service auto-complete field and a Next button, so callers
 * reach each view through a typed field instead of repeated ID lookups. Both inflate overloads
 * build the view tree and pass its root to bind. bind resolves every required child by ID, wraps
 * the toolbar in its own binding, and hands all views to the private constructor. A binding is
 * either complete or not created at all, because bind throws on the first missing ID.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norrino.pros.R;

/**
 * Holds direct references to the views of one inflated layout. Every field is set once in the
 * constructor and is non-null for any instance, because bind constructs only after each lookup has
 * succeeded.
 */
public final class ActivityPaymentRequestNonHaBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to LinearLayout, so the layout's
   * top element must be a LinearLayout or binding fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included toolbar, so its child views are reached through this object
   * rather than through fields of this class.
   */
  @NonNull
  public final NavigationToolbarBinding mainToolbar;

  @NonNull
  public final TextInputEditText requestNonHaPaymentAmount;

  /**
   * Each text entry here is bound twice, as a TextInputEditText and its TextInputLayout, so code
   * can read input from one and set hints or errors on the other.
   */
  @NonNull
  public final TextInputLayout requestNonHaPaymentAmountInput;

  @NonNull
  public final TextInputEditText requestNonHaPaymentCustomerName;

  @NonNull
  public final TextInputLayout requestNonHaPaymentCustomerNameInput;

  @NonNull
  public final TextInputEditText requestNonHaPaymentEmail;

  @NonNull
  public final TextInputLayout requestNonHaPaymentEmailInput;

  @NonNull
  public final Button requestNonHaPaymentNextButton;

  @NonNull
  public final TextInputEditText requestNonHaPaymentNote;

  @NonNull
  public final TextInputLayout requestNonHaPaymentNoteInput;

  @NonNull
  public final TextInputEditText requestNonHaPaymentPhone;

  @NonNull
  public final TextInputLayout requestNonHaPaymentPhoneInput;

  @NonNull
  public final ScrollView requestNonHaPaymentScrollview;

  @NonNull
  public final FrameLayout requestNonHaPaymentSelectPaymentTypeButton;

  @NonNull
  public final TextInputEditText requestNonHaPaymentSelectPaymentTypeButtonText;

  @NonNull
  public final TextView requestNonHaPaymentSubHeader;

  @NonNull
  public final MaterialAutoCompleteTextView requestNonHaPaymentWhatService;

  @NonNull
  public final TextInputLayout requestNonHaPaymentWhatServiceInput;

  /**
   * Private, so instances come only from bind, which passes only views it has already found. The
   * constructor itself stores references and checks nothing.
   */
  private ActivityPaymentRequestNonHaBinding(@NonNull LinearLayout rootView,
      @NonNull NavigationToolbarBinding mainToolbar,
      @NonNull TextInputEditText requestNonHaPaymentAmount,
      @NonNull TextInputLayout requestNonHaPaymentAmountInput,
      @NonNull TextInputEditText requestNonHaPaymentCustomerName,
      @NonNull TextInputLayout requestNonHaPaymentCustomerNameInput,
      @NonNull TextInputEditText requestNonHaPaymentEmail,
      @NonNull TextInputLayout requestNonHaPaymentEmailInput,
      @NonNull Button requestNonHaPaymentNextButton,
      @NonNull TextInputEditText requestNonHaPaymentNote,
      @NonNull TextInputLayout requestNonHaPaymentNoteInput,
      @NonNull TextInputEditText requestNonHaPaymentPhone,
      @NonNull TextInputLayout requestNonHaPaymentPhoneInput,
      @NonNull ScrollView requestNonHaPaymentScrollview,
      @NonNull FrameLayout requestNonHaPaymentSelectPaymentTypeButton,
      @NonNull TextInputEditText requestNonHaPaymentSelectPaymentTypeButtonText,
      @NonNull TextView requestNonHaPaymentSubHeader,
      @NonNull MaterialAutoCompleteTextView requestNonHaPaymentWhatService,
      @NonNull TextInputLayout requestNonHaPaymentWhatServiceInput) {
    this.rootView = rootView;
    this.mainToolbar = mainToolbar;
    this.requestNonHaPaymentAmount = requestNonHaPaymentAmount;
    this.requestNonHaPaymentAmountInput = requestNonHaPaymentAmountInput;
    this.requestNonHaPaymentCustomerName = requestNonHaPaymentCustomerName;
    this.requestNonHaPaymentCustomerNameInput = requestNonHaPaymentCustomerNameInput;
    this.requestNonHaPaymentEmail = requestNonHaPaymentEmail;
    this.requestNonHaPaymentEmailInput = requestNonHaPaymentEmailInput;
    this.requestNonHaPaymentNextButton = requestNonHaPaymentNextButton;
    this.requestNonHaPaymentNote = requestNonHaPaymentNote;
    this.requestNonHaPaymentNoteInput = requestNonHaPaymentNoteInput;
    this.requestNonHaPaymentPhone = requestNonHaPaymentPhone;
    this.requestNonHaPaymentPhoneInput = requestNonHaPaymentPhoneInput;
    this.requestNonHaPaymentScrollview = requestNonHaPaymentScrollview;
    this.requestNonHaPaymentSelectPaymentTypeButton = requestNonHaPaymentSelectPaymentTypeButton;
    this.requestNonHaPaymentSelectPaymentTypeButtonText = requestNonHaPaymentSelectPaymentTypeButtonText;
    this.requestNonHaPaymentSubHeader = requestNonHaPaymentSubHeader;
    this.requestNonHaPaymentWhatService = requestNonHaPaymentWhatService;
    this.requestNonHaPaymentWhatServiceInput = requestNonHaPaymentWhatServiceInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root stored at construction, which is how a caller reaches the result of inflate
    // whether or not it was attached to a parent.
    return rootView;
  }

  @NonNull
  public static ActivityPaymentRequestNonHaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere; placing it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentRequestNonHaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater builds the root's layout parameters for that parent
    // type; inflation is always unattached, and attachment is done explicitly below.
    View root = inflater.inflate(R.layout.activity_payment_request_non_ha, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly; the root is added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the inflated root rather than the parent, so lookups search only this layout's
    // tree and not the parent's other children.
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentRequestNonHaBinding bind(@NonNull View rootView) {
    // Required child views are looked up in order; the first one missing is reported by its ID.
    int id;
    // Every lookup that returns null breaks out of this labelled block with id still holding the
    // ID just tried, skipping the constructor call. For example, if requestNonHaPaymentAmount is
    // found but requestNonHaPaymentAmountInput is not, id equals
    // R.id.requestNonHaPaymentAmountInput at the break.
    missingId: {
      id = R.id.main_toolbar;
      // findChildViewById searches the views under rootView for this ID and returns null when none
      // matches, which is the only signal the null checks rely on.
      View mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }
      NavigationToolbarBinding binding_mainToolbar = NavigationToolbarBinding.bind(mainToolbar);

      id = R.id.requestNonHaPaymentAmount;
      TextInputEditText requestNonHaPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (requestNonHaPaymentAmount == null) {
        break missingId;
      }

      id = R.id.requestNonHaPaymentAmountInput;
      TextInputLayout requestNonHaPaymentAmountInput = ViewBindings.findChildViewById(rootView, id);
      if (requestNonHaPaymentAmountInput == null) {
        break missingId;
      }

      id = R.id.requestNonHaPaymentCustomerName;
      TextInputEditText requestNonHaPaymentCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (requestNonHaPaymentCustomerName == null) {
        break missingId;
      }

      id = R.id.requestNonHaPaymentCustomerNameInput;
      TextInputLayout requestNonHaPaymentCustomerNameInput = ViewBindings.findChildViewById(rootView, id);
      if (requestNonHaPaymentCustomerNameInput == null) {
        break missingId;
      }

      id = R.id.requestNonHaPaymentEmail;
      TextInputEditText requestNonHaPaymentEmail = ViewBindings.findChildViewById(rootView, id);
      if (requestNonHaPaymentEmail == null) {
        break missingId;
      }

      id = R.id.requestNonHaPaymentEmailInput;
      TextInputLayout requestNonHaPaymentEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (requestNonHaPaymentEmailInput == null) {
        break missingId;
      }

      id = R.id.requestNonHaPaymentNextButton;
      Button requestNonHaPaymentNextButton = ViewBindings.findChildViewById(rootView, id);
      if (requestNonHaPaymentNextButton == null) {
        break missingId;
      }

      id = R.id.requestNonHaPaymentNote;
      TextInputEditText requestNonHaPaymentNote = ViewBindings.findChildViewById(rootView, id);
      if (requestNonHaPaymentNote == null) {
        break missingId;
      }

      id = R.id.requestNonHaPaymentNoteInput;
      TextInputLayout requestNonHaPaymentNoteInput = ViewBindings.findChildViewById(rootView, id);
      if (requestNonHaPaymentNoteInput == null) {
        break missingId;
      }

      id = R.id.requestNonHaPaymentPhone;
      TextInputEditText requestNonHaPaymentPhone = ViewBindings.findChildViewById(rootView, id);
      if (requestNonHaPaymentPhone == null) {
        break missingId;
      }

      id = R.id.requestNonHaPaymentPhoneInput;
      TextInputLayout requestNonHaPaymentPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (requestNonHaPaymentPhoneInput == null) {
        break missingId;
      }

      id = R.id.requestNonHaPaymentScrollview;
      ScrollView requestNonHaPaymentScrollview = ViewBindings.findChildViewById(rootView, id);
      if (requestNonHaPaymentScrollview == null) {
        break missingId;
      }

      id = R.id.requestNonHaPaymentSelectPaymentTypeButton;
      FrameLayout requestNonHaPaymentSelectPaymentTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (requestNonHaPaymentSelectPaymentTypeButton == null) {
        break missingId;
      }

      id = R.id.requestNonHaPaymentSelectPaymentTypeButtonText;
      TextInputEditText requestNonHaPaymentSelectPaymentTypeButtonText = ViewBindings.findChildViewById(rootView, id);
      if (requestNonHaPaymentSelectPaymentTypeButtonText == null) {
        break missingId;
      }

      id = R.id.requestNonHaPaymentSubHeader;
      TextView requestNonHaPaymentSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (requestNonHaPaymentSubHeader == null) {
        break missingId;
      }

      id = R.id.requestNonHaPaymentWhatService;
      MaterialAutoCompleteTextView requestNonHaPaymentWhatService = ViewBindings.findChildViewById(rootView, id);
      if (requestNonHaPaymentWhatService == null) {
        break missingId;
      }

      id = R.id.requestNonHaPaymentWhatServiceInput;
      TextInputLayout requestNonHaPaymentWhatServiceInput = ViewBindings.findChildViewById(rootView, id);
      if (requestNonHaPaymentWhatServiceInput == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeeded. Arguments must follow the constructor's
      // parameter order, because many neighbouring parameters share a type and a swap would still
      // compile.
      return new ActivityPaymentRequestNonHaBinding((LinearLayout) rootView, binding_mainToolbar,
          requestNonHaPaymentAmount, requestNonHaPaymentAmountInput,
          requestNonHaPaymentCustomerName, requestNonHaPaymentCustomerNameInput,
          requestNonHaPaymentEmail, requestNonHaPaymentEmailInput, requestNonHaPaymentNextButton,
          requestNonHaPaymentNote, requestNonHaPaymentNoteInput, requestNonHaPaymentPhone,
          requestNonHaPaymentPhoneInput, requestNonHaPaymentScrollview,
          requestNonHaPaymentSelectPaymentTypeButton, requestNonHaPaymentSelectPaymentTypeButtonText,
          requestNonHaPaymentSubHeader, requestNonHaPaymentWhatService,
          requestNonHaPaymentWhatServiceInput);
    }
    // Runs only after a break. getResourceName turns the numeric ID into package:type/entry form,
    // so a missing amount-input view gives a message ending in id/requestNonHaPaymentAmountInput.
    // The local String can reuse the label's name because Java keeps labels and variables in
    // separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked exception means a caller never receives a partially bound object when a view
    // is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
