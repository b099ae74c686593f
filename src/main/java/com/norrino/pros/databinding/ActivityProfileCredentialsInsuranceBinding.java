/*
 * Connects the insurance detail layout, a ScrollView of read-only text, to typed fields. inflate
 * builds R.layout.activity_profile_credentials_insurance and passes it to bind. bind resolves
 * eight TextView descendants by ID, covering agency, policy and expiration details plus a
 * customer-care text, and builds the binding. The fields are final and set once, so one binding
 * always refers to the same views.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class ActivityProfileCredentialsInsuranceBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ScrollView, and returned by getRoot().
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView agencyContact;

  @NonNull
  public final TextView agencyName;

  @NonNull
  public final TextView agencyPhone;

  /**
   * Set like the other text fields, and like them it must be a TextView or subclass in the layout,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView callCustomerCareText;

  @NonNull
  public final TextView expiration;

  @NonNull
  public final TextView insuranceType;

  @NonNull
  public final TextView nameOnPolicy;

  @NonNull
  public final TextView policyNumber;

  private ActivityProfileCredentialsInsuranceBinding(@NonNull ScrollView rootView,
      @NonNull TextView agencyContact, @NonNull TextView agencyName, @NonNull TextView agencyPhone,
      @NonNull TextView callCustomerCareText, @NonNull TextView expiration,
      @NonNull TextView insuranceType, @NonNull TextView nameOnPolicy,
      @NonNull TextView policyNumber) {
    this.rootView = rootView;
    this.agencyContact = agencyContact;
    this.agencyName = agencyName;
    this.agencyPhone = agencyPhone;
    this.callCustomerCareText = callCustomerCareText;
    this.expiration = expiration;
    this.insuranceType = insuranceType;
    this.nameOnPolicy = nameOnPolicy;
    this.policyNumber = policyNumber;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileCredentialsInsuranceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileCredentialsInsuranceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent supplied and attachToRoot false, the inflater builds layout params suited to
    // parent but leaves the adding to the next step.
    View root = inflater.inflate(R.layout.activity_profile_credentials_insurance, parent, false);
    // parent is dereferenced here, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileCredentialsInsuranceBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks here with id still naming the view that was not found. The return
    // inside is reached only after all eight lookups succeed.
    missingId: {
      id = R.id.agency_contact;
      // findChildViewById searches below rootView, so each ID must sit on a descendant of the
      // root; the first missing ID in this order ends the search.
      TextView agencyContact = ViewBindings.findChildViewById(rootView, id);
      if (agencyContact == null) {
        break missingId;
      }

      id = R.id.agency_name;
      TextView agencyName = ViewBindings.findChildViewById(rootView, id);
      if (agencyName == null) {
        break missingId;
      }

      id = R.id.agency_phone;
      TextView agencyPhone = ViewBindings.findChildViewById(rootView, id);
      if (agencyPhone == null) {
        break missingId;
      }

      id = R.id.call_customer_care_text;
      TextView callCustomerCareText = ViewBindings.findChildViewById(rootView, id);
      if (callCustomerCareText == null) {
        break missingId;
      }

      id = R.id.expiration;
      TextView expiration = ViewBindings.findChildViewById(rootView, id);
      if (expiration == null) {
        break missingId;
      }

      id = R.id.insurance_type;
      TextView insuranceType = ViewBindings.findChildViewById(rootView, id);
      if (insuranceType == null) {
        break missingId;
      }

      id = R.id.name_on_policy;
      TextView nameOnPolicy = ViewBindings.findChildViewById(rootView, id);
      if (nameOnPolicy == null) {
        break missingId;
      }

      id = R.id.policy_number;
      TextView policyNumber = ViewBindings.findChildViewById(rootView, id);
      if (policyNumber == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's top element is not a ScrollView.
      return new ActivityProfileCredentialsInsuranceBinding((ScrollView) rootView, agencyContact,
          agencyName, agencyPhone, callCustomerCareText, expiration, insuranceType, nameOnPolicy,
          policyNumber);
    }
    // Converts the failing ID to its resource name. For example, a layout without policy_number
    // produces a message ending in id/policy_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
