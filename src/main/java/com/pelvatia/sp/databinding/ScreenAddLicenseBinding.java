/*
 * Holds direct references to the views of the add-license screen layout so callers reach each
 * widget without repeated ID lookups. Callers either inflate the layout through one of the two
 * inflate methods, both of which end in bind, or call bind on a view tree they already have. bind
 * looks up every required ID in a fixed order, stops at the first one that is absent and throws
 * with that ID's resource name. Only when all are found does it call the private constructor, so a
 * returned instance never holds a null field. The object keeps no state beyond these final
 * references.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelvatia.sp.R;

/**
 * Implements ViewBinding only through getRoot; all other access goes through the public final
 * fields, which bind fills once and which never change afterwards.
 */
public final class ScreenAddLicenseBinding implements ViewBinding {
  /**
   * Top of the inflated tree, private so callers reach it through getRoot; stored as
   * ConstraintLayout because bind casts whatever root it was given to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addLicenseToolbarBackButton;

  @NonNull
  public final TextView addLicenseCategoryInput;

  @NonNull
  public final Button addLicenseStatusChangeButton;

  @NonNull
  public final Button addLicenseExpirationCalendarButton;

  /**
   * Typed TextView although it serves as an action control, so only TextView and View methods are
   * available on it; the layout view with this ID must be a TextView or a subclass.
   */
  @NonNull
  public final TextView addLicenseActionButton;

  @NonNull
  public final TextView addLicenseVerifyInfo;

  @NonNull
  public final CheckBox addLicenseVerifyCheckbox;

  /**
   * AutoCompleteTextView rather than TextInputEditText like the name fields, so the state entry
   * can be given suggestions through an adapter.
   */
  @NonNull
  public final AutoCompleteTextView addLicenseStateInput;

  @NonNull
  public final LinearLayout addLicenseCertifyingOrganizationFieldsContainer;

  @NonNull
  public final AutoCompleteTextView addLicenseCertifyingOrganizationInput;

  /**
   * Each TextInputEditText field has a matching TextInputLayout field further down, looked up by
   * its own ID; the two are separate view references.
   */
  @NonNull
  public final TextInputEditText addLicenseLicenseNameInput;

  @NonNull
  public final TextInputEditText addLicenseFirstNameInput;

  @NonNull
  public final TextInputEditText addLicenseLastNameInput;

  @NonNull
  public final TextInputEditText addLicenseCompanyNameInput;

  @NonNull
  public final TextInputEditText addLicenseLicenseNumberInput;

  @NonNull
  public final TextInputEditText addLicenseLicenseAuthorityInput;

  @NonNull
  public final TextInputEditText addLicenseLicenseExpirationInput;

  /**
   * Looked up by the unprefixed ID progress, unlike the other fields, which share this screen's
   * prefix, so the layout must use exactly that name.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView addLicenseToolbarHeader;

  @NonNull
  public final LinearLayout addLicenseVerifyContainer;

  @NonNull
  public final TextView addLicenseStatusText;

  @NonNull
  public final LinearLayout addLicenseFormContainer;

  @NonNull
  public final LinearLayout addLicenseUnverifiedContainer;

  @NonNull
  public final LinearLayout addLicenseVerifiedContainer;

  /**
   * Layout fields appear in a different order from their edit fields in both the constructor and
   * bind; pair them by name, not by position.
   */
  @NonNull
  public final TextInputLayout addLicenseCertifyingOrganizationInputLayout;

  @NonNull
  public final TextView addLicenseDisabledBanner;

  @NonNull
  public final TextInputLayout addLicenseLicenseNameInputLayout;

  @NonNull
  public final TextInputLayout addLicenseFirstNameInputLayout;

  @NonNull
  public final TextInputLayout addLicenseLastNameInputLayout;

  @NonNull
  public final TextInputLayout addLicenseCompanyNameInputLayout;

  @NonNull
  public final TextInputLayout addLicenseLicenseNumberInputLayout;

  @NonNull
  public final TextInputLayout addLicenseStateInputLayout;

  @NonNull
  public final TextInputLayout addLicenseLicenseAuthorityInputLayout;

  @NonNull
  public final TextInputLayout addLicenseLicenseExpirationInputLayout;

  @NonNull
  public final LinearLayout addLicenseVerificationStatusContainer;

  /**
   * Private, so instances come only from bind; parameters are positional and many share a type, so
   * swapping two TextInputLayout or LinearLayout arguments still compiles but binds the wrong
   * views, and the call in bind must follow this exact order.
   */
  private ScreenAddLicenseBinding(@NonNull ConstraintLayout rootView, @NonNull Button addLicenseToolbarBackButton, @NonNull TextView addLicenseCategoryInput, @NonNull Button addLicenseStatusChangeButton, @NonNull Button addLicenseExpirationCalendarButton, @NonNull TextView addLicenseActionButton, @NonNull TextView addLicenseVerifyInfo, @NonNull CheckBox addLicenseVerifyCheckbox, @NonNull AutoCompleteTextView addLicenseStateInput, @NonNull LinearLayout addLicenseCertifyingOrganizationFieldsContainer, @NonNull AutoCompleteTextView addLicenseCertifyingOrganizationInput, @NonNull TextInputEditText addLicenseLicenseNameInput, @NonNull TextInputEditText addLicenseFirstNameInput, @NonNull TextInputEditText addLicenseLastNameInput, @NonNull TextInputEditText addLicenseCompanyNameInput, @NonNull TextInputEditText addLicenseLicenseNumberInput, @NonNull TextInputEditText addLicenseLicenseAuthorityInput, @NonNull TextInputEditText addLicenseLicenseExpirationInput, @NonNull ProgressBar progress, @NonNull TextView addLicenseToolbarHeader, @NonNull LinearLayout addLicenseVerifyContainer, @NonNull TextView addLicenseStatusText, @NonNull LinearLayout addLicenseFormContainer, @NonNull LinearLayout addLicenseUnverifiedContainer, @NonNull LinearLayout addLicenseVerifiedContainer, @NonNull TextInputLayout addLicenseCertifyingOrganizationInputLayout, @NonNull TextView addLicenseDisabledBanner, @NonNull TextInputLayout addLicenseLicenseNameInputLayout, @NonNull TextInputLayout addLicenseFirstNameInputLayout, @NonNull TextInputLayout addLicenseLastNameInputLayout, @NonNull TextInputLayout addLicenseCompanyNameInputLayout, @NonNull TextInputLayout addLicenseLicenseNumberInputLayout, @NonNull TextInputLayout addLicenseStateInputLayout, @NonNull TextInputLayout addLicenseLicenseAuthorityInputLayout, @NonNull TextInputLayout addLicenseLicenseExpirationInputLayout, @NonNull LinearLayout addLicenseVerificationStatusContainer) {
    this.rootView = rootView;
    this.addLicenseToolbarBackButton = addLicenseToolbarBackButton;
    this.addLicenseCategoryInput = addLicenseCategoryInput;
    this.addLicenseStatusChangeButton = addLicenseStatusChangeButton;
    this.addLicenseExpirationCalendarButton = addLicenseExpirationCalendarButton;
    this.addLicenseActionButton = addLicenseActionButton;
    this.addLicenseVerifyInfo = addLicenseVerifyInfo;
    this.addLicenseVerifyCheckbox = addLicenseVerifyCheckbox;
    this.addLicenseStateInput = addLicenseStateInput;
    this.addLicenseCertifyingOrganizationFieldsContainer = addLicenseCertifyingOrganizationFieldsContainer;
    this.addLicenseCertifyingOrganizationInput = addLicenseCertifyingOrganizationInput;
    this.addLicenseLicenseNameInput = addLicenseLicenseNameInput;
    this.addLicenseFirstNameInput = addLicenseFirstNameInput;
    this.addLicenseLastNameInput = addLicenseLastNameInput;
    this.addLicenseCompanyNameInput = addLicenseCompanyNameInput;
    this.addLicenseLicenseNumberInput = addLicenseLicenseNumberInput;
    this.addLicenseLicenseAuthorityInput = addLicenseLicenseAuthorityInput;
    this.addLicenseLicenseExpirationInput = addLicenseLicenseExpirationInput;
    this.progress = progress;
    this.addLicenseToolbarHeader = addLicenseToolbarHeader;
    this.addLicenseVerifyContainer = addLicenseVerifyContainer;
    this.addLicenseStatusText = addLicenseStatusText;
    this.addLicenseFormContainer = addLicenseFormContainer;
    this.addLicenseUnverifiedContainer = addLicenseUnverifiedContainer;
    this.addLicenseVerifiedContainer = addLicenseVerifiedContainer;
    this.addLicenseCertifyingOrganizationInputLayout = addLicenseCertifyingOrganizationInputLayout;
    this.addLicenseDisabledBanner = addLicenseDisabledBanner;
    this.addLicenseLicenseNameInputLayout = addLicenseLicenseNameInputLayout;
    this.addLicenseFirstNameInputLayout = addLicenseFirstNameInputLayout;
    this.addLicenseLastNameInputLayout = addLicenseLastNameInputLayout;
    this.addLicenseCompanyNameInputLayout = addLicenseCompanyNameInputLayout;
    this.addLicenseLicenseNumberInputLayout = addLicenseLicenseNumberInputLayout;
    this.addLicenseStateInputLayout = addLicenseStateInputLayout;
    this.addLicenseLicenseAuthorityInputLayout = addLicenseLicenseAuthorityInputLayout;
    this.addLicenseLicenseExpirationInputLayout = addLicenseLicenseExpirationInputLayout;
    this.addLicenseVerificationStatusContainer = addLicenseVerificationStatusContainer;
  }

  /**
   * Returns the same root on every call: on the inflate path the freshly inflated layout, after a
   * direct bind the view that was passed in.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument inflate with no parent, so the root gets no layout parameters
   * from a container and is not attached anywhere.
   */
  @NonNull
  public static ScreenAddLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because parent.addView is called on it
   * directly; with false, parent may be null and only shapes the layout parameters.
   */
  @NonNull
  public static ScreenAddLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to LayoutInflater so the returned View is the layout's own root rather than the
    // parent; a non-null parent still lets the inflater build matching layout parameters for that
    // root.
    View root = inflater.inflate(R.layout.screen_add_license, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout itself; had the inflater
    // attached it, it would have returned the parent, and bind would then work on the wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing-ID failure leaves the inflated view already
    // added to parent.
    return bind(root);
  }

  /**
   * Resolves all required views under rootView and builds the binding, or throws
   * NullPointerException naming the first missing ID; works on any view tree whose IDs and view
   * classes match this layout.
   */
  @NonNull
  public static ScreenAddLicenseBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break and tells the error
    // path which lookup failed.
    int id;
    // Labeled block used as a forward jump: each failed lookup breaks straight to the error code
    // after the block and skips the constructor call; the local String below reuses this name,
    // which Java allows because labels have their own namespace.
    missingId: {
      // id is set before each lookup, not after, so that on a break it already holds the ID that
      // was not found.
      id = R.id.add_license_toolbar_back_button;
      // findChildViewById is generic and the assignment casts its result, so a view with the right
      // ID but an incompatible class throws ClassCastException here instead of reaching the
      // missing-ID path.
      Button addLicenseToolbarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (addLicenseToolbarBackButton == null) {
        break missingId;
      }

      id = R.id.add_license_category_input;
      TextView addLicenseCategoryInput = ViewBindings.findChildViewById(rootView, id);
      if (addLicenseCategoryInput == null) {
        break missingId;
      }

      id = R.id.add_license_status_change_button;
      Button addLicenseStatusChangeButton = ViewBindings.findChildViewById(rootView, id);
      if (addLicenseStatusChangeButton == null) {
        break missingId;
      }

      id = R.id.add_license_expiration_calendar_button;
      Button addLicenseExpirationCalendarButton = ViewBindings.findChildViewById(rootView, id);
      if (addLicenseExpirationCalendarButton == null) {
        break missingId;
      }

      id = R.id.add_license_action_button;
      TextView addLicenseActionButton = ViewBindings.findChildViewById(rootView, id);
      if (addLicenseActionButton == null) {
        break missingId;
      }

      id = R.id.add_license_verify_info;
      TextView addLicenseVerifyInfo = ViewBindings.findChildViewById(rootView, id);
      if (addLicenseVerifyInfo == null) {
        break missingId;
      }

      id = R.id.add_license_verify_checkbox;
      CheckBox addLicenseVerifyCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (addLicenseVerifyCheckbox == null) {
        break missingId;
      }

      id = R.id.add_license_state_input;
      AutoCompleteTextView addLicenseStateInput = ViewBindings.findChildViewById(rootView, id);
      if (addLicenseStateInput == null) {
        break missingId;
      }

      id = R.id.add_license_certifying_organization_fields_container;
      LinearLayout addLicenseCertifyingOrganizationFieldsContainer = ViewBindings.findChildViewById(rootView, id);
      if (addLicenseCertifyingOrganizationFieldsContainer == null) {
        break missingId;
      }

      id = R.id.add_license_certifying_organization_input;
      AutoCompleteTextView addLicenseCertifyingOrganizationInput = ViewBindings.findChildViewById(rootView, id);
      if (addLicenseCertifyingOrganizationInput == null) {
        break missingId;
      }

      id = R.id.add_license_license_name_input;
      TextInputEditText addLicenseLicenseNameInput = ViewBindings.findChildViewById(rootView, id);
      if (addLicenseLicenseNameInput == null) {
        break missingId;
      }

      id = R.id.add_license_first_name_input;
      TextInputEditText addLicenseFirstNameInput = ViewBindings.findChildViewById(rootView, id);
      if (addLicenseFirstNameInput == null) {
        break missingId;
      }

      id = R.id.add_license_last_name_input;
      TextInputEditText addLicenseLastNameInput = ViewBindings.findChildViewById(rootView, id);
      if (addLicenseLastNameInput == null) {
        break missingId;
      }

      id = R.id.add_license_company_name_input;
      TextInputEditText addLicenseCompanyNameInput = ViewBindings.findChildViewById(rootView, id);
      if (addLicenseCompanyNameInput == null) {
        break missingId;
      }

      id = R.id.add_license_license_number_input;
      TextInputEditText addLicenseLicenseNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (addLicenseLicenseNumberInput == null) {
        break missingId;
      }

      id = R.id.add_license_license_authority_input;
      TextInputEditText addLicenseLicenseAuthorityInput = ViewBindings.findChildViewById(rootView, id);
      if (addLicenseLicenseAuthorityInput == null) {
        break missingId;
      }

      id = R.id.add_license_license_expiration_input;
      TextInputEditText addLicenseLicenseExpirationInput = ViewBindings.findChildViewById(rootView, id);
      if (addLicenseLicenseExpirationInput == null) {
        break missingId;
      }

      // Lookups run in this fixed sequence; when several IDs are absent, only the first in this
      // order is reported.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.add_license_toolbar_header;
      TextView addLicenseToolbarHeader = ViewBindings.findChildViewById(rootView, id);
      if (addLicenseToolbarHeader == null) {
        break missingId;
      }

      id = R.id.add_license_verify_container;
      LinearLayout addLicenseVerifyContainer = ViewBindings.findChildViewById(rootView, id);
      if (addLicenseVerifyContainer == null) {
        break missingId;
      }

      id = R.id.add_license_status_text;
      TextView addLicenseStatusText = ViewBindings.findChildViewById(rootView, id);
      if (addLicenseStatusText == null) {
        break missingId;
      }

      id = R.id.add_license_form_container;
      LinearLayout addLicenseFormContainer = ViewBindings.findChildViewById(rootView, id);
      if (addLicenseFormContainer == null) {
        break missingId;
      }

      id = R.id.add_license_unverified_container;
      LinearLayout addLicenseUnverifiedContainer = ViewBindings.findChildViewById(rootView, id);
      if (addLicenseUnverifiedContainer == null) {
        break missingId;
      }

      id = R.id.add_license_verified_container;
      LinearLayout addLicenseVerifiedContainer = ViewBindings.findChildViewById(rootView, id);
      if (addLicenseVerifiedContainer == null) {
        break missingId;
      }

      id = R.id.add_license_certifying_organization_input_layout;
      TextInputLayout addLicenseCertifyingOrganizationInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLicenseCertifyingOrganizationInputLayout == null) {
        break missingId;
      }

      id = R.id.add_license_disabled_banner;
      TextView addLicenseDisabledBanner = ViewBindings.findChildViewById(rootView, id);
      if (addLicenseDisabledBanner == null) {
        break missingId;
      }

      id = R.id.add_license_license_name_input_layout;
      TextInputLayout addLicenseLicenseNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLicenseLicenseNameInputLayout == null) {
        break missingId;
      }

      id = R.id.add_license_first_name_input_layout;
      TextInputLayout addLicenseFirstNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLicenseFirstNameInputLayout == null) {
        break missingId;
      }

      id = R.id.add_license_last_name_input_layout;
      TextInputLayout addLicenseLastNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLicenseLastNameInputLayout == null) {
        break missingId;
      }

      id = R.id.add_license_company_name_input_layout;
      TextInputLayout addLicenseCompanyNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLicenseCompanyNameInputLayout == null) {
        break missingId;
      }

      id = R.id.add_license_license_number_input_layout;
      TextInputLayout addLicenseLicenseNumberInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLicenseLicenseNumberInputLayout == null) {
        break missingId;
      }

      id = R.id.add_license_state_input_layout;
      TextInputLayout addLicenseStateInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLicenseStateInputLayout == null) {
        break missingId;
      }

      id = R.id.add_license_license_authority_input_layout;
      TextInputLayout addLicenseLicenseAuthorityInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLicenseLicenseAuthorityInputLayout == null) {
        break missingId;
      }

      id = R.id.add_license_license_expiration_input_layout;
      TextInputLayout addLicenseLicenseExpirationInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLicenseLicenseExpirationInputLayout == null) {
        break missingId;
      }

      // Last of the thirty-five lookups, one for each public field.
      id = R.id.add_license_verification_status_container;
      LinearLayout addLicenseVerificationStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (addLicenseVerificationStatusContainer == null) {
        break missingId;
      }

      // None of the lookups check the root's own class, so a root that is not a ConstraintLayout
      // throws ClassCastException here, after every lookup has succeeded.
      return new ScreenAddLicenseBinding((ConstraintLayout) rootView, addLicenseToolbarBackButton, addLicenseCategoryInput, addLicenseStatusChangeButton, addLicenseExpirationCalendarButton, addLicenseActionButton, addLicenseVerifyInfo, addLicenseVerifyCheckbox, addLicenseStateInput, addLicenseCertifyingOrganizationFieldsContainer, addLicenseCertifyingOrganizationInput, addLicenseLicenseNameInput, addLicenseFirstNameInput, addLicenseLastNameInput, addLicenseCompanyNameInput, addLicenseLicenseNumberInput, addLicenseLicenseAuthorityInput, addLicenseLicenseExpirationInput, progress, addLicenseToolbarHeader, addLicenseVerifyContainer, addLicenseStatusText, addLicenseFormContainer, addLicenseUnverifiedContainer, addLicenseVerifiedContainer, addLicenseCertifyingOrganizationInputLayout, addLicenseDisabledBanner, addLicenseLicenseNameInputLayout, addLicenseFirstNameInputLayout, addLicenseLastNameInputLayout, addLicenseCompanyNameInputLayout, addLicenseLicenseNumberInputLayout, addLicenseStateInputLayout, addLicenseLicenseAuthorityInputLayout, addLicenseLicenseExpirationInputLayout, addLicenseVerificationStatusContainer);
    }
    // Reached only through a break. For example, if add_license_verify_checkbox is absent, the
    // first six lookups succeed, id holds R.id.add_license_verify_checkbox when the seventh fails,
    // and getResourceName expands it to its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers are not forced to catch it and a
    // layout mismatch surfaces at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
