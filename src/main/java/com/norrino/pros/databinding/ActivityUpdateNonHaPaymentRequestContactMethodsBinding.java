/*
 * Binds the activity_update_non_ha_payment_request_contact_methods layout. It exposes a toolbar
 * wrapped in its own binding, email and phone containers each with a RadioGroup, a save Button and
 * a Space. Callers use inflate, which inflates the layout detached, attaches it when asked and
 * passes its root to bind, or they call bind on an already inflated root. bind looks the views up
 * in a fixed order and stops at the first one absent, throwing with that view's resource name, so
 * every public field of a returned instance is non-null.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class ActivityUpdateNonHaPaymentRequestContactMethodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Reached through the included view with id main_toolbar, then wrapped by
   * NavigationToolbarBinding.bind, so its views are accessed through this nested binding.
   */
  @NonNull
  public final NavigationToolbarBinding mainToolbar;

  @NonNull
  public final LinearLayout requestPaymentUpdateContactEmailContainer;

  @NonNull
  public final RadioGroup requestPaymentUpdateContactEmailRadioGroup;

  @NonNull
  public final LinearLayout requestPaymentUpdateContactPhoneContainer;

  @NonNull
  public final RadioGroup requestPaymentUpdateContactPhoneRadioGroup;

  @NonNull
  public final Button requestPaymentUpdateContactSaveButton;

  @NonNull
  public final Space requestPaymentUpdateContactSpace;

  private ActivityUpdateNonHaPaymentRequestContactMethodsBinding(@NonNull LinearLayout rootView,
      @NonNull NavigationToolbarBinding mainToolbar,
      @NonNull LinearLayout requestPaymentUpdateContactEmailContainer,
      @NonNull RadioGroup requestPaymentUpdateContactEmailRadioGroup,
      @NonNull LinearLayout requestPaymentUpdateContactPhoneContainer,
      @NonNull RadioGroup requestPaymentUpdateContactPhoneRadioGroup,
      @NonNull Button requestPaymentUpdateContactSaveButton,
      @NonNull Space requestPaymentUpdateContactSpace) {
    this.rootView = rootView;
    this.mainToolbar = mainToolbar;
    this.requestPaymentUpdateContactEmailContainer = requestPaymentUpdateContactEmailContainer;
    this.requestPaymentUpdateContactEmailRadioGroup = requestPaymentUpdateContactEmailRadioGroup;
    this.requestPaymentUpdateContactPhoneContainer = requestPaymentUpdateContactPhoneContainer;
    this.requestPaymentUpdateContactPhoneRadioGroup = requestPaymentUpdateContactPhoneRadioGroup;
    this.requestPaymentUpdateContactSaveButton = requestPaymentUpdateContactSaveButton;
    this.requestPaymentUpdateContactSpace = requestPaymentUpdateContactSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateNonHaPaymentRequestContactMethodsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment, so the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateNonHaPaymentRequestContactMethodsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through, because inflating detached returns this layout's root
    // rather than the parent, which is what bind expects. A true flag with a null parent then
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_update_non_ha_payment_request_contact_methods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateNonHaPaymentRequestContactMethodsBinding bind(
      @NonNull View rootView) {
    // Holds the id of the lookup in progress, so the code after the labeled block can name the
    // view that was missing.
    int id;
    missingId: {
      id = R.id.main_toolbar;
      // Lookups run in the order of the constructor's parameters. For example, when the phone
      // RadioGroup is absent, the toolbar and the three lookups after it succeed, id ends as
      // R.id.requestPaymentUpdateContactPhoneRadioGroup, and the save button and space are never
      // checked.
      View mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }
      // Built right after the toolbar view is found and before the remaining lookups, so an
      // exception from it propagates ahead of any missing-view error further down.
      NavigationToolbarBinding binding_mainToolbar = NavigationToolbarBinding.bind(mainToolbar);

      id = R.id.requestPaymentUpdateContactEmailContainer;
      LinearLayout requestPaymentUpdateContactEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (requestPaymentUpdateContactEmailContainer == null) {
        break missingId;
      }

      id = R.id.requestPaymentUpdateContactEmailRadioGroup;
      RadioGroup requestPaymentUpdateContactEmailRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (requestPaymentUpdateContactEmailRadioGroup == null) {
        break missingId;
      }

      id = R.id.requestPaymentUpdateContactPhoneContainer;
      LinearLayout requestPaymentUpdateContactPhoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (requestPaymentUpdateContactPhoneContainer == null) {
        break missingId;
      }

      id = R.id.requestPaymentUpdateContactPhoneRadioGroup;
      RadioGroup requestPaymentUpdateContactPhoneRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (requestPaymentUpdateContactPhoneRadioGroup == null) {
        break missingId;
      }

      id = R.id.requestPaymentUpdateContactSaveButton;
      Button requestPaymentUpdateContactSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (requestPaymentUpdateContactSaveButton == null) {
        break missingId;
      }

      id = R.id.requestPaymentUpdateContactSpace;
      Space requestPaymentUpdateContactSpace = ViewBindings.findChildViewById(rootView, id);
      if (requestPaymentUpdateContactSpace == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast assumes the layout's root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityUpdateNonHaPaymentRequestContactMethodsBinding((LinearLayout) rootView,
          binding_mainToolbar, requestPaymentUpdateContactEmailContainer,
          requestPaymentUpdateContactEmailRadioGroup, requestPaymentUpdateContactPhoneContainer,
          requestPaymentUpdateContactPhoneRadioGroup, requestPaymentUpdateContactSaveButton,
          requestPaymentUpdateContactSpace);
    }
    // getResourceName turns the failed id into its package:type/entry name, so the exception
    // message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
