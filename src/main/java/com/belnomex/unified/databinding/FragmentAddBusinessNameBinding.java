/*
 * Wraps the inflated add-business-name form layout and holds typed references to its text-input
 * fields, their TextInputLayouts, the save button, toolbar pieces, scroll container and progress
 * view. Creation follows one path. An inflate method loads the layout and passes its root to bind,
 * or bind is called on an existing view, and bind finds each child by id before the private
 * constructor stores them all. The root is stored twice, as rootView behind getRoot and as the
 * public contentMain field, so both refer to the same ConstraintLayout. Every reference is final
 * and set once.
 */
package com.belnomex.unified.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class FragmentAddBusinessNameBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it is the same object as contentMain.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button businessSignUpSaveButton;

  @NonNull
  public final TextInputEditText businessSignupBusinessName;

  @NonNull
  public final TextInputLayout businessSignupBusinessNameLayout;

  @NonNull
  public final TextInputEditText businessSignupCategory;

  @NonNull
  public final TextInputLayout businessSignupCategoryLayout;

  @NonNull
  public final TextView businessSignupDetails;

  @NonNull
  public final TextInputEditText businessSignupFirstName;

  @NonNull
  public final TextInputLayout businessSignupFirstNameLayout;

  @NonNull
  public final TextInputEditText businessSignupLastName;

  @NonNull
  public final TextInputLayout businessSignupLastNameLayout;

  @NonNull
  public final TextView businessSignupOverPhone;

  @NonNull
  public final TextInputEditText businessSignupPhoneNumber;

  @NonNull
  public final TextInputLayout businessSignupPhoneNumberLayout;

  @NonNull
  public final TextView businessSignupTitle;

  @NonNull
  public final ImageView businessSignupToolbarBackButton;

  /**
   * Typed as plain View, so bind accepts any view type under this id, and callers get only View
   * methods unless they cast.
   */
  @NonNull
  public final View businessSignupToolbarView;

  @NonNull
  public final TextInputEditText businessSignupZip;

  @NonNull
  public final TextInputLayout businessSignupZipLayout;

  @NonNull
  public final ConstraintLayout content;

  /**
   * Not found by id: bind fills it with the root view itself, so it is the object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout contentMain;

  @NonNull
  public final MaterialProgressView progress;

  @NonNull
  public final LinearLayout scrollContent;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Private, so bind is the only caller. Many parameters share a type, for example five
   * TextInputEditText and five TextInputLayout, so swapping two arguments in the call at the end
   * of bind would still compile but would store the wrong views.
   */
  private FragmentAddBusinessNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button businessSignUpSaveButton,
      @NonNull TextInputEditText businessSignupBusinessName,
      @NonNull TextInputLayout businessSignupBusinessNameLayout,
      @NonNull TextInputEditText businessSignupCategory,
      @NonNull TextInputLayout businessSignupCategoryLayout,
      @NonNull TextView businessSignupDetails,
      @NonNull TextInputEditText businessSignupFirstName,
      @NonNull TextInputLayout businessSignupFirstNameLayout,
      @NonNull TextInputEditText businessSignupLastName,
      @NonNull TextInputLayout businessSignupLastNameLayout,
      @NonNull TextView businessSignupOverPhone,
      @NonNull TextInputEditText businessSignupPhoneNumber,
      @NonNull TextInputLayout businessSignupPhoneNumberLayout,
      @NonNull TextView businessSignupTitle, @NonNull ImageView businessSignupToolbarBackButton,
      @NonNull View businessSignupToolbarView, @NonNull TextInputEditText businessSignupZip,
      @NonNull TextInputLayout businessSignupZipLayout, @NonNull ConstraintLayout content,
      @NonNull ConstraintLayout contentMain, @NonNull MaterialProgressView progress,
      @NonNull LinearLayout scrollContent, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.businessSignUpSaveButton = businessSignUpSaveButton;
    this.businessSignupBusinessName = businessSignupBusinessName;
    this.businessSignupBusinessNameLayout = businessSignupBusinessNameLayout;
    this.businessSignupCategory = businessSignupCategory;
    this.businessSignupCategoryLayout = businessSignupCategoryLayout;
    this.businessSignupDetails = businessSignupDetails;
    this.businessSignupFirstName = businessSignupFirstName;
    this.businessSignupFirstNameLayout = businessSignupFirstNameLayout;
    this.businessSignupLastName = businessSignupLastName;
    this.businessSignupLastNameLayout = businessSignupLastNameLayout;
    this.businessSignupOverPhone = businessSignupOverPhone;
    this.businessSignupPhoneNumber = businessSignupPhoneNumber;
    this.businessSignupPhoneNumberLayout = businessSignupPhoneNumberLayout;
    this.businessSignupTitle = businessSignupTitle;
    this.businessSignupToolbarBackButton = businessSignupToolbarBackButton;
    this.businessSignupToolbarView = businessSignupToolbarView;
    this.businessSignupZip = businessSignupZip;
    this.businessSignupZipLayout = businessSignupZipLayout;
    this.content = content;
    this.contentMain = contentMain;
    this.progress = progress;
    this.scrollContent = scrollContent;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddBusinessNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddBusinessNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater, which keeps the returned view as the
    // layout's root rather than the parent; attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_add_business_name, parent, false);
    // When this is true, parent must not be null, because addView is called on it directly and a
    // null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddBusinessNameBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to the error below.
    int id;
    // id is written before each of the twenty-two lookups, so after a break it names the view that
    // was missing. For example, if the zip field is absent, id ends as R.id.business_signup_zip
    // and that id is reported. When more than one view is missing, only the first in this order is
    // named.
    missingId: {
      id = R.id.business_sign_up_save_button;
      Button businessSignUpSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (businessSignUpSaveButton == null) {
        break missingId;
      }

      id = R.id.business_signup_business_name;
      TextInputEditText businessSignupBusinessName = ViewBindings.findChildViewById(rootView, id);
      if (businessSignupBusinessName == null) {
        break missingId;
      }

      id = R.id.business_signup_business_name_layout;
      TextInputLayout businessSignupBusinessNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (businessSignupBusinessNameLayout == null) {
        break missingId;
      }

      id = R.id.business_signup_category;
      TextInputEditText businessSignupCategory = ViewBindings.findChildViewById(rootView, id);
      if (businessSignupCategory == null) {
        break missingId;
      }

      id = R.id.business_signup_category_layout;
      TextInputLayout businessSignupCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (businessSignupCategoryLayout == null) {
        break missingId;
      }

      id = R.id.business_signup_details;
      TextView businessSignupDetails = ViewBindings.findChildViewById(rootView, id);
      if (businessSignupDetails == null) {
        break missingId;
      }

      id = R.id.business_signup_first_name;
      TextInputEditText businessSignupFirstName = ViewBindings.findChildViewById(rootView, id);
      if (businessSignupFirstName == null) {
        break missingId;
      }

      id = R.id.business_signup_first_name_layout;
      TextInputLayout businessSignupFirstNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (businessSignupFirstNameLayout == null) {
        break missingId;
      }

      id = R.id.business_signup_last_name;
      TextInputEditText businessSignupLastName = ViewBindings.findChildViewById(rootView, id);
      if (businessSignupLastName == null) {
        break missingId;
      }

      id = R.id.business_signup_last_name_layout;
      TextInputLayout businessSignupLastNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (businessSignupLastNameLayout == null) {
        break missingId;
      }

      id = R.id.business_signup_over_phone;
      TextView businessSignupOverPhone = ViewBindings.findChildViewById(rootView, id);
      if (businessSignupOverPhone == null) {
        break missingId;
      }

      id = R.id.business_signup_phone_number;
      TextInputEditText businessSignupPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (businessSignupPhoneNumber == null) {
        break missingId;
      }

      id = R.id.business_signup_phone_number_layout;
      TextInputLayout businessSignupPhoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (businessSignupPhoneNumberLayout == null) {
        break missingId;
      }

      id = R.id.business_signup_title;
      TextView businessSignupTitle = ViewBindings.findChildViewById(rootView, id);
      if (businessSignupTitle == null) {
        break missingId;
      }

      id = R.id.business_signup_toolbar_back_button;
      ImageView businessSignupToolbarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (businessSignupToolbarBackButton == null) {
        break missingId;
      }

      id = R.id.business_signup_toolbar_view;
      View businessSignupToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (businessSignupToolbarView == null) {
        break missingId;
      }

      id = R.id.business_signup_zip;
      TextInputEditText businessSignupZip = ViewBindings.findChildViewById(rootView, id);
      if (businessSignupZip == null) {
        break missingId;
      }

      id = R.id.business_signup_zip_layout;
      TextInputLayout businessSignupZipLayout = ViewBindings.findChildViewById(rootView, id);
      if (businessSignupZipLayout == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The root itself becomes contentMain without a lookup, so id still holds R.id.content at
      // this point. The cast runs before the last three lookups: a root that is not a
      // ConstraintLayout throws a ClassCastException here, even if progress, scroll_content or
      // scroll_view is also missing.
      ConstraintLayout contentMain = (ConstraintLayout) rootView;

      id = R.id.progress;
      MaterialProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      LinearLayout scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The first argument and contentMain are the same cast root, and the argument order must
      // match the constructor's parameter order exactly.
      return new FragmentAddBusinessNameBinding((ConstraintLayout) rootView, businessSignUpSaveButton,
          businessSignupBusinessName, businessSignupBusinessNameLayout, businessSignupCategory,
          businessSignupCategoryLayout, businessSignupDetails, businessSignupFirstName,
          businessSignupFirstNameLayout, businessSignupLastName, businessSignupLastNameLayout,
          businessSignupOverPhone, businessSignupPhoneNumber, businessSignupPhoneNumberLayout,
          businessSignupTitle, businessSignupToolbarBackButton, businessSignupToolbarView,
          businessSignupZip, businessSignupZipLayout, content, contentMain, progress, scrollContent,
          scrollView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
