/*
 * Binds the v1 signup form layout: a back button, six Material text fields, a supporting text view
 * for the phone number, a sign-up button and a progress bar. inflate adds the layout's views to a
 * caller's parent and binds that parent as root. bind resolves the ten IDs in order and throws at
 * the first one it cannot find, naming it, so a returned binding never holds a null view.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.pelvatia.sp.R;
import java.util.Objects;

/**
 * Immutable once built. Every field is final and set only by the private constructor, which only
 * bind calls, so instances come from inflate or bind.
 */
public final class ScreenBusinessSignupV1Binding implements ViewBinding {
  /**
   * The view passed to bind; through inflate, this is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView businessSignupToolbarBackButton;

  @NonNull
  public final TextInputEditText businessSignupFirstName;

  @NonNull
  public final TextInputEditText businessSignupLastName;

  @NonNull
  public final TextInputEditText businessSignupBusinessName;

  @NonNull
  public final TextInputEditText businessSignupPhoneNumber;

  /**
   * A plain TextView, unlike the TextInputEditText fields around it, so only TextView APIs apply
   * to it.
   */
  @NonNull
  public final TextView businessSignupPhoneNumberSupport;

  @NonNull
  public final TextInputEditText businessSignupZip;

  @NonNull
  public final TextInputEditText businessSignupCategory;

  @NonNull
  public final Button businessSignUpButton;

  @NonNull
  public final ProgressBar progress;

  private ScreenBusinessSignupV1Binding(@NonNull View rootView, @NonNull ImageView businessSignupToolbarBackButton, @NonNull TextInputEditText businessSignupFirstName, @NonNull TextInputEditText businessSignupLastName, @NonNull TextInputEditText businessSignupBusinessName, @NonNull TextInputEditText businessSignupPhoneNumber, @NonNull TextView businessSignupPhoneNumberSupport, @NonNull TextInputEditText businessSignupZip, @NonNull TextInputEditText businessSignupCategory, @NonNull Button businessSignUpButton, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.businessSignupToolbarBackButton = businessSignupToolbarBackButton;
    this.businessSignupFirstName = businessSignupFirstName;
    this.businessSignupLastName = businessSignupLastName;
    this.businessSignupBusinessName = businessSignupBusinessName;
    this.businessSignupPhoneNumber = businessSignupPhoneNumber;
    this.businessSignupPhoneNumberSupport = businessSignupPhoneNumberSupport;
    this.businessSignupZip = businessSignupZip;
    this.businessSignupCategory = businessSignupCategory;
    this.businessSignUpButton = businessSignUpButton;
    this.progress = progress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenBusinessSignupV1Binding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails fast with the message parent. Without this check the inflater would produce views
    // attached nowhere, and bind would receive null.
    Objects.requireNonNull(parent, "parent");
    // Attaches the inflated views to parent because a non-null root is given; the next line, not
    // this call, decides which view is the binding's root.
    inflater.inflate(R.layout.screen_business_signup_v1, parent);
    return bind(parent);
  }

  @NonNull
  public static ScreenBusinessSignupV1Binding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so the code after the labeled block knows which lookup
    // failed.
    int id;
    missingId: {
      id = R.id.business_signup_toolbar_back_button;
      ImageView businessSignupToolbarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (businessSignupToolbarBackButton == null) {
        break missingId;
      }

      id = R.id.business_signup_first_name;
      TextInputEditText businessSignupFirstName = ViewBindings.findChildViewById(rootView, id);
      if (businessSignupFirstName == null) {
        break missingId;
      }

      id = R.id.business_signup_last_name;
      TextInputEditText businessSignupLastName = ViewBindings.findChildViewById(rootView, id);
      if (businessSignupLastName == null) {
        break missingId;
      }

      id = R.id.business_signup_business_name;
      TextInputEditText businessSignupBusinessName = ViewBindings.findChildViewById(rootView, id);
      if (businessSignupBusinessName == null) {
        break missingId;
      }

      id = R.id.business_signup_phone_number;
      TextInputEditText businessSignupPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (businessSignupPhoneNumber == null) {
        break missingId;
      }

      id = R.id.business_signup_phone_number_support;
      TextView businessSignupPhoneNumberSupport = ViewBindings.findChildViewById(rootView, id);
      if (businessSignupPhoneNumberSupport == null) {
        break missingId;
      }

      id = R.id.business_signup_zip;
      TextInputEditText businessSignupZip = ViewBindings.findChildViewById(rootView, id);
      if (businessSignupZip == null) {
        break missingId;
      }

      id = R.id.business_signup_category;
      TextInputEditText businessSignupCategory = ViewBindings.findChildViewById(rootView, id);
      if (businessSignupCategory == null) {
        break missingId;
      }

      // This button's ID is business_sign_up_button; a layout that uses another ID for it fails
      // here.
      id = R.id.business_sign_up_button;
      Button businessSignUpButton = ViewBindings.findChildViewById(rootView, id);
      if (businessSignUpButton == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Every reference is non-null at this point, which matches the @NonNull on each field.
      return new ScreenBusinessSignupV1Binding(rootView, businessSignupToolbarBackButton, businessSignupFirstName, businessSignupLastName, businessSignupBusinessName, businessSignupPhoneNumber, businessSignupPhoneNumberSupport, businessSignupZip, businessSignupCategory, businessSignUpButton, progress);
    }
    // Example: if the layout lacks business_signup_zip, the six earlier lookups succeed, id is
    // R.id.business_signup_zip, and the message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
