/*
 * Wraps the fragment_add_business_name form, which holds toolbar views, paired input layouts and
 * edit texts for business details, a save button, a progress indicator and the scrolling
 * containers around them. inflate builds the tree and passes it to bind. bind resolves twenty-two
 * children by ID in a fixed order and then builds the holder through the private constructor. The
 * root is stored twice, as rootView and as contentMain, so both refer to the same
 * ConstraintLayout. Any missing child stops the build with an exception naming the absent ID.
 */
package com.norrino.pros.databinding;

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

import com.belnomex.ui.components.AngiCircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

/**
 * ViewBinding implementation for R.layout.fragment_add_business_name. This class holds a reference
 * to the inflated view hierarchy and provides access to all the Views.
 *
 * You can use one of the static inflate methods to instantiate and load the layout.
 */
@Instrumented
public final class FragmentAddBusinessNameBinding implements ViewBinding {
  /**
   * getRoot returns this field. It is the same object bind received and the same one stored in
   * contentMain.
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

  @NonNull
  public final View businessSignupToolbarView;

  @NonNull
  public final TextInputEditText businessSignupZip;

  @NonNull
  public final TextInputLayout businessSignupZipLayout;

  /**
   * This is looked up among the root's children by R.id.content. contentMain, by contrast, is the
   * root itself.
   */
  @NonNull
  public final ConstraintLayout content;

  /**
   * This field is not looked up. bind assigns the cast root view to it, so it always equals
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout contentMain;

  @NonNull
  public final AngiCircularProgressIndicator progress;

  @NonNull
  public final LinearLayout scrollContent;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no field is
   * null. The arguments follow the field order, so reordering same-typed parameters, such as the
   * TextInputEditText ones, would silently swap views.
   */
  private FragmentAddBusinessNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button businessSignUpSaveButton, @NonNull TextInputEditText businessSignupBusinessName,
      @NonNull TextInputLayout businessSignupBusinessNameLayout,
      @NonNull TextInputEditText businessSignupCategory,
      @NonNull TextInputLayout businessSignupCategoryLayout, @NonNull TextView businessSignupDetails,
      @NonNull TextInputEditText businessSignupFirstName,
      @NonNull TextInputLayout businessSignupFirstNameLayout,
      @NonNull TextInputEditText businessSignupLastName,
      @NonNull TextInputLayout businessSignupLastNameLayout, @NonNull TextView businessSignupOverPhone,
      @NonNull TextInputEditText businessSignupPhoneNumber,
      @NonNull TextInputLayout businessSignupPhoneNumberLayout, @NonNull TextView businessSignupTitle,
      @NonNull ImageView businessSignupToolbarBackButton, @NonNull View businessSignupToolbarView,
      @NonNull TextInputEditText businessSignupZip,
      @NonNull TextInputLayout businessSignupZipLayout, @NonNull ConstraintLayout content,
      @NonNull ConstraintLayout contentMain, @NonNull AngiCircularProgressIndicator progress,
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

  /**
   * Returns the ConstraintLayout that bind was given; contentMain is the same instance.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddBusinessNameBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it. id is
    // overwritten before each lookup, so on a break it names the view that was not found.
    missingId: {
      // Lookups are tried in this order, so when several views are missing only the first one here
      // is reported.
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

      // Each edit text is followed by its TextInputLayout, and both are required. A layout that
      // drops the wrapper fails here even if the edit text is present.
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

      // content is the last ID looked up before contentMain, and it must exist as a child of the
      // root.
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root itself is the view. If the root is not
      // a ConstraintLayout, ClassCastException is thrown here, before the cast in the return
      // statement.
      ConstraintLayout contentMain = (ConstraintLayout) rootView;

      id = R.id.progress;
      AngiCircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      LinearLayout scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      // scroll_view is the last required lookup, so passing this check means all twenty-two
      // children were found.
      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root is passed twice, first as rootView and again as contentMain near the end of the
      // argument list.
      return new FragmentAddBusinessNameBinding((ConstraintLayout) rootView, businessSignUpSaveButton,
          businessSignupBusinessName, businessSignupBusinessNameLayout, businessSignupCategory,
          businessSignupCategoryLayout, businessSignupDetails, businessSignupFirstName,
          businessSignupFirstNameLayout, businessSignupLastName, businessSignupLastNameLayout,
          businessSignupOverPhone, businessSignupPhoneNumber, businessSignupPhoneNumberLayout,
          businessSignupTitle, businessSignupToolbarBackButton, businessSignupToolbarView,
          businessSignupZip, businessSignupZipLayout, content, contentMain, progress, scrollContent,
          scrollView);
    }
    // For example, if the ZIP edit text is present but its layout is missing, id holds
    // R.id.business_signup_zip_layout and the message ends with that ID's full resource name. A
    // NullPointerException is thrown rather than returning a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * This inflates with no parent, so the root gets no layout params from a parent and the caller
   * must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentAddBusinessNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddBusinessNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent. That root is what bind casts and searches.
    View root = inflater.inflate(R.layout.fragment_add_business_name, parent, false);
    // Attaching manually keeps the return value as the form's root. Calling with attachToParent
    // true and a null parent throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
