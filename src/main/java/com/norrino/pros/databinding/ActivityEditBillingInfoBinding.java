/*
 * Binds the billing-info edit layout to typed fields: a nested toolbar binding, ten text inputs
 * each paired with its TextInputLayout, and a next button. Callers get an instance from either
 * inflate overload, which always ends in bind, or by calling bind on a root they inflated
 * themselves. bind checks 22 ids under the root one after another and throws on the first one
 * missing. The private constructor runs only after every lookup has returned a view, so no field
 * of a returned binding is ever null.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norrino.pros.R;

public final class ActivityEditBillingInfoBinding implements ViewBinding {
  /**
   * Declared as LinearLayout because bind casts the inflated root to that type, and getRoot
   * returns it with that narrower type instead of a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding built from the view with id main_toolbar, not that view itself.
   */
  @NonNull
  public final NavigationToolbarBinding mainToolbar;

  /**
   * Each billing field comes as a pair: the TextInputEditText holding the text and the
   * TextInputLayout whose id adds Input. The two are separate lookups, so bind checks that both
   * exist under the root but not that one is nested in the other.
   */
  @NonNull
  public final TextInputEditText paymentBillingInfoAddr1;

  @NonNull
  public final TextInputLayout paymentBillingInfoAddr1Input;

  @NonNull
  public final TextInputEditText paymentBillingInfoAddr2;

  @NonNull
  public final TextInputLayout paymentBillingInfoAddr2Input;

  @NonNull
  public final TextInputEditText paymentBillingInfoBusinessName;

  @NonNull
  public final TextInputLayout paymentBillingInfoBusinessNameInput;

  @NonNull
  public final TextInputEditText paymentBillingInfoCity;

  @NonNull
  public final TextInputLayout paymentBillingInfoCityInput;

  @NonNull
  public final TextInputEditText paymentBillingInfoEmail;

  @NonNull
  public final TextInputLayout paymentBillingInfoEmailInput;

  @NonNull
  public final TextInputEditText paymentBillingInfoFirstName;

  @NonNull
  public final TextInputLayout paymentBillingInfoFirstNameInput;

  @NonNull
  public final TextInputEditText paymentBillingInfoLastName;

  @NonNull
  public final TextInputLayout paymentBillingInfoLastNameInput;

  @NonNull
  public final TextInputEditText paymentBillingInfoPhone;

  @NonNull
  public final TextInputLayout paymentBillingInfoPhoneInput;

  @NonNull
  public final TextInputEditText paymentBillingInfoState;

  @NonNull
  public final TextInputLayout paymentBillingInfoStateInput;

  @NonNull
  public final TextInputEditText paymentBillingInfoZip;

  @NonNull
  public final TextInputLayout paymentBillingInfoZipInput;

  /**
   * The only plain Button in this binding and the last id looked up in bind, so its absence is
   * reported only when all 21 earlier views were found.
   */
  @NonNull
  public final Button paymentBusinessInfoNextButton;

  /**
   * Private, so instances come only from bind, which passes each argument after its lookup
   * returned non-null. Many parameters share a type, so swapping two of the same type, such as the
   * city and state inputs, still compiles but wires the wrong view to a field; the order must
   * match the call at the end of bind.
   */
  private ActivityEditBillingInfoBinding(@NonNull LinearLayout rootView,
      @NonNull NavigationToolbarBinding mainToolbar,
      @NonNull TextInputEditText paymentBillingInfoAddr1,
      @NonNull TextInputLayout paymentBillingInfoAddr1Input,
      @NonNull TextInputEditText paymentBillingInfoAddr2,
      @NonNull TextInputLayout paymentBillingInfoAddr2Input,
      @NonNull TextInputEditText paymentBillingInfoBusinessName,
      @NonNull TextInputLayout paymentBillingInfoBusinessNameInput,
      @NonNull TextInputEditText paymentBillingInfoCity,
      @NonNull TextInputLayout paymentBillingInfoCityInput,
      @NonNull TextInputEditText paymentBillingInfoEmail,
      @NonNull TextInputLayout paymentBillingInfoEmailInput,
      @NonNull TextInputEditText paymentBillingInfoFirstName,
      @NonNull TextInputLayout paymentBillingInfoFirstNameInput,
      @NonNull TextInputEditText paymentBillingInfoLastName,
      @NonNull TextInputLayout paymentBillingInfoLastNameInput,
      @NonNull TextInputEditText paymentBillingInfoPhone,
      @NonNull TextInputLayout paymentBillingInfoPhoneInput,
      @NonNull TextInputEditText paymentBillingInfoState,
      @NonNull TextInputLayout paymentBillingInfoStateInput,
      @NonNull TextInputEditText paymentBillingInfoZip,
      @NonNull TextInputLayout paymentBillingInfoZipInput,
      @NonNull Button paymentBusinessInfoNextButton) {
    this.rootView = rootView;
    this.mainToolbar = mainToolbar;
    this.paymentBillingInfoAddr1 = paymentBillingInfoAddr1;
    this.paymentBillingInfoAddr1Input = paymentBillingInfoAddr1Input;
    this.paymentBillingInfoAddr2 = paymentBillingInfoAddr2;
    this.paymentBillingInfoAddr2Input = paymentBillingInfoAddr2Input;
    this.paymentBillingInfoBusinessName = paymentBillingInfoBusinessName;
    this.paymentBillingInfoBusinessNameInput = paymentBillingInfoBusinessNameInput;
    this.paymentBillingInfoCity = paymentBillingInfoCity;
    this.paymentBillingInfoCityInput = paymentBillingInfoCityInput;
    this.paymentBillingInfoEmail = paymentBillingInfoEmail;
    this.paymentBillingInfoEmailInput = paymentBillingInfoEmailInput;
    this.paymentBillingInfoFirstName = paymentBillingInfoFirstName;
    this.paymentBillingInfoFirstNameInput = paymentBillingInfoFirstNameInput;
    this.paymentBillingInfoLastName = paymentBillingInfoLastName;
    this.paymentBillingInfoLastNameInput = paymentBillingInfoLastNameInput;
    this.paymentBillingInfoPhone = paymentBillingInfoPhone;
    this.paymentBillingInfoPhoneInput = paymentBillingInfoPhoneInput;
    this.paymentBillingInfoState = paymentBillingInfoState;
    this.paymentBillingInfoStateInput = paymentBillingInfoStateInput;
    this.paymentBillingInfoZip = paymentBillingInfoZip;
    this.paymentBillingInfoZipInput = paymentBillingInfoZipInput;
    this.paymentBusinessInfoNextButton = paymentBusinessInfoNextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditBillingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to build parameters from,
    // and the root is never attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditBillingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the explicit addView below rather than by the inflater, so a true
    // attachToParent with a null parent fails at that call.
    View root = inflater.inflate(R.layout.activity_edit_billing_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required child is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityEditBillingInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // All 22 ids are checked in alphabetical order of field name, and any null result breaks out
    // of this block to the throw below. When several views are missing, only the first in that
    // order is reported: with both paymentBillingInfoCity and paymentBillingInfoZip absent, the
    // message names the city id.
    missingId: {
      id = R.id.main_toolbar;
      View mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }
      // The toolbar view is confirmed present before it is passed to
      // NavigationToolbarBinding.bind, and that call completes before any payment field is looked
      // up.
      NavigationToolbarBinding binding_mainToolbar = NavigationToolbarBinding.bind(mainToolbar);

      // From here each edit text is looked up just before its Input layout, in the same order as
      // the constructor's parameters.
      id = R.id.paymentBillingInfoAddr1;
      TextInputEditText paymentBillingInfoAddr1 = ViewBindings.findChildViewById(rootView, id);
      if (paymentBillingInfoAddr1 == null) {
        break missingId;
      }

      id = R.id.paymentBillingInfoAddr1Input;
      TextInputLayout paymentBillingInfoAddr1Input = ViewBindings.findChildViewById(rootView, id);
      if (paymentBillingInfoAddr1Input == null) {
        break missingId;
      }

      id = R.id.paymentBillingInfoAddr2;
      TextInputEditText paymentBillingInfoAddr2 = ViewBindings.findChildViewById(rootView, id);
      if (paymentBillingInfoAddr2 == null) {
        break missingId;
      }

      id = R.id.paymentBillingInfoAddr2Input;
      TextInputLayout paymentBillingInfoAddr2Input = ViewBindings.findChildViewById(rootView, id);
      if (paymentBillingInfoAddr2Input == null) {
        break missingId;
      }

      id = R.id.paymentBillingInfoBusinessName;
      TextInputEditText paymentBillingInfoBusinessName = ViewBindings.findChildViewById(rootView, id);
      if (paymentBillingInfoBusinessName == null) {
        break missingId;
      }

      id = R.id.paymentBillingInfoBusinessNameInput;
      TextInputLayout paymentBillingInfoBusinessNameInput = ViewBindings.findChildViewById(rootView, id);
      if (paymentBillingInfoBusinessNameInput == null) {
        break missingId;
      }

      id = R.id.paymentBillingInfoCity;
      TextInputEditText paymentBillingInfoCity = ViewBindings.findChildViewById(rootView, id);
      if (paymentBillingInfoCity == null) {
        break missingId;
      }

      id = R.id.paymentBillingInfoCityInput;
      TextInputLayout paymentBillingInfoCityInput = ViewBindings.findChildViewById(rootView, id);
      if (paymentBillingInfoCityInput == null) {
        break missingId;
      }

      id = R.id.paymentBillingInfoEmail;
      TextInputEditText paymentBillingInfoEmail = ViewBindings.findChildViewById(rootView, id);
      if (paymentBillingInfoEmail == null) {
        break missingId;
      }

      id = R.id.paymentBillingInfoEmailInput;
      TextInputLayout paymentBillingInfoEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (paymentBillingInfoEmailInput == null) {
        break missingId;
      }

      id = R.id.paymentBillingInfoFirstName;
      TextInputEditText paymentBillingInfoFirstName = ViewBindings.findChildViewById(rootView, id);
      if (paymentBillingInfoFirstName == null) {
        break missingId;
      }

      id = R.id.paymentBillingInfoFirstNameInput;
      TextInputLayout paymentBillingInfoFirstNameInput = ViewBindings.findChildViewById(rootView, id);
      if (paymentBillingInfoFirstNameInput == null) {
        break missingId;
      }

      id = R.id.paymentBillingInfoLastName;
      TextInputEditText paymentBillingInfoLastName = ViewBindings.findChildViewById(rootView, id);
      if (paymentBillingInfoLastName == null) {
        break missingId;
      }

      id = R.id.paymentBillingInfoLastNameInput;
      TextInputLayout paymentBillingInfoLastNameInput = ViewBindings.findChildViewById(rootView, id);
      if (paymentBillingInfoLastNameInput == null) {
        break missingId;
      }

      id = R.id.paymentBillingInfoPhone;
      TextInputEditText paymentBillingInfoPhone = ViewBindings.findChildViewById(rootView, id);
      if (paymentBillingInfoPhone == null) {
        break missingId;
      }

      id = R.id.paymentBillingInfoPhoneInput;
      TextInputLayout paymentBillingInfoPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (paymentBillingInfoPhoneInput == null) {
        break missingId;
      }

      id = R.id.paymentBillingInfoState;
      TextInputEditText paymentBillingInfoState = ViewBindings.findChildViewById(rootView, id);
      if (paymentBillingInfoState == null) {
        break missingId;
      }

      id = R.id.paymentBillingInfoStateInput;
      TextInputLayout paymentBillingInfoStateInput = ViewBindings.findChildViewById(rootView, id);
      if (paymentBillingInfoStateInput == null) {
        break missingId;
      }

      id = R.id.paymentBillingInfoZip;
      TextInputEditText paymentBillingInfoZip = ViewBindings.findChildViewById(rootView, id);
      if (paymentBillingInfoZip == null) {
        break missingId;
      }

      id = R.id.paymentBillingInfoZipInput;
      TextInputLayout paymentBillingInfoZipInput = ViewBindings.findChildViewById(rootView, id);
      if (paymentBillingInfoZipInput == null) {
        break missingId;
      }

      id = R.id.paymentBusinessInfoNextButton;
      Button paymentBusinessInfoNextButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentBusinessInfoNextButton == null) {
        break missingId;
      }

      // Reached only after all 22 lookups succeed; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ActivityEditBillingInfoBinding((LinearLayout) rootView, binding_mainToolbar,
          paymentBillingInfoAddr1, paymentBillingInfoAddr1Input, paymentBillingInfoAddr2,
          paymentBillingInfoAddr2Input, paymentBillingInfoBusinessName,
          paymentBillingInfoBusinessNameInput, paymentBillingInfoCity, paymentBillingInfoCityInput,
          paymentBillingInfoEmail, paymentBillingInfoEmailInput, paymentBillingInfoFirstName,
          paymentBillingInfoFirstNameInput, paymentBillingInfoLastName,
          paymentBillingInfoLastNameInput, paymentBillingInfoPhone, paymentBillingInfoPhoneInput,
          paymentBillingInfoState, paymentBillingInfoStateInput, paymentBillingInfoZip,
          paymentBillingInfoZipInput, paymentBusinessInfoNextButton);
    }
    // The id still holds the last lookup attempted, the one that returned null, and
    // getResourceName renders it as package:type/entry, so a missing zip layout yields a message
    // ending in id/paymentBillingInfoZipInput.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a binding with some fields
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
