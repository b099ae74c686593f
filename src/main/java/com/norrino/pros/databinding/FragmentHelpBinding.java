/*
 * Binds the views of the fragment_help layout, whose root must be a ScrollView, to typed final
 * fields so callers reach them without repeated lookups. Callers either inflate the layout, which
 * hands the new root to bind, or call bind directly on a root that is already inflated. bind
 * resolves seventeen child views by id in a fixed order and constructs the object only when every
 * one is present; otherwise it throws, naming the first absent id. Once built, the object's
 * references never change, and callers use its public fields and getRoot.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class FragmentHelpBinding implements ViewBinding {

  /**
   * The layout root is private and exposed through getRoot, so callers get it typed as a
   * ScrollView rather than a plain View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView accountNumberText;

  @NonNull
  public final TextView appVersionText;

  @NonNull
  public final LinearLayout callCustomerSupportContainer;

  @NonNull
  public final TextView deviceTypeText;

  @NonNull
  public final LinearLayout feedbackContainer;

  @NonNull
  public final TextView helpAccountNumber;

  @NonNull
  public final TextView helpCallCustomerSupport;

  @NonNull
  public final TextView helpDeviceType;

  /**
   * A plain View rather than a subclass, so bind accepts whatever widget the layout uses for
   * help_divider; the same holds for the other two divider fields.
   */
  @NonNull
  public final View helpDivider;

  @NonNull
  public final View helpDividerThree;

  @NonNull
  public final View helpDividerTwo;

  @NonNull
  public final TextView helpInformation;

  @NonNull
  public final TextView helpOsVersion;

  @NonNull
  public final TextView helpSubAppVersion;

  /**
   * Declared as a LinearLayout, so the loading_indicator element in the layout must be a
   * LinearLayout, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout loadingIndicator;

  @NonNull
  public final TextView osVersionText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the parameter order matches the single call in bind.
   */
  private FragmentHelpBinding(@NonNull ScrollView rootView, @NonNull TextView accountNumberText,
      @NonNull TextView appVersionText, @NonNull LinearLayout callCustomerSupportContainer,
      @NonNull TextView deviceTypeText, @NonNull LinearLayout feedbackContainer,
      @NonNull TextView helpAccountNumber, @NonNull TextView helpCallCustomerSupport,
      @NonNull TextView helpDeviceType, @NonNull View helpDivider, @NonNull View helpDividerThree,
      @NonNull View helpDividerTwo, @NonNull TextView helpInformation, @NonNull TextView helpOsVersion,
      @NonNull TextView helpSubAppVersion, @NonNull LinearLayout loadingIndicator,
      @NonNull TextView osVersionText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.accountNumberText = accountNumberText;
    this.appVersionText = appVersionText;
    this.callCustomerSupportContainer = callCustomerSupportContainer;
    this.deviceTypeText = deviceTypeText;
    this.feedbackContainer = feedbackContainer;
    this.helpAccountNumber = helpAccountNumber;
    this.helpCallCustomerSupport = helpCallCustomerSupport;
    this.helpDeviceType = helpDeviceType;
    this.helpDivider = helpDivider;
    this.helpDividerThree = helpDividerThree;
    this.helpDividerTwo = helpDividerTwo;
    this.helpInformation = helpInformation;
    this.helpOsVersion = helpOsVersion;
    this.helpSubAppVersion = helpSubAppVersion;
    this.loadingIndicator = loadingIndicator;
    this.osVersionText = osVersionText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * A convenience overload that inflates with no parent, so the root gets no layout params from a
   * container and is returned unattached.
   */
  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because inflate with true would return the parent rather
    // than the new layout root; the parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_help, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Every break skips the final return and lands on the throw, with id still holding the id of
    // the view that was not found. Lookups follow the field order, so if both help_divider and
    // toolbar were absent, id would be R.id.help_divider when control leaves, and only that name
    // is reported.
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

      id = R.id.device_type_text;
      TextView deviceTypeText = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeText == null) {
        break missingId;
      }

      id = R.id.feedback_container;
      LinearLayout feedbackContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContainer == null) {
        break missingId;
      }

      id = R.id.help_account_number;
      TextView helpAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (helpAccountNumber == null) {
        break missingId;
      }

      id = R.id.help_call_customer_support;
      TextView helpCallCustomerSupport = ViewBindings.findChildViewById(rootView, id);
      if (helpCallCustomerSupport == null) {
        break missingId;
      }

      id = R.id.help_device_type;
      TextView helpDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (helpDeviceType == null) {
        break missingId;
      }

      id = R.id.help_divider;
      View helpDivider = ViewBindings.findChildViewById(rootView, id);
      if (helpDivider == null) {
        break missingId;
      }

      id = R.id.help_divider_three;
      View helpDividerThree = ViewBindings.findChildViewById(rootView, id);
      if (helpDividerThree == null) {
        break missingId;
      }

      id = R.id.help_divider_two;
      View helpDividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (helpDividerTwo == null) {
        break missingId;
      }

      id = R.id.help_information;
      TextView helpInformation = ViewBindings.findChildViewById(rootView, id);
      if (helpInformation == null) {
        break missingId;
      }

      id = R.id.help_os_version;
      TextView helpOsVersion = ViewBindings.findChildViewById(rootView, id);
      if (helpOsVersion == null) {
        break missingId;
      }

      id = R.id.help_sub_app_version;
      TextView helpSubAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (helpSubAppVersion == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      LinearLayout loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.os_version_text;
      TextView osVersionText = ViewBindings.findChildViewById(rootView, id);
      if (osVersionText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast throws ClassCastException if
      // the given root is not a ScrollView, which nothing checks beforehand.
      return new FragmentHelpBinding((ScrollView) rootView, accountNumberText, appVersionText,
          callCustomerSupportContainer, deviceTypeText, feedbackContainer, helpAccountNumber,
          helpCallCustomerSupport, helpDeviceType, helpDivider, helpDividerThree, helpDividerTwo,
          helpInformation, helpOsVersion, helpSubAppVersion, loadingIndicator, osVersionText,
          toolbar);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // reads Missing required view with ID: followed by a name ending in :id/help_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
