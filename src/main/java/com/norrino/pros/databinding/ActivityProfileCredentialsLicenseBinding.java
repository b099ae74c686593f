/*
 * Connects the license detail layout to typed fields. inflate builds
 * R.layout.activity_profile_credentials_license, and bind looks up six TextView descendants: name,
 * number, state, type, expiration and a customer-care text. It wraps them with the ScrollView root
 * in an immutable binding.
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

public final class ActivityProfileCredentialsLicenseBinding implements ViewBinding {
  /**
   * The ScrollView that bind received, returned as-is by getRoot().
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView callCustomerCareText;

  @NonNull
  public final TextView expiration;

  @NonNull
  public final TextView licenseNumber;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView type;

  private ActivityProfileCredentialsLicenseBinding(@NonNull ScrollView rootView,
      @NonNull TextView callCustomerCareText, @NonNull TextView expiration,
      @NonNull TextView licenseNumber, @NonNull TextView name, @NonNull TextView state,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.callCustomerCareText = callCustomerCareText;
    this.expiration = expiration;
    this.licenseNumber = licenseNumber;
    this.name = name;
    this.state = state;
    this.type = type;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileCredentialsLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileCredentialsLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false while passing parent gives the root layout params suited to
    // parent without attaching it yet.
    View root = inflater.inflate(R.layout.activity_profile_credentials_license, parent, false);
    // A true attachToParent with a null parent fails at addView, since parent is not checked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileCredentialsLicenseBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the code below with id set to the missing ID. Only a complete
    // set of six views reaches the return.
    missingId: {
      id = R.id.call_customer_care_text;
      // Lookups search below rootView in this fixed order, so the exception names the first
      // missing view in this order.
      TextView callCustomerCareText = ViewBindings.findChildViewById(rootView, id);
      if (callCustomerCareText == null) {
        break missingId;
      }

      id = R.id.expiration;
      TextView expiration = ViewBindings.findChildViewById(rootView, id);
      if (expiration == null) {
        break missingId;
      }

      id = R.id.license_number;
      TextView licenseNumber = ViewBindings.findChildViewById(rootView, id);
      if (licenseNumber == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The top element of the layout has to be a ScrollView, or this cast throws.
      return new ActivityProfileCredentialsLicenseBinding((ScrollView) rootView,
          callCustomerCareText, expiration, licenseNumber, name, state, type);
    }
    // For example, a missing state view gives a message ending in id/state rather than the bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
