/*
 * Wraps the edit-profile contact-info screen layout, giving typed access to its address, contact
 * and description inputs, state picker, profile image, toolbar pieces, scroll container and
 * progress view. inflate attaches the layout to a caller-supplied parent and passes that parent to
 * bind as the root. bind resolves all seventeen child views by ID in a fixed order and builds the
 * binding only when every one is found. On the first missing view it throws a NullPointerException
 * naming that ID, so callers never receive a binding with empty fields. All references are final
 * and set once in the private constructor.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;
import com.pelvatia.sp.ui.misc.MaterialProgressView;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Objects;

public final class ScreenEditProfileContactInfoBinding implements ViewBinding {
  /**
   * Set from the view passed to bind; via inflate this is the caller's parent, which getRoot
   * returns.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextInputEditText address1;

  @NonNull
  public final TextInputEditText address2;

  @NonNull
  public final ImageView businessDetailsToolbarBackButton;

  @NonNull
  public final TextView businessDetailsToolbarHeader;

  @NonNull
  public final TextView businessDetailsToolbarSaveBtn;

  /**
   * Declared as plain View, so the lookup accepts any view class carrying this ID.
   */
  @NonNull
  public final View businessDetailsToolbarView;

  @NonNull
  public final TextView changeProfileImage;

  @NonNull
  public final TextInputEditText city;

  /**
   * An EditText rather than a TextInputEditText, so any EditText subclass under this ID binds
   * here.
   */
  @NonNull
  public final EditText description;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputEditText phone;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final MaterialProgressView progress;

  @NonNull
  public final ScrollView scrollview;

  /**
   * An AutoCompleteTextView, so the lookup requires a view of that class or a subclass under the
   * state ID.
   */
  @NonNull
  public final AutoCompleteTextView state;

  @NonNull
  public final TextInputEditText website;

  @NonNull
  public final TextInputEditText zip;

  /**
   * Private so instances come only from bind. Seven arguments are TextInputEditText, three are
   * TextView and two are ImageView, so swapping two arguments of the same type would compile yet
   * point fields at the wrong views.
   */
  private ScreenEditProfileContactInfoBinding(@NonNull View rootView,
      @NonNull TextInputEditText address1, @NonNull TextInputEditText address2,
      @NonNull ImageView businessDetailsToolbarBackButton,
      @NonNull TextView businessDetailsToolbarHeader, @NonNull TextView businessDetailsToolbarSaveBtn,
      @NonNull View businessDetailsToolbarView, @NonNull TextView changeProfileImage,
      @NonNull TextInputEditText city, @NonNull EditText description,
      @NonNull TextInputEditText email, @NonNull TextInputEditText phone,
      @NonNull ImageView profileImage, @NonNull MaterialProgressView progress,
      @NonNull ScrollView scrollview, @NonNull AutoCompleteTextView state,
      @NonNull TextInputEditText website, @NonNull TextInputEditText zip) {
    this.rootView = rootView;
    this.address1 = address1;
    this.address2 = address2;
    this.businessDetailsToolbarBackButton = businessDetailsToolbarBackButton;
    this.businessDetailsToolbarHeader = businessDetailsToolbarHeader;
    this.businessDetailsToolbarSaveBtn = businessDetailsToolbarSaveBtn;
    this.businessDetailsToolbarView = businessDetailsToolbarView;
    this.changeProfileImage = changeProfileImage;
    this.city = city;
    this.description = description;
    this.email = email;
    this.phone = phone;
    this.profileImage = profileImage;
    this.progress = progress;
    this.scrollview = scrollview;
    this.state = state;
    this.website = website;
    this.zip = zip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenEditProfileContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.screen_edit_profile_contact_info, parent);
    return bind(parent);
  }

  @NonNull
  public static ScreenEditProfileContactInfoBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be named in the exception.
    int id;
    // Seventeen lookups run in order, each setting id before its search. If only zip is missing,
    // sixteen succeed, id ends as R.id.zip, and the break skips the constructor call.
    missingId: {
      id = R.id.address_1;
      TextInputEditText address1 = ViewBindings.findChildViewById(rootView, id);
      if (address1 == null) {
        break missingId;
      }

      id = R.id.address_2;
      TextInputEditText address2 = ViewBindings.findChildViewById(rootView, id);
      if (address2 == null) {
        break missingId;
      }

      id = R.id.business_details_toolbar_back_button;
      ImageView businessDetailsToolbarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (businessDetailsToolbarBackButton == null) {
        break missingId;
      }

      id = R.id.business_details_toolbar_header;
      TextView businessDetailsToolbarHeader = ViewBindings.findChildViewById(rootView, id);
      if (businessDetailsToolbarHeader == null) {
        break missingId;
      }

      id = R.id.business_details_toolbar_save_btn;
      TextView businessDetailsToolbarSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (businessDetailsToolbarSaveBtn == null) {
        break missingId;
      }

      id = R.id.business_details_toolbar_view;
      View businessDetailsToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (businessDetailsToolbarView == null) {
        break missingId;
      }

      id = R.id.change_profile_image;
      TextView changeProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (changeProfileImage == null) {
        break missingId;
      }

      id = R.id.city;
      TextInputEditText city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.description;
      EditText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.phone;
      TextInputEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.progress;
      MaterialProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.state;
      AutoCompleteTextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.website;
      TextInputEditText website = ViewBindings.findChildViewById(rootView, id);
      if (website == null) {
        break missingId;
      }

      id = R.id.zip;
      TextInputEditText zip = ViewBindings.findChildViewById(rootView, id);
      if (zip == null) {
        break missingId;
      }

      // Positional arguments must match the constructor's parameter order; with many arguments of
      // the same type, this order is the only thing tying each view to its field.
      return new ScreenEditProfileContactInfoBinding(rootView, address1, address2,
          businessDetailsToolbarBackButton, businessDetailsToolbarHeader,
          businessDetailsToolbarSaveBtn, businessDetailsToolbarView, changeProfileImage, city,
          description, email, phone, profileImage, progress, scrollview, state, website, zip);
    }
    // Resolves the recorded ID to its resource name so the exception names the missing view rather
    // than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
