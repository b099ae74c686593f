/*
 * Binds the screen_add_customer layout under a RelativeLayout root. The layout covers a toolbar, a
 * scrolling form of name, contact and address inputs, a submit button and a custom progress view.
 * The inflate overloads create the tree without attaching it, add it to a parent on request, and
 * then call bind. bind resolves fifteen views by ID and stops at the first missing one, throwing a
 * NullPointerException that names it. The progress field is typed as MaterialProgressView, so the
 * view under progress_bar must be that class or a subclass.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;

import com.pelvatia.sp.R;
import com.pelvatia.sp.ui.misc.MaterialProgressView;

/**
 * Binding for screen_add_customer: one field per view with an ID, set once by bind.
 */
public final class ScreenAddCustomerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView angiPayAddCustomerToolbarBackButton;

  @NonNull
  public final TextView angiPayAddCustomerToolbarViewHeader;

  @NonNull
  public final ScrollView angiPayAddCustomerContent;

  @NonNull
  public final TextInputEditText angiPayAddCustomerFirstNameInput;

  @NonNull
  public final TextInputEditText angiPayAddCustomerLastNameInput;

  @NonNull
  public final TextInputEditText angiPayAddCustomerEmailInput;

  @NonNull
  public final TextInputEditText angiPayAddCustomerPhoneInput;

  @NonNull
  public final LinearLayout groupOptionalInfo;

  @NonNull
  public final TextInputEditText angiPayAddCustomerAddressInput;

  @NonNull
  public final TextInputEditText angiPayAddCustomerAddressLineTwoInput;

  @NonNull
  public final TextInputEditText angiPayAddCustomerCityInput;

  @NonNull
  public final AutoCompleteTextView angiPayAddCustomerStateInput;

  @NonNull
  public final TextInputEditText angiPayAddCustomerZipInput;

  @NonNull
  public final Button angiPayAddCustomerAddCustomerButton;

  @NonNull
  public final MaterialProgressView progressBar;

  /**
   * Private, so instances come only from bind after all fifteen null checks pass.
   */
  private ScreenAddCustomerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView angiPayAddCustomerToolbarBackButton, @NonNull TextView angiPayAddCustomerToolbarViewHeader, @NonNull ScrollView angiPayAddCustomerContent, @NonNull TextInputEditText angiPayAddCustomerFirstNameInput, @NonNull TextInputEditText angiPayAddCustomerLastNameInput, @NonNull TextInputEditText angiPayAddCustomerEmailInput, @NonNull TextInputEditText angiPayAddCustomerPhoneInput, @NonNull LinearLayout groupOptionalInfo, @NonNull TextInputEditText angiPayAddCustomerAddressInput, @NonNull TextInputEditText angiPayAddCustomerAddressLineTwoInput, @NonNull TextInputEditText angiPayAddCustomerCityInput, @NonNull AutoCompleteTextView angiPayAddCustomerStateInput, @NonNull TextInputEditText angiPayAddCustomerZipInput, @NonNull Button angiPayAddCustomerAddCustomerButton, @NonNull MaterialProgressView progressBar) {
    this.rootView = rootView;
    this.angiPayAddCustomerToolbarBackButton = angiPayAddCustomerToolbarBackButton;
    this.angiPayAddCustomerToolbarViewHeader = angiPayAddCustomerToolbarViewHeader;
    this.angiPayAddCustomerContent = angiPayAddCustomerContent;
    this.angiPayAddCustomerFirstNameInput = angiPayAddCustomerFirstNameInput;
    this.angiPayAddCustomerLastNameInput = angiPayAddCustomerLastNameInput;
    this.angiPayAddCustomerEmailInput = angiPayAddCustomerEmailInput;
    this.angiPayAddCustomerPhoneInput = angiPayAddCustomerPhoneInput;
    this.groupOptionalInfo = groupOptionalInfo;
    this.angiPayAddCustomerAddressInput = angiPayAddCustomerAddressInput;
    this.angiPayAddCustomerAddressLineTwoInput = angiPayAddCustomerAddressLineTwoInput;
    this.angiPayAddCustomerCityInput = angiPayAddCustomerCityInput;
    this.angiPayAddCustomerStateInput = angiPayAddCustomerStateInput;
    this.angiPayAddCustomerZipInput = angiPayAddCustomerZipInput;
    this.angiPayAddCustomerAddCustomerButton = angiPayAddCustomerAddCustomerButton;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenAddCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment. The caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenAddCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent supplies layout params only. Adding to the parent, if
    // wanted, is done by addView.
    View root = inflater.inflate(R.layout.screen_add_customer, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenAddCustomerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns each failed lookup into a single break to one shared error path.
    missingId: {
      id = R.id.angi_pay_add_customer_toolbar_back_button;
      ImageView angiPayAddCustomerToolbarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (angiPayAddCustomerToolbarBackButton == null) {
        break missingId;
      }

      id = R.id.angi_pay_add_customer_toolbar_view_header;
      TextView angiPayAddCustomerToolbarViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (angiPayAddCustomerToolbarViewHeader == null) {
        break missingId;
      }

      id = R.id.angi_pay_add_customer_content;
      ScrollView angiPayAddCustomerContent = ViewBindings.findChildViewById(rootView, id);
      if (angiPayAddCustomerContent == null) {
        break missingId;
      }

      id = R.id.angi_pay_add_customer_first_name_input;
      TextInputEditText angiPayAddCustomerFirstNameInput = ViewBindings.findChildViewById(rootView, id);
      if (angiPayAddCustomerFirstNameInput == null) {
        break missingId;
      }

      id = R.id.angi_pay_add_customer_last_name_input;
      TextInputEditText angiPayAddCustomerLastNameInput = ViewBindings.findChildViewById(rootView, id);
      if (angiPayAddCustomerLastNameInput == null) {
        break missingId;
      }

      id = R.id.angi_pay_add_customer_email_input;
      TextInputEditText angiPayAddCustomerEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (angiPayAddCustomerEmailInput == null) {
        break missingId;
      }

      id = R.id.angi_pay_add_customer_phone_input;
      TextInputEditText angiPayAddCustomerPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (angiPayAddCustomerPhoneInput == null) {
        break missingId;
      }

      id = R.id.group_optional_info;
      LinearLayout groupOptionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupOptionalInfo == null) {
        break missingId;
      }

      id = R.id.angi_pay_add_customer_address_input;
      TextInputEditText angiPayAddCustomerAddressInput = ViewBindings.findChildViewById(rootView, id);
      if (angiPayAddCustomerAddressInput == null) {
        break missingId;
      }

      id = R.id.angi_pay_add_customer_address_line_two_input;
      TextInputEditText angiPayAddCustomerAddressLineTwoInput = ViewBindings.findChildViewById(rootView, id);
      if (angiPayAddCustomerAddressLineTwoInput == null) {
        break missingId;
      }

      id = R.id.angi_pay_add_customer_city_input;
      TextInputEditText angiPayAddCustomerCityInput = ViewBindings.findChildViewById(rootView, id);
      if (angiPayAddCustomerCityInput == null) {
        break missingId;
      }

      id = R.id.angi_pay_add_customer_state_input;
      AutoCompleteTextView angiPayAddCustomerStateInput = ViewBindings.findChildViewById(rootView, id);
      if (angiPayAddCustomerStateInput == null) {
        break missingId;
      }

      id = R.id.angi_pay_add_customer_zip_input;
      TextInputEditText angiPayAddCustomerZipInput = ViewBindings.findChildViewById(rootView, id);
      if (angiPayAddCustomerZipInput == null) {
        break missingId;
      }

      id = R.id.angi_pay_add_customer_add_customer_button;
      Button angiPayAddCustomerAddCustomerButton = ViewBindings.findChildViewById(rootView, id);
      if (angiPayAddCustomerAddCustomerButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // findChildViewById is generic, so the result is cast to MaterialProgressView on assignment.
      // A view of another class under this ID throws ClassCastException instead of being caught by
      // the null check.
      MaterialProgressView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout only after every lookup has succeeded.
      return new ScreenAddCustomerBinding((RelativeLayout) rootView, angiPayAddCustomerToolbarBackButton, angiPayAddCustomerToolbarViewHeader, angiPayAddCustomerContent, angiPayAddCustomerFirstNameInput, angiPayAddCustomerLastNameInput, angiPayAddCustomerEmailInput, angiPayAddCustomerPhoneInput, groupOptionalInfo, angiPayAddCustomerAddressInput, angiPayAddCustomerAddressLineTwoInput, angiPayAddCustomerCityInput, angiPayAddCustomerStateInput, angiPayAddCustomerZipInput, angiPayAddCustomerAddCustomerButton, progressBar);
    }
    // Resolves the integer ID of the failed lookup to its qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break from inside the block. A successful bind returns before this line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
