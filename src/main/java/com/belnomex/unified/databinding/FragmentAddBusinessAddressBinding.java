/*
 * Binds the fragment_add_business_address layout: a ConstraintLayout root with a toolbar back
 * ImageView, address, city, state, zip, email and password inputs each paired with a
 * TextInputLayout, a contact-preferences CheckBox, five requirement TextViews, a terms TextView, a
 * submit Button, a scroll container and a progress view. inflate builds the tree and passes it to
 * bind; bind looks up each child by ID in field declaration order, breaking to a single error path
 * on the first absent one. The constructor runs only after all lookups succeed, so every public
 * field of a returned binding refers to a view in the same tree.
 */
package com.belnomex.unified.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.unified.R;
import com.pelvatia.sp.ui.misc.MaterialProgressView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentAddBusinessAddressBinding implements ViewBinding {
  /**
   * Same object as contentMain; both come from casting the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView accountSignUpToolbarBackButton;

  @NonNull
  public final View accountSignUpToolbarView;

  @NonNull
  public final TextInputEditText accountSignupAddress;

  /**
   * Each TextInputLayout is looked up separately from its TextInputEditText; bind does not check
   * that one contains the other.
   */
  @NonNull
  public final TextInputLayout accountSignupAddressLayout;

  @NonNull
  public final TextInputEditText accountSignupCity;

  @NonNull
  public final TextInputLayout accountSignupCityLayout;

  @NonNull
  public final CheckBox accountSignupContactPrefs;

  @NonNull
  public final TextInputEditText accountSignupEmail;

  @NonNull
  public final TextInputLayout accountSignupEmailLayout;

  @NonNull
  public final TextView accountSignupOverPhone;

  @NonNull
  public final TextInputEditText accountSignupPassword;

  @NonNull
  public final TextInputLayout accountSignupPasswordLayout;

  /**
   * The five accountSignupReq TextViews are required like every other field; dropping any from the
   * layout makes bind throw.
   */
  @NonNull
  public final TextView accountSignupReqNoTriple;

  @NonNull
  public final TextView accountSignupReqOneLetter;

  @NonNull
  public final TextView accountSignupReqOneNumber;

  @NonNull
  public final TextView accountSignupReqSpecialChar;

  @NonNull
  public final TextView accountSignupReqTenChar;

  /**
   * The ScrollView and the LinearLayout scrollContent are separate lookups; bind does not check
   * that one nests in the other.
   */
  @NonNull
  public final ScrollView accountSignupScrollview;

  /**
   * Typed as AutoCompleteTextView, unlike the other text inputs, which are TextInputEditText; the
   * cast in bind enforces the class.
   */
  @NonNull
  public final AutoCompleteTextView accountSignupState;

  @NonNull
  public final TextInputLayout accountSignupStateLayout;

  @NonNull
  public final TextView accountSignupTermsOfService;

  @NonNull
  public final TextView accountSignupTitle;

  @NonNull
  public final TextInputEditText accountSignupZip;

  @NonNull
  public final TextInputLayout accountSignupZipLayout;

  /**
   * The submit Button, like every field, must exist for bind to succeed; a layout without it
   * cannot be bound by this class.
   */
  @NonNull
  public final Button accountSubmitButton;

  @NonNull
  public final ConstraintLayout content;

  /**
   * Filled by casting the root rather than by a child lookup, because the child search does not
   * include the root itself.
   */
  @NonNull
  public final ConstraintLayout contentMain;

  /**
   * Distinct from contentMain: footer_container is found by a child lookup, so it must lie below
   * the root.
   */
  @NonNull
  public final ConstraintLayout footerContainer;

  /**
   * MaterialProgressView comes from com.pelvatia.sp.ui.misc; a view with the progress ID of any
   * other class fails the cast in bind.
   */
  @NonNull
  public final MaterialProgressView progress;

  @NonNull
  public final LinearLayout scrollContent;

  /**
   * Private; bind is the only caller and passes each argument in field declaration order.
   */
  private FragmentAddBusinessAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView accountSignUpToolbarBackButton, @NonNull View accountSignUpToolbarView,
      @NonNull TextInputEditText accountSignupAddress,
      @NonNull TextInputLayout accountSignupAddressLayout,
      @NonNull TextInputEditText accountSignupCity, @NonNull TextInputLayout accountSignupCityLayout,
      @NonNull CheckBox accountSignupContactPrefs, @NonNull TextInputEditText accountSignupEmail,
      @NonNull TextInputLayout accountSignupEmailLayout,
      @NonNull TextView accountSignupOverPhone,
      @NonNull TextInputEditText accountSignupPassword,
      @NonNull TextInputLayout accountSignupPasswordLayout,
      @NonNull TextView accountSignupReqNoTriple, @NonNull TextView accountSignupReqOneLetter,
      @NonNull TextView accountSignupReqOneNumber, @NonNull TextView accountSignupReqSpecialChar,
      @NonNull TextView accountSignupReqTenChar, @NonNull ScrollView accountSignupScrollview,
      @NonNull AutoCompleteTextView accountSignupState,
      @NonNull TextInputLayout accountSignupStateLayout,
      @NonNull TextView accountSignupTermsOfService, @NonNull TextView accountSignupTitle,
      @NonNull TextInputEditText accountSignupZip, @NonNull TextInputLayout accountSignupZipLayout,
      @NonNull Button accountSubmitButton, @NonNull ConstraintLayout content,
      @NonNull ConstraintLayout contentMain, @NonNull ConstraintLayout footerContainer,
      @NonNull MaterialProgressView progress, @NonNull LinearLayout scrollContent) {
    // Plain field assignments; no view is inspected or changed, so constructing a binding has no
    // effect on the tree.
    this.rootView = rootView;
    this.accountSignUpToolbarBackButton = accountSignUpToolbarBackButton;
    this.accountSignUpToolbarView = accountSignUpToolbarView;
    this.accountSignupAddress = accountSignupAddress;
    this.accountSignupAddressLayout = accountSignupAddressLayout;
    this.accountSignupCity = accountSignupCity;
    this.accountSignupCityLayout = accountSignupCityLayout;
    this.accountSignupContactPrefs = accountSignupContactPrefs;
    this.accountSignupEmail = accountSignupEmail;
    this.accountSignupEmailLayout = accountSignupEmailLayout;
    this.accountSignupOverPhone = accountSignupOverPhone;
    this.accountSignupPassword = accountSignupPassword;
    this.accountSignupPasswordLayout = accountSignupPasswordLayout;
    this.accountSignupReqNoTriple = accountSignupReqNoTriple;
    this.accountSignupReqOneLetter = accountSignupReqOneLetter;
    this.accountSignupReqOneNumber = accountSignupReqOneNumber;
    this.accountSignupReqSpecialChar = accountSignupReqSpecialChar;
    this.accountSignupReqTenChar = accountSignupReqTenChar;
    this.accountSignupScrollview = accountSignupScrollview;
    this.accountSignupState = accountSignupState;
    this.accountSignupStateLayout = accountSignupStateLayout;
    this.accountSignupTermsOfService = accountSignupTermsOfService;
    this.accountSignupTitle = accountSignupTitle;
    this.accountSignupZip = accountSignupZip;
    this.accountSignupZipLayout = accountSignupZipLayout;
    this.accountSubmitButton = accountSubmitButton;
    this.content = content;
    this.contentMain = contentMain;
    this.footerContainer = footerContainer;
    this.progress = progress;
    this.scrollContent = scrollContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddBusinessAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddBusinessAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater attaching, leaving that to the addView below; a true attachToParent
    // with a null parent makes that call throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_add_business_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the freshly inflated root, so a missing ID here means the layout resource itself
    // lacks that view.
    return bind(root);
  }

  @NonNull
  public static FragmentAddBusinessAddressBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Twenty-nine child lookups run in field declaration order; the first null breaks out with id
    // set to that lookup's ID, so only one missing ID is reported per call. Example: if progress
    // and scroll_content are both absent, progress is reported because it is checked first.
    missingId: {
      id = R.id.account_sign_up_toolbar_back_button;
      // findChildViewById returns null when rootView is not a ViewGroup, so such a root fails here
      // and is reported under this first ID.
      ImageView accountSignUpToolbarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (accountSignUpToolbarBackButton == null) {
        break missingId;
      }

      id = R.id.account_sign_up_toolbar_view;
      // Typed as plain View, so any class with this ID passes; every other lookup casts its result
      // to the declared class on assignment and throws ClassCastException on a mismatch.
      View accountSignUpToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (accountSignUpToolbarView == null) {
        break missingId;
      }

      id = R.id.account_signup_address;
      // Text inputs are fetched as TextInputEditText; a plain EditText with this ID fails the
      // cast.
      TextInputEditText accountSignupAddress = ViewBindings.findChildViewById(rootView, id);
      if (accountSignupAddress == null) {
        break missingId;
      }

      id = R.id.account_signup_address_layout;
      TextInputLayout accountSignupAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountSignupAddressLayout == null) {
        break missingId;
      }

      id = R.id.account_signup_city;
      TextInputEditText accountSignupCity = ViewBindings.findChildViewById(rootView, id);
      if (accountSignupCity == null) {
        break missingId;
      }

      id = R.id.account_signup_city_layout;
      TextInputLayout accountSignupCityLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountSignupCityLayout == null) {
        break missingId;
      }

      id = R.id.account_signup_contact_prefs;
      // A view of another class with this ID, such as a plain TextView, throws ClassCastException
      // here instead of reaching the missing-ID path.
      CheckBox accountSignupContactPrefs = ViewBindings.findChildViewById(rootView, id);
      if (accountSignupContactPrefs == null) {
        break missingId;
      }

      id = R.id.account_signup_email;
      TextInputEditText accountSignupEmail = ViewBindings.findChildViewById(rootView, id);
      if (accountSignupEmail == null) {
        break missingId;
      }

      id = R.id.account_signup_email_layout;
      TextInputLayout accountSignupEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountSignupEmailLayout == null) {
        break missingId;
      }

      id = R.id.account_signup_over_phone;
      TextView accountSignupOverPhone = ViewBindings.findChildViewById(rootView, id);
      if (accountSignupOverPhone == null) {
        break missingId;
      }

      id = R.id.account_signup_password;
      TextInputEditText accountSignupPassword = ViewBindings.findChildViewById(rootView, id);
      if (accountSignupPassword == null) {
        break missingId;
      }

      id = R.id.account_signup_password_layout;
      TextInputLayout accountSignupPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountSignupPasswordLayout == null) {
        break missingId;
      }

      id = R.id.account_signup_req_no_triple;
      TextView accountSignupReqNoTriple = ViewBindings.findChildViewById(rootView, id);
      if (accountSignupReqNoTriple == null) {
        break missingId;
      }

      id = R.id.account_signup_req_one_letter;
      TextView accountSignupReqOneLetter = ViewBindings.findChildViewById(rootView, id);
      if (accountSignupReqOneLetter == null) {
        break missingId;
      }

      id = R.id.account_signup_req_one_number;
      TextView accountSignupReqOneNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountSignupReqOneNumber == null) {
        break missingId;
      }

      id = R.id.account_signup_req_special_char;
      TextView accountSignupReqSpecialChar = ViewBindings.findChildViewById(rootView, id);
      if (accountSignupReqSpecialChar == null) {
        break missingId;
      }

      id = R.id.account_signup_req_ten_char;
      TextView accountSignupReqTenChar = ViewBindings.findChildViewById(rootView, id);
      if (accountSignupReqTenChar == null) {
        break missingId;
      }

      id = R.id.account_signup_scrollview;
      ScrollView accountSignupScrollview = ViewBindings.findChildViewById(rootView, id);
      if (accountSignupScrollview == null) {
        break missingId;
      }

      id = R.id.account_signup_state;
      // The state field must be an AutoCompleteTextView or subclass; a TextInputEditText with this
      // ID fails the cast.
      AutoCompleteTextView accountSignupState = ViewBindings.findChildViewById(rootView, id);
      if (accountSignupState == null) {
        break missingId;
      }

      id = R.id.account_signup_state_layout;
      TextInputLayout accountSignupStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountSignupStateLayout == null) {
        break missingId;
      }

      id = R.id.account_signup_terms_of_service;
      TextView accountSignupTermsOfService = ViewBindings.findChildViewById(rootView, id);
      if (accountSignupTermsOfService == null) {
        break missingId;
      }

      id = R.id.account_signup_title;
      // bind treats every field as required; this binding has no optional views.
      TextView accountSignupTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountSignupTitle == null) {
        break missingId;
      }

      id = R.id.account_signup_zip;
      TextInputEditText accountSignupZip = ViewBindings.findChildViewById(rootView, id);
      if (accountSignupZip == null) {
        break missingId;
      }

      id = R.id.account_signup_zip_layout;
      TextInputLayout accountSignupZipLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountSignupZipLayout == null) {
        break missingId;
      }

      id = R.id.account_submit_button;
      // Any Button subclass satisfies this cast.
      Button accountSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (accountSubmitButton == null) {
        break missingId;
      }

      id = R.id.content;
      // content and contentMain are both ConstraintLayout, but only content is searched for;
      // contentMain is the root itself.
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // This cast sits between lookups but does not change id, so a failure after it still reports
      // the right ID; a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout contentMain = (ConstraintLayout) rootView;

      id = R.id.footer_container;
      ConstraintLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      // Null only when no descendant has the progress ID; this is the second-to-last check, so an
      // absent progress view hides whether scroll_content exists.
      MaterialProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      // Last lookup; passing it means all twenty-nine IDs resolved.
      LinearLayout scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; contentMain and the first argument are
      // the same view.
      return new FragmentAddBusinessAddressBinding((ConstraintLayout) rootView,
          accountSignUpToolbarBackButton, accountSignUpToolbarView, accountSignupAddress,
          accountSignupAddressLayout, accountSignupCity, accountSignupCityLayout,
          accountSignupContactPrefs, accountSignupEmail, accountSignupEmailLayout,
          accountSignupOverPhone, accountSignupPassword, accountSignupPasswordLayout,
          accountSignupReqNoTriple, accountSignupReqOneLetter, accountSignupReqOneNumber,
          accountSignupReqSpecialChar, accountSignupReqTenChar, accountSignupScrollview,
          accountSignupState, accountSignupStateLayout, accountSignupTermsOfService,
          accountSignupTitle, accountSignupZip, accountSignupZipLayout, accountSubmitButton, content,
          contentMain, footerContainer, progress, scrollContent);
    }
    // id still holds the ID that was not found. getResourceName returns package:type/entry, e.g.
    // com.belnomex.unified:id/footer_container, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
