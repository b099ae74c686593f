/*
 * Binds the widgets of the view_onboarding_payments layout to typed, final fields, so callers
 * reach each one without their own lookups. Control runs one way. Either inflate overload inflates
 * the layout resource, optionally adds it to a parent and hands the root to bind. bind looks up
 * all 40 child IDs under that root and, only if every one is found, passes them with the root to
 * the private constructor. A missing ID stops the lookups at the first gap and throws a
 * NullPointerException naming that ID, so a partly filled binding is never returned.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norrino.pros.R;

/**
 * Holds one final reference per bound widget plus the root. Each field is assigned once in the
 * constructor and never changes, so a binding stays tied to the view tree it was built from; if
 * that tree is replaced, the fields still point at the old views.
 */
public final class ViewOnboardingPaymentsBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot. bind casts its argument to
   * LinearLayout to fill it, so the layout's top-level element must be a LinearLayout or bind
   * fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field below, this is non-null in any instance, because bind only reaches the
   * constructor after each lookup has returned a view.
   */
  @NonNull
  public final TextView onboardingPayStepNumber;

  /**
   * Text fields come in pairs: a TextInputEditText and a TextInputLayout whose name adds Input,
   * for example onboardingPaymentAddBankAccount and onboardingPaymentAddBankAccountInput. Each
   * member of a pair is found by its own ID, so both must exist in the layout.
   */
  @NonNull
  public final TextInputEditText onboardingPaymentAddBankAccount;

  @NonNull
  public final TextInputLayout onboardingPaymentAddBankAccountInput;

  @NonNull
  public final TextInputEditText onboardingPaymentAddBankConfirmAccount;

  @NonNull
  public final TextInputLayout onboardingPaymentAddBankConfirmAccountInput;

  @NonNull
  public final LinearLayout onboardingPaymentAddBankContainer;

  @NonNull
  public final TextInputEditText onboardingPaymentAddBankRouting;

  @NonNull
  public final TextInputLayout onboardingPaymentAddBankRoutingInput;

  /**
   * The only checkbox in the binding; its checked state lives in the view itself and is not
   * mirrored anywhere in this class.
   */
  @NonNull
  public final CheckBox onboardingPaymentAddBankTermsCheckbox;

  @NonNull
  public final TextInputEditText onboardingPaymentBillingInfoAddr1;

  @NonNull
  public final TextInputLayout onboardingPaymentBillingInfoAddr1Input;

  @NonNull
  public final TextInputEditText onboardingPaymentBillingInfoAddr2;

  @NonNull
  public final TextInputLayout onboardingPaymentBillingInfoAddr2Input;

  @NonNull
  public final TextInputEditText onboardingPaymentBillingInfoBusinessName;

  @NonNull
  public final TextInputLayout onboardingPaymentBillingInfoBusinessNameInput;

  @NonNull
  public final TextInputEditText onboardingPaymentBillingInfoCity;

  @NonNull
  public final TextInputLayout onboardingPaymentBillingInfoCityInput;

  @NonNull
  public final TextInputEditText onboardingPaymentBillingInfoEmail;

  @NonNull
  public final TextInputLayout onboardingPaymentBillingInfoEmailInput;

  @NonNull
  public final TextInputEditText onboardingPaymentBillingInfoFirstName;

  @NonNull
  public final TextInputLayout onboardingPaymentBillingInfoFirstNameInput;

  @NonNull
  public final TextInputEditText onboardingPaymentBillingInfoLastName;

  @NonNull
  public final TextInputLayout onboardingPaymentBillingInfoLastNameInput;

  @NonNull
  public final TextInputEditText onboardingPaymentBillingInfoPhone;

  @NonNull
  public final TextInputLayout onboardingPaymentBillingInfoPhoneInput;

  @NonNull
  public final TextInputEditText onboardingPaymentBillingInfoState;

  @NonNull
  public final TextInputLayout onboardingPaymentBillingInfoStateInput;

  @NonNull
  public final TextInputEditText onboardingPaymentBillingInfoZip;

  @NonNull
  public final TextInputLayout onboardingPaymentBillingInfoZipInput;

  /**
   * Unlike the billing fields, the business-info edit texts Dob, Ein and Ssn have no matching
   * TextInputLayout field here, so only the edit text itself is reachable through the binding.
   */
  @NonNull
  public final TextInputEditText onboardingPaymentBusinessInfoDob;

  /**
   * A FrameLayout bound separately from onboardingPaymentBusinessInfoDob. This class attaches no
   * listener to it or to any other view, so any click handling must be set by the caller.
   */
  @NonNull
  public final FrameLayout onboardingPaymentBusinessInfoDobClick;

  @NonNull
  public final TextInputEditText onboardingPaymentBusinessInfoEin;

  @NonNull
  public final FrameLayout onboardingPaymentBusinessInfoLlcContainer;

  /**
   * The two radio buttons are separate fields with separate IDs; nothing in this class groups them
   * or enforces that only one is checked.
   */
  @NonNull
  public final RadioButton onboardingPaymentBusinessInfoLlcRadioButton;

  @NonNull
  public final LinearLayout onboardingPaymentBusinessInfoSoleContainer;

  @NonNull
  public final RadioButton onboardingPaymentBusinessInfoSoleRadioButton;

  @NonNull
  public final TextInputEditText onboardingPaymentBusinessInfoSsn;

  @NonNull
  public final LinearLayout onboardingPaymentBusinessTypeContainer;

  @NonNull
  public final ScrollView onboardingPaymentScrollView;

  /**
   * The ScrollView and ViewFlipper are bound like the rest; which child the flipper shows is view
   * state, and this class neither reads nor sets it.
   */
  @NonNull
  public final ViewFlipper onboardingPaymentViewFlipper;

  /**
   * Private, so bind is the only way to build an instance. It stores its 41 arguments as given,
   * with no checks of its own, and relies on bind to have rejected every null first.
   */
  private ViewOnboardingPaymentsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView onboardingPayStepNumber,
      @NonNull TextInputEditText onboardingPaymentAddBankAccount,
      @NonNull TextInputLayout onboardingPaymentAddBankAccountInput,
      @NonNull TextInputEditText onboardingPaymentAddBankConfirmAccount,
      @NonNull TextInputLayout onboardingPaymentAddBankConfirmAccountInput,
      @NonNull LinearLayout onboardingPaymentAddBankContainer,
      @NonNull TextInputEditText onboardingPaymentAddBankRouting,
      @NonNull TextInputLayout onboardingPaymentAddBankRoutingInput,
      @NonNull CheckBox onboardingPaymentAddBankTermsCheckbox,
      @NonNull TextInputEditText onboardingPaymentBillingInfoAddr1,
      @NonNull TextInputLayout onboardingPaymentBillingInfoAddr1Input,
      @NonNull TextInputEditText onboardingPaymentBillingInfoAddr2,
      @NonNull TextInputLayout onboardingPaymentBillingInfoAddr2Input,
      @NonNull TextInputEditText onboardingPaymentBillingInfoBusinessName,
      @NonNull TextInputLayout onboardingPaymentBillingInfoBusinessNameInput,
      @NonNull TextInputEditText onboardingPaymentBillingInfoCity,
      @NonNull TextInputLayout onboardingPaymentBillingInfoCityInput,
      @NonNull TextInputEditText onboardingPaymentBillingInfoEmail,
      @NonNull TextInputLayout onboardingPaymentBillingInfoEmailInput,
      @NonNull TextInputEditText onboardingPaymentBillingInfoFirstName,
      @NonNull TextInputLayout onboardingPaymentBillingInfoFirstNameInput,
      @NonNull TextInputEditText onboardingPaymentBillingInfoLastName,
      @NonNull TextInputLayout onboardingPaymentBillingInfoLastNameInput,
      @NonNull TextInputEditText onboardingPaymentBillingInfoPhone,
      @NonNull TextInputLayout onboardingPaymentBillingInfoPhoneInput,
      @NonNull TextInputEditText onboardingPaymentBillingInfoState,
      @NonNull TextInputLayout onboardingPaymentBillingInfoStateInput,
      @NonNull TextInputEditText onboardingPaymentBillingInfoZip,
      @NonNull TextInputLayout onboardingPaymentBillingInfoZipInput,
      @NonNull TextInputEditText onboardingPaymentBusinessInfoDob,
      @NonNull FrameLayout onboardingPaymentBusinessInfoDobClick,
      @NonNull TextInputEditText onboardingPaymentBusinessInfoEin,
      @NonNull FrameLayout onboardingPaymentBusinessInfoLlcContainer,
      @NonNull RadioButton onboardingPaymentBusinessInfoLlcRadioButton,
      @NonNull LinearLayout onboardingPaymentBusinessInfoSoleContainer,
      @NonNull RadioButton onboardingPaymentBusinessInfoSoleRadioButton,
      @NonNull TextInputEditText onboardingPaymentBusinessInfoSsn,
      @NonNull LinearLayout onboardingPaymentBusinessTypeContainer,
      @NonNull ScrollView onboardingPaymentScrollView,
      @NonNull ViewFlipper onboardingPaymentViewFlipper) {
    // The argument order must match the call in bind exactly. Many neighbouring parameters share a
    // type, so swapping two of them would still compile and silently bind the wrong widget to a
    // field.
    this.rootView = rootView;
    this.onboardingPayStepNumber = onboardingPayStepNumber;
    this.onboardingPaymentAddBankAccount = onboardingPaymentAddBankAccount;
    this.onboardingPaymentAddBankAccountInput = onboardingPaymentAddBankAccountInput;
    this.onboardingPaymentAddBankConfirmAccount = onboardingPaymentAddBankConfirmAccount;
    this.onboardingPaymentAddBankConfirmAccountInput = onboardingPaymentAddBankConfirmAccountInput;
    this.onboardingPaymentAddBankContainer = onboardingPaymentAddBankContainer;
    this.onboardingPaymentAddBankRouting = onboardingPaymentAddBankRouting;
    this.onboardingPaymentAddBankRoutingInput = onboardingPaymentAddBankRoutingInput;
    this.onboardingPaymentAddBankTermsCheckbox = onboardingPaymentAddBankTermsCheckbox;
    this.onboardingPaymentBillingInfoAddr1 = onboardingPaymentBillingInfoAddr1;
    this.onboardingPaymentBillingInfoAddr1Input = onboardingPaymentBillingInfoAddr1Input;
    this.onboardingPaymentBillingInfoAddr2 = onboardingPaymentBillingInfoAddr2;
    this.onboardingPaymentBillingInfoAddr2Input = onboardingPaymentBillingInfoAddr2Input;
    this.onboardingPaymentBillingInfoBusinessName = onboardingPaymentBillingInfoBusinessName;
    this.onboardingPaymentBillingInfoBusinessNameInput = onboardingPaymentBillingInfoBusinessNameInput;
    this.onboardingPaymentBillingInfoCity = onboardingPaymentBillingInfoCity;
    this.onboardingPaymentBillingInfoCityInput = onboardingPaymentBillingInfoCityInput;
    this.onboardingPaymentBillingInfoEmail = onboardingPaymentBillingInfoEmail;
    this.onboardingPaymentBillingInfoEmailInput = onboardingPaymentBillingInfoEmailInput;
    this.onboardingPaymentBillingInfoFirstName = onboardingPaymentBillingInfoFirstName;
    this.onboardingPaymentBillingInfoFirstNameInput = onboardingPaymentBillingInfoFirstNameInput;
    this.onboardingPaymentBillingInfoLastName = onboardingPaymentBillingInfoLastName;
    this.onboardingPaymentBillingInfoLastNameInput = onboardingPaymentBillingInfoLastNameInput;
    this.onboardingPaymentBillingInfoPhone = onboardingPaymentBillingInfoPhone;
    this.onboardingPaymentBillingInfoPhoneInput = onboardingPaymentBillingInfoPhoneInput;
    this.onboardingPaymentBillingInfoState = onboardingPaymentBillingInfoState;
    this.onboardingPaymentBillingInfoStateInput = onboardingPaymentBillingInfoStateInput;
    this.onboardingPaymentBillingInfoZip = onboardingPaymentBillingInfoZip;
    this.onboardingPaymentBillingInfoZipInput = onboardingPaymentBillingInfoZipInput;
    this.onboardingPaymentBusinessInfoDob = onboardingPaymentBusinessInfoDob;
    this.onboardingPaymentBusinessInfoDobClick = onboardingPaymentBusinessInfoDobClick;
    this.onboardingPaymentBusinessInfoEin = onboardingPaymentBusinessInfoEin;
    this.onboardingPaymentBusinessInfoLlcContainer = onboardingPaymentBusinessInfoLlcContainer;
    this.onboardingPaymentBusinessInfoLlcRadioButton = onboardingPaymentBusinessInfoLlcRadioButton;
    this.onboardingPaymentBusinessInfoSoleContainer = onboardingPaymentBusinessInfoSoleContainer;
    this.onboardingPaymentBusinessInfoSoleRadioButton = onboardingPaymentBusinessInfoSoleRadioButton;
    this.onboardingPaymentBusinessInfoSsn = onboardingPaymentBusinessInfoSsn;
    this.onboardingPaymentBusinessTypeContainer = onboardingPaymentBusinessTypeContainer;
    this.onboardingPaymentScrollView = onboardingPaymentScrollView;
    this.onboardingPaymentViewFlipper = onboardingPaymentViewFlipper;
  }

  /**
   * Returns the LinearLayout given to bind. It narrows the View return type declared by
   * ViewBinding, so callers need no cast when adding it to a container or using it as content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated tree has no parent and the root's layout
   * attributes are not resolved against any container.
   */
  @NonNull
  public static ViewOnboardingPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced to add the
   * root. When it is false, a non-null parent still supplies layout parameters for the inflated
   * root without attaching it.
   */
  @NonNull
  public static ViewOnboardingPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching the view, so it returns the inflated root
    // itself rather than the parent; the attach step is done by hand below.
    View root = inflater.inflate(R.layout.view_onboarding_payments, parent, false);
    // Adding happens before bind, so if bind then throws for a missing ID, the view remains in the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout missing any bound ID fails during inflation rather
    // than on a later field access.
    return bind(root);
  }

  /**
   * Also works on a view tree inflated elsewhere, as long as the argument is this layout's root: a
   * LinearLayout containing all 40 IDs looked up below.
   */
  @NonNull
  public static ViewOnboardingPaymentsBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one breaks out and its ID is reported.
    int id;
    // The labeled block is the failure path. Each lookup stores its ID in id before searching, so
    // a break leaves id equal to the ID that was not found. For example, if
    // onboardingPaymentAddBankRouting is absent, the first six lookups succeed, the seventh sets
    // id to R.id.onboardingPaymentAddBankRouting and breaks, and nothing is constructed.
    missingId: {
      id = R.id.onboardingPayStepNumber;
      // findChildViewById searches the views under rootView for the ID and returns null when none
      // matches. Its generic return type lets the result be assigned to the declared widget type
      // without a cast, so a view with the right ID but a different class fails here with a
      // ClassCastException.
      TextView onboardingPayStepNumber = ViewBindings.findChildViewById(rootView, id);
      // A null result is the only condition that leaves the block early. There is no retry or
      // fallback, and later IDs are not looked up.
      if (onboardingPayStepNumber == null) {
        break missingId;
      }

      // Lookups follow the same order as the fields and constructor parameters, sorted by ID name.
      // When several views are missing, only the first in this order is reported, so reordering
      // changes the message but not which layouts are accepted.
      id = R.id.onboardingPaymentAddBankAccount;
      TextInputEditText onboardingPaymentAddBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPaymentAddBankAccount == null) {
        break missingId;
      }

      id = R.id.onboardingPaymentAddBankAccountInput;
      TextInputLayout onboardingPaymentAddBankAccountInput = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPaymentAddBankAccountInput == null) {
        break missingId;
      }

      id = R.id.onboardingPaymentAddBankConfirmAccount;
      TextInputEditText onboardingPaymentAddBankConfirmAccount = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPaymentAddBankConfirmAccount == null) {
        break missingId;
      }

      id = R.id.onboardingPaymentAddBankConfirmAccountInput;
      TextInputLayout onboardingPaymentAddBankConfirmAccountInput = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPaymentAddBankConfirmAccountInput == null) {
        break missingId;
      }

      id = R.id.onboardingPaymentAddBankContainer;
      LinearLayout onboardingPaymentAddBankContainer = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPaymentAddBankContainer == null) {
        break missingId;
      }

      id = R.id.onboardingPaymentAddBankRouting;
      TextInputEditText onboardingPaymentAddBankRouting = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPaymentAddBankRouting == null) {
        break missingId;
      }

      id = R.id.onboardingPaymentAddBankRoutingInput;
      TextInputLayout onboardingPaymentAddBankRoutingInput = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPaymentAddBankRoutingInput == null) {
        break missingId;
      }

      // The checkbox is required like the text fields, so a layout without it cannot be bound even
      // if the caller never touches it.
      id = R.id.onboardingPaymentAddBankTermsCheckbox;
      CheckBox onboardingPaymentAddBankTermsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPaymentAddBankTermsCheckbox == null) {
        break missingId;
      }

      id = R.id.onboardingPaymentBillingInfoAddr1;
      TextInputEditText onboardingPaymentBillingInfoAddr1 = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPaymentBillingInfoAddr1 == null) {
        break missingId;
      }

      id = R.id.onboardingPaymentBillingInfoAddr1Input;
      TextInputLayout onboardingPaymentBillingInfoAddr1Input = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPaymentBillingInfoAddr1Input == null) {
        break missingId;
      }

      id = R.id.onboardingPaymentBillingInfoAddr2;
      TextInputEditText onboardingPaymentBillingInfoAddr2 = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPaymentBillingInfoAddr2 == null) {
        break missingId;
      }

      id = R.id.onboardingPaymentBillingInfoAddr2Input;
      TextInputLayout onboardingPaymentBillingInfoAddr2Input = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPaymentBillingInfoAddr2Input == null) {
        break missingId;
      }

      id = R.id.onboardingPaymentBillingInfoBusinessName;
      TextInputEditText onboardingPaymentBillingInfoBusinessName = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPaymentBillingInfoBusinessName == null) {
        break missingId;
      }

      id = R.id.onboardingPaymentBillingInfoBusinessNameInput;
      TextInputLayout onboardingPaymentBillingInfoBusinessNameInput = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPaymentBillingInfoBusinessNameInput == null) {
        break missingId;
      }

      id = R.id.onboardingPaymentBillingInfoCity;
      TextInputEditText onboardingPaymentBillingInfoCity = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPaymentBillingInfoCity == null) {
        break missingId;
      }

      id = R.id.onboardingPaymentBillingInfoCityInput;
      TextInputLayout onboardingPaymentBillingInfoCityInput = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPaymentBillingInfoCityInput == null) {
        break missingId;
      }

      id = R.id.onboardingPaymentBillingInfoEmail;
      TextInputEditText onboardingPaymentBillingInfoEmail = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPaymentBillingInfoEmail == null) {
        break missingId;
      }

      id = R.id.onboardingPaymentBillingInfoEmailInput;
      TextInputLayout onboardingPaymentBillingInfoEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPaymentBillingInfoEmailInput == null) {
        break missingId;
      }

      id = R.id.onboardingPaymentBillingInfoFirstName;
      TextInputEditText onboardingPaymentBillingInfoFirstName = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPaymentBillingInfoFirstName == null) {
        break missingId;
      }

      id = R.id.onboardingPaymentBillingInfoFirstNameInput;
      TextInputLayout onboardingPaymentBillingInfoFirstNameInput = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPaymentBillingInfoFirstNameInput == null) {
        break missingId;
      }

      id = R.id.onboardingPaymentBillingInfoLastName;
      TextInputEditText onboardingPaymentBillingInfoLastName = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPaymentBillingInfoLastName == null) {
        break missingId;
      }

      id = R.id.onboardingPaymentBillingInfoLastNameInput;
      TextInputLayout onboardingPaymentBillingInfoLastNameInput = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPaymentBillingInfoLastNameInput == null) {
        break missingId;
      }

      id = R.id.onboardingPaymentBillingInfoPhone;
      TextInputEditText onboardingPaymentBillingInfoPhone = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPaymentBillingInfoPhone == null) {
        break missingId;
      }

      id = R.id.onboardingPaymentBillingInfoPhoneInput;
      TextInputLayout onboardingPaymentBillingInfoPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPaymentBillingInfoPhoneInput == null) {
        break missingId;
      }

      id = R.id.onboardingPaymentBillingInfoState;
      TextInputEditText onboardingPaymentBillingInfoState = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPaymentBillingInfoState == null) {
        break missingId;
      }

      id = R.id.onboardingPaymentBillingInfoStateInput;
      TextInputLayout onboardingPaymentBillingInfoStateInput = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPaymentBillingInfoStateInput == null) {
        break missingId;
      }

      id = R.id.onboardingPaymentBillingInfoZip;
      TextInputEditText onboardingPaymentBillingInfoZip = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPaymentBillingInfoZip == null) {
        break missingId;
      }

      id = R.id.onboardingPaymentBillingInfoZipInput;
      TextInputLayout onboardingPaymentBillingInfoZipInput = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPaymentBillingInfoZipInput == null) {
        break missingId;
      }

      id = R.id.onboardingPaymentBusinessInfoDob;
      TextInputEditText onboardingPaymentBusinessInfoDob = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPaymentBusinessInfoDob == null) {
        break missingId;
      }

      // Looked up by its own ID, separately from the edit text before it, so both views must be
      // present for bind to succeed.
      id = R.id.onboardingPaymentBusinessInfoDobClick;
      FrameLayout onboardingPaymentBusinessInfoDobClick = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPaymentBusinessInfoDobClick == null) {
        break missingId;
      }

      id = R.id.onboardingPaymentBusinessInfoEin;
      TextInputEditText onboardingPaymentBusinessInfoEin = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPaymentBusinessInfoEin == null) {
        break missingId;
      }

      id = R.id.onboardingPaymentBusinessInfoLlcContainer;
      FrameLayout onboardingPaymentBusinessInfoLlcContainer = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPaymentBusinessInfoLlcContainer == null) {
        break missingId;
      }

      id = R.id.onboardingPaymentBusinessInfoLlcRadioButton;
      RadioButton onboardingPaymentBusinessInfoLlcRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPaymentBusinessInfoLlcRadioButton == null) {
        break missingId;
      }

      id = R.id.onboardingPaymentBusinessInfoSoleContainer;
      LinearLayout onboardingPaymentBusinessInfoSoleContainer = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPaymentBusinessInfoSoleContainer == null) {
        break missingId;
      }

      id = R.id.onboardingPaymentBusinessInfoSoleRadioButton;
      RadioButton onboardingPaymentBusinessInfoSoleRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPaymentBusinessInfoSoleRadioButton == null) {
        break missingId;
      }

      id = R.id.onboardingPaymentBusinessInfoSsn;
      TextInputEditText onboardingPaymentBusinessInfoSsn = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPaymentBusinessInfoSsn == null) {
        break missingId;
      }

      // Required independently of the two radio buttons and their containers looked up just before
      // it.
      id = R.id.onboardingPaymentBusinessTypeContainer;
      LinearLayout onboardingPaymentBusinessTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPaymentBusinessTypeContainer == null) {
        break missingId;
      }

      id = R.id.onboardingPaymentScrollView;
      ScrollView onboardingPaymentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPaymentScrollView == null) {
        break missingId;
      }

      // Last lookup. Getting past it means all 40 views were found, which is the only way to reach
      // the constructor.
      id = R.id.onboardingPaymentViewFlipper;
      ViewFlipper onboardingPaymentViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPaymentViewFlipper == null) {
        break missingId;
      }

      // The root cast happens only after every child was found. A root of the wrong type is
      // therefore reported as a ClassCastException only when all IDs are present; otherwise the
      // missing-ID error comes first.
      return new ViewOnboardingPaymentsBinding((LinearLayout) rootView, onboardingPayStepNumber,
          onboardingPaymentAddBankAccount, onboardingPaymentAddBankAccountInput,
          onboardingPaymentAddBankConfirmAccount, onboardingPaymentAddBankConfirmAccountInput,
          onboardingPaymentAddBankContainer, onboardingPaymentAddBankRouting,
          onboardingPaymentAddBankRoutingInput, onboardingPaymentAddBankTermsCheckbox,
          onboardingPaymentBillingInfoAddr1, onboardingPaymentBillingInfoAddr1Input,
          onboardingPaymentBillingInfoAddr2, onboardingPaymentBillingInfoAddr2Input,
          onboardingPaymentBillingInfoBusinessName, onboardingPaymentBillingInfoBusinessNameInput,
          onboardingPaymentBillingInfoCity, onboardingPaymentBillingInfoCityInput,
          onboardingPaymentBillingInfoEmail, onboardingPaymentBillingInfoEmailInput,
          onboardingPaymentBillingInfoFirstName, onboardingPaymentBillingInfoFirstNameInput,
          onboardingPaymentBillingInfoLastName, onboardingPaymentBillingInfoLastNameInput,
          onboardingPaymentBillingInfoPhone, onboardingPaymentBillingInfoPhoneInput,
          onboardingPaymentBillingInfoState, onboardingPaymentBillingInfoStateInput,
          onboardingPaymentBillingInfoZip, onboardingPaymentBillingInfoZipInput,
          onboardingPaymentBusinessInfoDob, onboardingPaymentBusinessInfoDobClick,
          onboardingPaymentBusinessInfoEin, onboardingPaymentBusinessInfoLlcContainer,
          onboardingPaymentBusinessInfoLlcRadioButton, onboardingPaymentBusinessInfoSoleContainer,
          onboardingPaymentBusinessInfoSoleRadioButton, onboardingPaymentBusinessInfoSsn,
          onboardingPaymentBusinessTypeContainer, onboardingPaymentScrollView,
          onboardingPaymentViewFlipper);
    }
    // Reached only through a break, with id still holding the failing ID. getResourceName turns it
    // into the resource's full name (package, type and entry) for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and both inflate overloads never
    // receive a null binding and need no null check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
