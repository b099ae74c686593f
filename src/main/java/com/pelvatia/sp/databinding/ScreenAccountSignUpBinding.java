/*
 * Binds the 21 views of screen_account_sign_up by ID into final fields: a back button, title,
 * scroll view, address inputs, email and password inputs with their layouts, five requirement text
 * views, a checkbox, two text views, a button and a progress bar. inflate works differently from
 * the usual pattern: it always attaches the layout into the given parent and then binds against
 * that parent. getRoot therefore returns the caller's ViewGroup rather than a view created here.
 * bind walks the IDs in the fixed order of the fields and throws naming the first one it cannot
 * find.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.pelvatia.sp.R;

import java.util.Objects;

/**
 * Binding for screen_account_sign_up: one field per view with an ID, set once by bind.
 */
public final class ScreenAccountSignUpBinding implements ViewBinding {
  /**
   * Holds whatever View bind received; when created through inflate this is the parent ViewGroup,
   * not a view inflated from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView accountSignUpToolbarBackButton;

  @NonNull
  public final TextView accountSignupTitle;

  @NonNull
  public final ScrollView accountSignupScrollview;

  @NonNull
  public final TextInputEditText accountSignupAddress;

  @NonNull
  public final TextInputEditText accountSignupCity;

  @NonNull
  public final AutoCompleteTextView accountSignupState;

  @NonNull
  public final TextInputEditText accountSignupZip;

  /**
   * The TextInputLayout and the TextInputEditText for email have separate IDs and fields, so the
   * layout-level API such as setError can be reached apart from the text input.
   */
  @NonNull
  public final TextInputLayout accountSignupEmailLayout;

  @NonNull
  public final TextInputEditText accountSignupEmail;

  @NonNull
  public final TextInputLayout accountSignupPasswordLayout;

  @NonNull
  public final TextInputEditText accountSignupPassword;

  @NonNull
  public final TextView accountSignupReqTenChar;

  @NonNull
  public final TextView accountSignupReqOneLetter;

  @NonNull
  public final TextView accountSignupReqOneNumber;

  @NonNull
  public final TextView accountSignupReqSpecialChar;

  @NonNull
  public final TextView accountSignupReqNoTriple;

  @NonNull
  public final CheckBox accountSignupContactPrefs;

  @NonNull
  public final TextView accountSignupPolicy;

  @NonNull
  public final TextView accountSignupOverPhone;

  @NonNull
  public final Button accountSignUpButton;

  @NonNull
  public final ProgressBar progress;

  /**
   * Takes all 21 views in field order; only bind calls it, and only after every lookup has
   * succeeded, so no field is ever null.
   */
  private ScreenAccountSignUpBinding(@NonNull View rootView, @NonNull ImageView accountSignUpToolbarBackButton, @NonNull TextView accountSignupTitle, @NonNull ScrollView accountSignupScrollview, @NonNull TextInputEditText accountSignupAddress, @NonNull TextInputEditText accountSignupCity, @NonNull AutoCompleteTextView accountSignupState, @NonNull TextInputEditText accountSignupZip, @NonNull TextInputLayout accountSignupEmailLayout, @NonNull TextInputEditText accountSignupEmail, @NonNull TextInputLayout accountSignupPasswordLayout, @NonNull TextInputEditText accountSignupPassword, @NonNull TextView accountSignupReqTenChar, @NonNull TextView accountSignupReqOneLetter, @NonNull TextView accountSignupReqOneNumber, @NonNull TextView accountSignupReqSpecialChar, @NonNull TextView accountSignupReqNoTriple, @NonNull CheckBox accountSignupContactPrefs, @NonNull TextView accountSignupPolicy, @NonNull TextView accountSignupOverPhone, @NonNull Button accountSignUpButton, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.accountSignUpToolbarBackButton = accountSignUpToolbarBackButton;
    this.accountSignupTitle = accountSignupTitle;
    this.accountSignupScrollview = accountSignupScrollview;
    this.accountSignupAddress = accountSignupAddress;
    this.accountSignupCity = accountSignupCity;
    this.accountSignupState = accountSignupState;
    this.accountSignupZip = accountSignupZip;
    this.accountSignupEmailLayout = accountSignupEmailLayout;
    this.accountSignupEmail = accountSignupEmail;
    this.accountSignupPasswordLayout = accountSignupPasswordLayout;
    this.accountSignupPassword = accountSignupPassword;
    this.accountSignupReqTenChar = accountSignupReqTenChar;
    this.accountSignupReqOneLetter = accountSignupReqOneLetter;
    this.accountSignupReqOneNumber = accountSignupReqOneNumber;
    this.accountSignupReqSpecialChar = accountSignupReqSpecialChar;
    this.accountSignupReqNoTriple = accountSignupReqNoTriple;
    this.accountSignupContactPrefs = accountSignupContactPrefs;
    this.accountSignupPolicy = accountSignupPolicy;
    this.accountSignupOverPhone = accountSignupOverPhone;
    this.accountSignUpButton = accountSignUpButton;
    this.progress = progress;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the View handed to bind; after inflate that is the parent, which may also hold
    // children that were there before inflation.
    return rootView;
  }

  @NonNull
  public static ScreenAccountSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked before inflating, so a null parent fails at once with the message "parent" rather
    // than later inside bind.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout's views to parent and returns parent; the
    // result is ignored because bind is given parent directly.
    inflater.inflate(R.layout.screen_account_sign_up, parent);
    // Binding against parent means lookups cover every child of parent, not only the newly added
    // ones, so a matching ID among parent's existing children could be found instead.
    return bind(parent);
  }

  @NonNull
  public static ScreenAccountSignUpBinding bind(@NonNull View rootView) {
    int id;
    // Twenty-one lookups in field order, each storing its ID in id first; the first null breaks
    // out. Example: if everything through account_signup_email_layout is found but
    // account_signup_email is absent, id holds R.id.account_signup_email at the break and the
    // message ends with its package:id/account_signup_email name.
    missingId: {
      id = R.id.account_sign_up_toolbar_back_button;
      // A rootView that is not a ViewGroup has no children, so this first lookup already fails and
      // the error names account_sign_up_toolbar_back_button.
      ImageView accountSignUpToolbarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (accountSignUpToolbarBackButton == null) {
        break missingId;
      }

      id = R.id.account_signup_title;
      TextView accountSignupTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountSignupTitle == null) {
        break missingId;
      }

      id = R.id.account_signup_scrollview;
      ScrollView accountSignupScrollview = ViewBindings.findChildViewById(rootView, id);
      if (accountSignupScrollview == null) {
        break missingId;
      }

      id = R.id.account_signup_address;
      TextInputEditText accountSignupAddress = ViewBindings.findChildViewById(rootView, id);
      if (accountSignupAddress == null) {
        break missingId;
      }

      id = R.id.account_signup_city;
      TextInputEditText accountSignupCity = ViewBindings.findChildViewById(rootView, id);
      if (accountSignupCity == null) {
        break missingId;
      }

      id = R.id.account_signup_state;
      // The generic lookup result is cast on assignment, so a view with this ID that is not an
      // AutoCompleteTextView throws ClassCastException instead of taking the missing-ID path.
      AutoCompleteTextView accountSignupState = ViewBindings.findChildViewById(rootView, id);
      if (accountSignupState == null) {
        break missingId;
      }

      id = R.id.account_signup_zip;
      TextInputEditText accountSignupZip = ViewBindings.findChildViewById(rootView, id);
      if (accountSignupZip == null) {
        break missingId;
      }

      id = R.id.account_signup_email_layout;
      TextInputLayout accountSignupEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountSignupEmailLayout == null) {
        break missingId;
      }

      id = R.id.account_signup_email;
      TextInputEditText accountSignupEmail = ViewBindings.findChildViewById(rootView, id);
      if (accountSignupEmail == null) {
        break missingId;
      }

      id = R.id.account_signup_password_layout;
      TextInputLayout accountSignupPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountSignupPasswordLayout == null) {
        break missingId;
      }

      id = R.id.account_signup_password;
      TextInputEditText accountSignupPassword = ViewBindings.findChildViewById(rootView, id);
      if (accountSignupPassword == null) {
        break missingId;
      }

      id = R.id.account_signup_req_ten_char;
      TextView accountSignupReqTenChar = ViewBindings.findChildViewById(rootView, id);
      if (accountSignupReqTenChar == null) {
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

      id = R.id.account_signup_req_no_triple;
      TextView accountSignupReqNoTriple = ViewBindings.findChildViewById(rootView, id);
      if (accountSignupReqNoTriple == null) {
        break missingId;
      }

      id = R.id.account_signup_contact_prefs;
      CheckBox accountSignupContactPrefs = ViewBindings.findChildViewById(rootView, id);
      if (accountSignupContactPrefs == null) {
        break missingId;
      }

      id = R.id.account_signup_policy;
      TextView accountSignupPolicy = ViewBindings.findChildViewById(rootView, id);
      if (accountSignupPolicy == null) {
        break missingId;
      }

      id = R.id.account_signup_over_phone;
      TextView accountSignupOverPhone = ViewBindings.findChildViewById(rootView, id);
      if (accountSignupOverPhone == null) {
        break missingId;
      }

      id = R.id.account_sign_up_button;
      Button accountSignUpButton = ViewBindings.findChildViewById(rootView, id);
      if (accountSignUpButton == null) {
        break missingId;
      }

      // R.id.progress is the same ID that item_progress uses; the lookup only searches under
      // rootView, so it matches a bar inside this tree.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // rootView is passed without a cast, so bind accepts any View type as root; beyond wrong
      // view types, only missing IDs can make it fail.
      return new ScreenAccountSignUpBinding(rootView, accountSignUpToolbarBackButton, accountSignupTitle, accountSignupScrollview, accountSignupAddress, accountSignupCity, accountSignupState, accountSignupZip, accountSignupEmailLayout, accountSignupEmail, accountSignupPasswordLayout, accountSignupPassword, accountSignupReqTenChar, accountSignupReqOneLetter, accountSignupReqOneNumber, accountSignupReqSpecialChar, accountSignupReqNoTriple, accountSignupContactPrefs, accountSignupPolicy, accountSignupOverPhone, accountSignUpButton, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // When bind is reached from inflate, this exception is thrown after the layout's views have
    // already been added to parent, so they stay attached.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
