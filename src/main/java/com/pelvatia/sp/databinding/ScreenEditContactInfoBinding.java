/*
 * Wraps the edit-contact-info screen layout, giving typed access to its name and phone inputs,
 * email and delete-account text views, progress view and toolbar. inflate attaches the layout to a
 * caller-supplied parent and hands that parent to bind. bind resolves all eight views by ID before
 * constructing the binding, so a returned instance always has every field set. A missing view ends
 * bind with a NullPointerException naming the first ID that failed.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;
import com.pelvatia.sp.ui.misc.MaterialProgressView;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Objects;

public final class ScreenEditContactInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextInputEditText cellPhoneInput;

  @NonNull
  public final TextView deleteYourAccount;

  @NonNull
  public final TextView emailField;

  @NonNull
  public final TextInputEditText firstNameInput;

  @NonNull
  public final TextInputEditText lastNameInput;

  @NonNull
  public final TextInputEditText primaryPhoneInput;

  @NonNull
  public final MaterialProgressView progress;

  @NonNull
  public final Toolbar toolbar;

  private ScreenEditContactInfoBinding(@NonNull View rootView,
      @NonNull TextInputEditText cellPhoneInput, @NonNull TextView deleteYourAccount,
      @NonNull TextView emailField, @NonNull TextInputEditText firstNameInput,
      @NonNull TextInputEditText lastNameInput, @NonNull TextInputEditText primaryPhoneInput,
      @NonNull MaterialProgressView progress, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cellPhoneInput = cellPhoneInput;
    this.deleteYourAccount = deleteYourAccount;
    this.emailField = emailField;
    this.firstNameInput = firstNameInput;
    this.lastNameInput = lastNameInput;
    this.primaryPhoneInput = primaryPhoneInput;
    this.progress = progress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenEditContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.screen_edit_contact_info, parent);
    return bind(parent);
  }

  @NonNull
  public static ScreenEditContactInfoBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be named in the exception.
    int id;
    // Each of the eight lookups records its ID before searching. If only the toolbar is missing,
    // the seven earlier lookups succeed, id is left as R.id.toolbar, and the break sends control
    // to the code after this block.
    missingId: {
      id = R.id.cell_phone_input;
      TextInputEditText cellPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (cellPhoneInput == null) {
        break missingId;
      }

      id = R.id.deleteYourAccount;
      TextView deleteYourAccount = ViewBindings.findChildViewById(rootView, id);
      if (deleteYourAccount == null) {
        break missingId;
      }

      id = R.id.email_field;
      TextView emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.first_name_input;
      TextInputEditText firstNameInput = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInput == null) {
        break missingId;
      }

      id = R.id.last_name_input;
      TextInputEditText lastNameInput = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInput == null) {
        break missingId;
      }

      id = R.id.primary_phone_input;
      TextInputEditText primaryPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (primaryPhoneInput == null) {
        break missingId;
      }

      id = R.id.progress;
      MaterialProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; the same-typed inputs make this order the only
      // thing tying each view to its field.
      return new ScreenEditContactInfoBinding(rootView, cellPhoneInput, deleteYourAccount,
          emailField, firstNameInput, lastNameInput, primaryPhoneInput, progress, toolbar);
    }
    // Converts the recorded ID to its resource name so the exception identifies the view by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
