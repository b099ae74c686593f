/*
 * Inflates the help layout for calling customer support and holds typed references to its
 * LinearLayout root and five views found under it. Callers get an instance from either inflate
 * overload, which builds the view tree and passes it to bind, or from bind on a tree built
 * elsewhere. bind looks up each child by id in a fixed order and throws at the first one that is
 * absent. The constructor is private, so an instance exists only after every lookup has returned a
 * view.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class ActivityHelpInterviewSubCallCustomerSupportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountNumberText;

  @NonNull
  public final TextView appVersionText;

  @NonNull
  public final LinearLayout callCustomerSupportContainer;

  @NonNull
  public final TextView carrierText;

  @NonNull
  public final TextView deviceTypeText;

  @NonNull
  public final TextView osVersionText;

  /**
   * Only bind calls this, after each child reference has been checked for null; the root is the
   * view bind was given, cast to LinearLayout.
   */
  private ActivityHelpInterviewSubCallCustomerSupportBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountNumberText, @NonNull TextView appVersionText,
      @NonNull LinearLayout callCustomerSupportContainer, @NonNull TextView carrierText,
      @NonNull TextView deviceTypeText, @NonNull TextView osVersionText) {
    this.rootView = rootView;
    this.accountNumberText = accountNumberText;
    this.appVersionText = appVersionText;
    this.callCustomerSupportContainer = callCustomerSupportContainer;
    this.carrierText = carrierText;
    this.deviceTypeText = deviceTypeText;
    this.osVersionText = osVersionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpInterviewSubCallCustomerSupportBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpInterviewSubCallCustomerSupportBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only so the root's layout parameters are built from it, and
    // attaching is left to the next line. When attachToParent is true, parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_help_interview_sub_call_customer_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpInterviewSubCallCustomerSupportBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labelled block, past the return, to the throw below;
    // only a full pass returns from inside. Example: if carrier_text is absent, the first three
    // lookups succeed, id is left at R.id.carrier_text, and the message ends with that name in
    // package:id/entry form.
    missingId: {
      id = R.id.account_number_text;
      TextView accountNumberText = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberText == null) {
        break missingId;
      }

      id = R.id.app_version_text;
      TextView appVersionText = ViewBindings.findChildViewById(rootView, id);
      if (appVersionText == null) {
        break missingId;
      }

      id = R.id.call_customer_support_container;
      LinearLayout callCustomerSupportContainer = ViewBindings.findChildViewById(rootView, id);
      if (callCustomerSupportContainer == null) {
        break missingId;
      }

      id = R.id.carrier_text;
      TextView carrierText = ViewBindings.findChildViewById(rootView, id);
      if (carrierText == null) {
        break missingId;
      }

      id = R.id.device_type_text;
      TextView deviceTypeText = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeText == null) {
        break missingId;
      }

      id = R.id.os_version_text;
      TextView osVersionText = ViewBindings.findChildViewById(rootView, id);
      if (osVersionText == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root of the bound tree is not a LinearLayout.
      return new ActivityHelpInterviewSubCallCustomerSupportBinding((LinearLayout) rootView,
          accountNumberText, appVersionText, callCustomerSupportContainer, carrierText,
          deviceTypeText, osVersionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
