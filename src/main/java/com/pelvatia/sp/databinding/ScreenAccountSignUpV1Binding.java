/*
 * Binds the views of the screen_account_sign_up_v1 layout, which is inflated straight into a
 * parent supplied by the caller, so that parent becomes this binding's root. inflate adds the
 * layout's views to the parent and then passes the parent to bind. bind looks up fifteen views by
 * ID under that parent and stores each one in a final field. If any lookup finds nothing, no
 * binding is built and a NullPointerException naming the first missing ID is thrown. Callers must
 * therefore use inflate, or call bind on a view that already holds every listed ID.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class ScreenAccountSignUpV1Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView accountSignUpToolbarBackButton;

  @NonNull
  public final ScrollView accountSignupScrollview;

  @NonNull
  public final TextInputEditText accountSignupAddress;

  @NonNull
  public final TextInputEditText accountSignupCity;

  /**
   * An AutoCompleteTextView rather than a TextInputEditText, so it can offer suggestions from an
   * adapter. bind still requires it to exist, like every other field.
   */
  @NonNull
  public final AutoCompleteTextView accountSignupState;

  @NonNull
  public final TextInputEditText accountSignupZip;

  /**
   * TextInputLayout is the Material wrapper around an input and is a separate view from the email
   * edit text below. Hint and error text belong to the wrapper, and the typed text belongs to the
   * edit text.
   */
  @NonNull
  public final TextInputLayout accountSignupEmailLayout;

  @NonNull
  public final TextInputEditText accountSignupEmail;

  @NonNull
  public final TextInputEditText accountSignupPassword;

  /**
   * A LinearLayout container, not an input. bind only checks that it exists and never inspects its
   * children.
   */
  @NonNull
  public final LinearLayout accountSignupPasswordReq;

  @NonNull
  public final CheckBox accountSignupContactPrefs;

  @NonNull
  public final TextView accountSignupPolicy;

  @NonNull
  public final Button accountSignUpButton;

  @NonNull
  public final TextView accountSignupBusinessDesc;

  @NonNull
  public final ProgressBar progress;

  /**
   * Private so that instances come only from bind, which has already confirmed that every argument
   * was found and is non-null.
   */
  private ScreenAccountSignUpV1Binding(@NonNull View rootView, @NonNull ImageView accountSignUpToolbarBackButton, @NonNull ScrollView accountSignupScrollview, @NonNull TextInputEditText accountSignupAddress, @NonNull TextInputEditText accountSignupCity, @NonNull AutoCompleteTextView accountSignupState, @NonNull TextInputEditText accountSignupZip, @NonNull TextInputLayout accountSignupEmailLayout, @NonNull TextInputEditText accountSignupEmail, @NonNull TextInputEditText accountSignupPassword, @NonNull LinearLayout accountSignupPasswordReq, @NonNull CheckBox accountSignupContactPrefs, @NonNull TextView accountSignupPolicy, @NonNull Button accountSignUpButton, @NonNull TextView accountSignupBusinessDesc, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.accountSignUpToolbarBackButton = accountSignUpToolbarBackButton;
    this.accountSignupScrollview = accountSignupScrollview;
    this.accountSignupAddress = accountSignupAddress;
    this.accountSignupCity = accountSignupCity;
    this.accountSignupState = accountSignupState;
    this.accountSignupZip = accountSignupZip;
    this.accountSignupEmailLayout = accountSignupEmailLayout;
    this.accountSignupEmail = accountSignupEmail;
    this.accountSignupPassword = accountSignupPassword;
    this.accountSignupPasswordReq = accountSignupPasswordReq;
    this.accountSignupContactPrefs = accountSignupContactPrefs;
    this.accountSignupPolicy = accountSignupPolicy;
    this.accountSignUpButton = accountSignUpButton;
    this.accountSignupBusinessDesc = accountSignupBusinessDesc;
    this.progress = progress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenAccountSignUpV1Binding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails fast with the message "parent" before any inflation, because a null parent could not
    // receive the layout's views.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent and no attach flag, LayoutInflater attaches the inflated views to
    // parent. The lookups in bind therefore search parent itself.
    inflater.inflate(R.layout.screen_account_sign_up_v1, parent);
    return bind(parent);
  }

  @NonNull
  public static ScreenAccountSignUpV1Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives the break and can name
    // the missing view.
    int id;
    missingId: {
      id = R.id.account_sign_up_toolbar_back_button;
      ImageView accountSignUpToolbarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (accountSignUpToolbarBackButton == null) {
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

      id = R.id.account_signup_password;
      TextInputEditText accountSignupPassword = ViewBindings.findChildViewById(rootView, id);
      if (accountSignupPassword == null) {
        break missingId;
      }

      id = R.id.account_signup_password_req;
      LinearLayout accountSignupPasswordReq = ViewBindings.findChildViewById(rootView, id);
      if (accountSignupPasswordReq == null) {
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

      id = R.id.account_sign_up_button;
      Button accountSignUpButton = ViewBindings.findChildViewById(rootView, id);
      if (accountSignUpButton == null) {
        break missingId;
      }

      id = R.id.account_signup_business_desc;
      TextView accountSignupBusinessDesc = ViewBindings.findChildViewById(rootView, id);
      if (accountSignupBusinessDesc == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Reached only when every lookup above has succeeded, so each argument is non-null.
      return new ScreenAccountSignUpV1Binding(rootView, accountSignUpToolbarBackButton, accountSignupScrollview, accountSignupAddress, accountSignupCity, accountSignupState, accountSignupZip, accountSignupEmailLayout, accountSignupEmail, accountSignupPassword, accountSignupPasswordReq, accountSignupContactPrefs, accountSignupPolicy, accountSignUpButton, accountSignupBusinessDesc, progress);
    }
    // getResourceName returns the qualified name in package:type/entry form, so the message shows
    // a readable ID instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break. A successful pass returns from inside the block and never gets
    // here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
