/*
 * Maps the eleven ID'd views of the business signup screen onto final fields so form code can read
 * and write them directly. These include six TextInputEditText fields for first and last name,
 * business name, phone, ZIP and category. inflate places the layout's views into a provided parent
 * and binds that parent. bind alone works on any view tree that already contains the IDs. Lookups
 * run in field order, and the first missing one aborts construction with an exception naming it,
 * so a returned binding always has every reference set.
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
 * Binding for screen_business_signup: one field per view with an ID, set once by bind.
 */
public final class ScreenBusinessSignupBinding implements ViewBinding {
  /**
   * Whatever view bind received; on the inflate path it is the parent passed in, so getRoot
   * returns that parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView businessSignupToolbarBackButton;

  @NonNull
  public final TextView businessSignupTitle;

  /**
   * Each of these IDs must resolve to a TextInputEditText, because the lookup casts to that type;
   * a plain EditText under the same ID would fail the cast.
   */
  @NonNull
  public final TextInputEditText businessSignupFirstName;

  @NonNull
  public final TextInputEditText businessSignupLastName;

  @NonNull
  public final TextInputEditText businessSignupBusinessName;

  @NonNull
  public final TextInputEditText businessSignupPhoneNumber;

  @NonNull
  public final TextInputEditText businessSignupZip;

  @NonNull
  public final TextInputEditText businessSignupCategory;

  @NonNull
  public final TextView businessSignupOverPhone;

  @NonNull
  public final Button businessSignUpSaveButton;

  /**
   * A plain ProgressBar. If the layout put a different view type under R.id.progress, bind would
   * fail with a ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final ProgressBar progress;

  private ScreenBusinessSignupBinding(@NonNull View rootView, @NonNull ImageView businessSignupToolbarBackButton, @NonNull TextView businessSignupTitle, @NonNull TextInputEditText businessSignupFirstName, @NonNull TextInputEditText businessSignupLastName, @NonNull TextInputEditText businessSignupBusinessName, @NonNull TextInputEditText businessSignupPhoneNumber, @NonNull TextInputEditText businessSignupZip, @NonNull TextInputEditText businessSignupCategory, @NonNull TextView businessSignupOverPhone, @NonNull Button businessSignUpSaveButton, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.businessSignupToolbarBackButton = businessSignupToolbarBackButton;
    this.businessSignupTitle = businessSignupTitle;
    this.businessSignupFirstName = businessSignupFirstName;
    this.businessSignupLastName = businessSignupLastName;
    this.businessSignupBusinessName = businessSignupBusinessName;
    this.businessSignupPhoneNumber = businessSignupPhoneNumber;
    this.businessSignupZip = businessSignupZip;
    this.businessSignupCategory = businessSignupCategory;
    this.businessSignupOverPhone = businessSignupOverPhone;
    this.businessSignUpSaveButton = businessSignUpSaveButton;
    this.progress = progress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenBusinessSignupBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws with the message parent before any inflation happens, so a null parent never reaches
    // the inflater.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to parent because parent is non-null; the returned view is
    // ignored because bind searches parent.
    inflater.inflate(R.layout.screen_business_signup, parent);
    return bind(parent);
  }

  @NonNull
  public static ScreenBusinessSignupBinding bind(@NonNull View rootView) {
    // Records the ID being searched so the error after the labeled block can name it; the labeled
    // block takes the place of nested null checks.
    int id;
    missingId: {
      // The search runs only below rootView, so none of these views may be the root itself.
      id = R.id.business_signup_toolbar_back_button;
      ImageView businessSignupToolbarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (businessSignupToolbarBackButton == null) {
        break missingId;
      }

      id = R.id.business_signup_title;
      TextView businessSignupTitle = ViewBindings.findChildViewById(rootView, id);
      if (businessSignupTitle == null) {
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

      id = R.id.business_signup_over_phone;
      TextView businessSignupOverPhone = ViewBindings.findChildViewById(rootView, id);
      if (businessSignupOverPhone == null) {
        break missingId;
      }

      id = R.id.business_sign_up_save_button;
      Button businessSignUpSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (businessSignUpSaveButton == null) {
        break missingId;
      }

      // The last lookup; reaching it means the ten views before it were all found.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The argument order must match the private constructor, which assigns each argument to the
      // like-named field.
      return new ScreenBusinessSignupBinding(rootView, businessSignupToolbarBackButton, businessSignupTitle, businessSignupFirstName, businessSignupLastName, businessSignupBusinessName, businessSignupPhoneNumber, businessSignupZip, businessSignupCategory, businessSignupOverPhone, businessSignUpSaveButton, progress);
    }
    // Reached only through a break, with id naming the first missing view; for example,
    // business_sign_up_save_button if the save button is absent but everything before it is
    // present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
