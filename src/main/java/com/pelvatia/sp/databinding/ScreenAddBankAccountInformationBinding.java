/*
 * Binds the screen_add_bank_account_information layout under a ConstraintLayout root. The layout
 * is a form with toolbar buttons and inputs for name, business, address, contact and business
 * type. The inflate overloads build the tree unattached, optionally add it to a parent, and pass
 * the root to bind. bind resolves eighteen views by ID in the constructor's parameter order, and
 * the first absent view aborts the whole bind with a NullPointerException naming its resource.
 * Because the constructor runs only after every null check, no field is ever null on a returned
 * binding, and screen code can use the fields without checks.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelvatia.sp.R;

public final class ScreenAddBankAccountInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addBankAccountInformationToolbarBackButton;

  @NonNull
  public final Button addBankAccountInformationToolbarCancelButton;

  @NonNull
  public final TextInputEditText addBankAccountInformationFirstNameInput;

  @NonNull
  public final TextInputEditText addBankAccountInformationLastNameInput;

  @NonNull
  public final TextInputEditText addBankAccountInformationBusinessNameInput;

  @NonNull
  public final TextInputEditText addBankAccountInformationBusinessAddressInput;

  /**
   * Kept as its own input, separate from the business address. bind requires its view to exist,
   * but nothing here decides whether its text may be empty.
   */
  @NonNull
  public final TextInputEditText addBankAccountInformationLineTwoInput;

  @NonNull
  public final TextInputEditText addBankAccountInformationCityInput;

  /**
   * An AutoCompleteTextView, so suggestions can come from an adapter. All the other text inputs in
   * this binding are TextInputEditText.
   */
  @NonNull
  public final AutoCompleteTextView addBankAccountInformationStateInput;

  @NonNull
  public final TextInputEditText addBankAccountInformationZipCodeInput;

  @NonNull
  public final TextInputEditText addBankAccountInformationPhoneInput;

  @NonNull
  public final TextInputEditText addBankAccountInformationEmailInput;

  /**
   * A plain TextInputEditText, not a drop-down, even though the state input above is an
   * AutoCompleteTextView.
   */
  @NonNull
  public final TextInputEditText addBankAccountInformationBusinessTypeInput;

  /**
   * The Material wrapper around the business type ID input. It is exposed separately because hint
   * and error text are set on a TextInputLayout rather than on its inner edit text.
   */
  @NonNull
  public final TextInputLayout addBankAccountInformationBusinessTypeIdLayout;

  @NonNull
  public final TextInputEditText addBankAccountInformationBusinessTypeIdInput;

  @NonNull
  public final Button addBankAccountButton;

  /**
   * Uses the same resource ID as the container in ScreenAddBankAccountBinding. findChildViewById
   * searches only this binding's root, so the two lookups are independent.
   */
  @NonNull
  public final LinearLayout nonBmtDataContainer;

  @NonNull
  public final TextView addBankAccountInformationToolbarViewSubHeader;

  /**
   * Private, so bind is the only caller. Arguments arrive in the same order as the lookups run.
   */
  private ScreenAddBankAccountInformationBinding(@NonNull ConstraintLayout rootView, @NonNull Button addBankAccountInformationToolbarBackButton, @NonNull Button addBankAccountInformationToolbarCancelButton, @NonNull TextInputEditText addBankAccountInformationFirstNameInput, @NonNull TextInputEditText addBankAccountInformationLastNameInput, @NonNull TextInputEditText addBankAccountInformationBusinessNameInput, @NonNull TextInputEditText addBankAccountInformationBusinessAddressInput, @NonNull TextInputEditText addBankAccountInformationLineTwoInput, @NonNull TextInputEditText addBankAccountInformationCityInput, @NonNull AutoCompleteTextView addBankAccountInformationStateInput, @NonNull TextInputEditText addBankAccountInformationZipCodeInput, @NonNull TextInputEditText addBankAccountInformationPhoneInput, @NonNull TextInputEditText addBankAccountInformationEmailInput, @NonNull TextInputEditText addBankAccountInformationBusinessTypeInput, @NonNull TextInputLayout addBankAccountInformationBusinessTypeIdLayout, @NonNull TextInputEditText addBankAccountInformationBusinessTypeIdInput, @NonNull Button addBankAccountButton, @NonNull LinearLayout nonBmtDataContainer, @NonNull TextView addBankAccountInformationToolbarViewSubHeader) {
    this.rootView = rootView;
    this.addBankAccountInformationToolbarBackButton = addBankAccountInformationToolbarBackButton;
    this.addBankAccountInformationToolbarCancelButton = addBankAccountInformationToolbarCancelButton;
    this.addBankAccountInformationFirstNameInput = addBankAccountInformationFirstNameInput;
    this.addBankAccountInformationLastNameInput = addBankAccountInformationLastNameInput;
    this.addBankAccountInformationBusinessNameInput = addBankAccountInformationBusinessNameInput;
    this.addBankAccountInformationBusinessAddressInput = addBankAccountInformationBusinessAddressInput;
    this.addBankAccountInformationLineTwoInput = addBankAccountInformationLineTwoInput;
    this.addBankAccountInformationCityInput = addBankAccountInformationCityInput;
    this.addBankAccountInformationStateInput = addBankAccountInformationStateInput;
    this.addBankAccountInformationZipCodeInput = addBankAccountInformationZipCodeInput;
    this.addBankAccountInformationPhoneInput = addBankAccountInformationPhoneInput;
    this.addBankAccountInformationEmailInput = addBankAccountInformationEmailInput;
    this.addBankAccountInformationBusinessTypeInput = addBankAccountInformationBusinessTypeInput;
    this.addBankAccountInformationBusinessTypeIdLayout = addBankAccountInformationBusinessTypeIdLayout;
    this.addBankAccountInformationBusinessTypeIdInput = addBankAccountInformationBusinessTypeIdInput;
    this.addBankAccountButton = addBankAccountButton;
    this.nonBmtDataContainer = nonBmtDataContainer;
    this.addBankAccountInformationToolbarViewSubHeader = addBankAccountInformationToolbarViewSubHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenAddBankAccountInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenAddBankAccountInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only shapes layout params.
    // Attachment is handled by the next step.
    View root = inflater.inflate(R.layout.screen_add_bank_account_information, parent, false);
    // parent must be non-null whenever this flag is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenAddBankAccountInformationBinding bind(@NonNull View rootView) {
    // Declared before the block so that its value outlives a break and feeds the error message.
    int id;
    missingId: {
      id = R.id.add_bank_account_information_toolbar_back_button;
      Button addBankAccountInformationToolbarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (addBankAccountInformationToolbarBackButton == null) {
        break missingId;
      }

      id = R.id.add_bank_account_information_toolbar_cancel_button;
      Button addBankAccountInformationToolbarCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (addBankAccountInformationToolbarCancelButton == null) {
        break missingId;
      }

      id = R.id.add_bank_account_information_first_name_input;
      TextInputEditText addBankAccountInformationFirstNameInput = ViewBindings.findChildViewById(rootView, id);
      if (addBankAccountInformationFirstNameInput == null) {
        break missingId;
      }

      id = R.id.add_bank_account_information_last_name_input;
      TextInputEditText addBankAccountInformationLastNameInput = ViewBindings.findChildViewById(rootView, id);
      if (addBankAccountInformationLastNameInput == null) {
        break missingId;
      }

      id = R.id.add_bank_account_information_business_name_input;
      TextInputEditText addBankAccountInformationBusinessNameInput = ViewBindings.findChildViewById(rootView, id);
      if (addBankAccountInformationBusinessNameInput == null) {
        break missingId;
      }

      id = R.id.add_bank_account_information_business_address_input;
      TextInputEditText addBankAccountInformationBusinessAddressInput = ViewBindings.findChildViewById(rootView, id);
      if (addBankAccountInformationBusinessAddressInput == null) {
        break missingId;
      }

      id = R.id.add_bank_account_information_line_two_input;
      TextInputEditText addBankAccountInformationLineTwoInput = ViewBindings.findChildViewById(rootView, id);
      if (addBankAccountInformationLineTwoInput == null) {
        break missingId;
      }

      id = R.id.add_bank_account_information_city_input;
      TextInputEditText addBankAccountInformationCityInput = ViewBindings.findChildViewById(rootView, id);
      if (addBankAccountInformationCityInput == null) {
        break missingId;
      }

      id = R.id.add_bank_account_information_state_input;
      AutoCompleteTextView addBankAccountInformationStateInput = ViewBindings.findChildViewById(rootView, id);
      if (addBankAccountInformationStateInput == null) {
        break missingId;
      }

      id = R.id.add_bank_account_information_zip_code_input;
      TextInputEditText addBankAccountInformationZipCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (addBankAccountInformationZipCodeInput == null) {
        break missingId;
      }

      id = R.id.add_bank_account_information_phone_input;
      TextInputEditText addBankAccountInformationPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (addBankAccountInformationPhoneInput == null) {
        break missingId;
      }

      id = R.id.add_bank_account_information_email_input;
      TextInputEditText addBankAccountInformationEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (addBankAccountInformationEmailInput == null) {
        break missingId;
      }

      id = R.id.add_bank_account_information_business_type_input;
      TextInputEditText addBankAccountInformationBusinessTypeInput = ViewBindings.findChildViewById(rootView, id);
      if (addBankAccountInformationBusinessTypeInput == null) {
        break missingId;
      }

      id = R.id.add_bank_account_information_business_type_id_layout;
      // The wrapper is found before its inner input. Both are required, so a layout that has the
      // wrapper but not the input still fails at the next lookup.
      TextInputLayout addBankAccountInformationBusinessTypeIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (addBankAccountInformationBusinessTypeIdLayout == null) {
        break missingId;
      }

      id = R.id.add_bank_account_information_business_type_id_input;
      TextInputEditText addBankAccountInformationBusinessTypeIdInput = ViewBindings.findChildViewById(rootView, id);
      if (addBankAccountInformationBusinessTypeIdInput == null) {
        break missingId;
      }

      id = R.id.add_bank_account_button;
      Button addBankAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (addBankAccountButton == null) {
        break missingId;
      }

      id = R.id.non_bmt_data_container;
      LinearLayout nonBmtDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (nonBmtDataContainer == null) {
        break missingId;
      }

      id = R.id.add_bank_account_information_toolbar_view_sub_header;
      TextView addBankAccountInformationToolbarViewSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (addBankAccountInformationToolbarViewSubHeader == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed. The root is cast to ConstraintLayout here
      // and nowhere earlier.
      return new ScreenAddBankAccountInformationBinding((ConstraintLayout) rootView, addBankAccountInformationToolbarBackButton, addBankAccountInformationToolbarCancelButton, addBankAccountInformationFirstNameInput, addBankAccountInformationLastNameInput, addBankAccountInformationBusinessNameInput, addBankAccountInformationBusinessAddressInput, addBankAccountInformationLineTwoInput, addBankAccountInformationCityInput, addBankAccountInformationStateInput, addBankAccountInformationZipCodeInput, addBankAccountInformationPhoneInput, addBankAccountInformationEmailInput, addBankAccountInformationBusinessTypeInput, addBankAccountInformationBusinessTypeIdLayout, addBankAccountInformationBusinessTypeIdInput, addBankAccountButton, nonBmtDataContainer, addBankAccountInformationToolbarViewSubHeader);
    }
    // getResourceName yields the package:type/entry form of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception reports only the first missing view. Any later missing IDs go unchecked until
    // this one is present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
