/*
 * Connects the add-insurance form layout to typed fields. inflate builds the view tree from
 * R.layout.activity_profile_credentials_add_insurance and passes it to bind. bind looks up nine
 * descendants by ID and gives them, with the ScrollView root, to the private constructor. All
 * fields are final and set once, so a binding only ever points at the views of the one tree it was
 * built from. Callers read the input fields and containers directly, and getRoot() returns the top
 * view.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.norrino.pros.R;

public final class ActivityProfileCredentialsAddInsuranceBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ScrollView, so getRoot() hands back exactly the view
   * that was inflated or passed in.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputEditText agencyContactInput;

  @NonNull
  public final TextInputEditText agencyNameInput;

  @NonNull
  public final TextInputEditText agencyPhoneInput;

  @NonNull
  public final TextView expiration;

  @NonNull
  public final LinearLayout expirationContainer;

  @NonNull
  public final TextInputEditText nameOnPolicyInput;

  @NonNull
  public final TextInputEditText policyNumberInput;

  @NonNull
  public final TextView type;

  @NonNull
  public final LinearLayout typeContainer;

  private ActivityProfileCredentialsAddInsuranceBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText agencyContactInput, @NonNull TextInputEditText agencyNameInput,
      @NonNull TextInputEditText agencyPhoneInput, @NonNull TextView expiration,
      @NonNull LinearLayout expirationContainer, @NonNull TextInputEditText nameOnPolicyInput,
      @NonNull TextInputEditText policyNumberInput, @NonNull TextView type,
      @NonNull LinearLayout typeContainer) {
    this.rootView = rootView;
    this.agencyContactInput = agencyContactInput;
    this.agencyNameInput = agencyNameInput;
    this.agencyPhoneInput = agencyPhoneInput;
    this.expiration = expiration;
    this.expirationContainer = expirationContainer;
    this.nameOnPolicyInput = nameOnPolicyInput;
    this.policyNumberInput = policyNumberInput;
    this.type = type;
    this.typeContainer = typeContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileCredentialsAddInsuranceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and the caller has
    // to attach it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileCredentialsAddInsuranceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params suited to
    // parent without adding the view yet, so both attach and no-attach paths reach bind with an
    // unattached tree.
    View root = inflater.inflate(R.layout.activity_profile_credentials_add_insurance, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileCredentialsAddInsuranceBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the only route to the error code below: each failed lookup breaks out
    // with id still set to the ID that was not found, and only a clean pass through all nine
    // lookups reaches the return.
    missingId: {
      id = R.id.agency_contact_input;
      // findChildViewById searches the views below rootView, so every ID here must sit on a
      // descendant. The lookups run in this fixed order, and the first miss stops the search.
      TextInputEditText agencyContactInput = ViewBindings.findChildViewById(rootView, id);
      if (agencyContactInput == null) {
        break missingId;
      }

      id = R.id.agency_name_input;
      TextInputEditText agencyNameInput = ViewBindings.findChildViewById(rootView, id);
      if (agencyNameInput == null) {
        break missingId;
      }

      id = R.id.agency_phone_input;
      TextInputEditText agencyPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (agencyPhoneInput == null) {
        break missingId;
      }

      id = R.id.expiration;
      TextView expiration = ViewBindings.findChildViewById(rootView, id);
      if (expiration == null) {
        break missingId;
      }

      id = R.id.expiration_container;
      LinearLayout expirationContainer = ViewBindings.findChildViewById(rootView, id);
      if (expirationContainer == null) {
        break missingId;
      }

      id = R.id.name_on_policy_input;
      TextInputEditText nameOnPolicyInput = ViewBindings.findChildViewById(rootView, id);
      if (nameOnPolicyInput == null) {
        break missingId;
      }

      id = R.id.policy_number_input;
      TextInputEditText policyNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (policyNumberInput == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.type_container;
      LinearLayout typeContainer = ViewBindings.findChildViewById(rootView, id);
      if (typeContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ScrollView, even if every child
      // was found.
      return new ActivityProfileCredentialsAddInsuranceBinding((ScrollView) rootView,
          agencyContactInput, agencyNameInput, agencyPhoneInput, expiration, expirationContainer,
          nameOnPolicyInput, policyNumberInput, type, typeContainer);
    }
    // Turns the numeric ID into its resource name for the message. For example, a layout without
    // agency_phone_input leaves id at R.id.agency_phone_input, and the text ends in the
    // package-qualified name ending with id/agency_phone_input.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never gets a binding with a field left
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
