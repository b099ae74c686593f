/*
 * Binds the find-account layout to typed fields for its views and three nested layouts. Inflation
 * goes through inflate into bind, which finds each child by id in a fixed order. bind turns the
 * toolbar and the email and phone sections into their own bindings and passes everything to the
 * private constructor. Construction either yields every field non-null or throws a
 * NullPointerException naming the first child not found.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.button.PrimaryButton;
import com.belnomex.ui.components.input.AngiTextInput;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class FindAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AngiTextInput emailAddress;

  @NonNull
  public final PrimaryButton emailNextBtn;

  @NonNull
  public final LinearLayout loadingIndicator;

  @NonNull
  public final TextView loginHeader;

  @NonNull
  public final CustomToolbarBinding toolbar;

  @NonNull
  public final TextView usernameInputLayout;

  /**
   * The email and phone sections are held as nested bindings, so their inner views are reached
   * through these two fields rather than directly.
   */
  @NonNull
  public final FindAccountEmailLayoutBinding useEmailLayout;

  @NonNull
  public final FindAccountPhoneLayoutBinding usePhoneLayout;

  @NonNull
  public final TextView needHelp;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private FindAccountBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull AngiTextInput emailAddress, @NonNull PrimaryButton emailNextBtn,
      @NonNull LinearLayout loadingIndicator, @NonNull TextView loginHeader, @NonNull CustomToolbarBinding toolbar,
      @NonNull TextView usernameInputLayout, @NonNull FindAccountEmailLayoutBinding useEmailLayout,
      @NonNull FindAccountPhoneLayoutBinding usePhoneLayout, @NonNull TextView needHelp) {
    this.rootView = rootView;
    this.divider = divider;
    this.emailAddress = emailAddress;
    this.emailNextBtn = emailNextBtn;
    this.loadingIndicator = loadingIndicator;
    this.loginHeader = loginHeader;
    this.toolbar = toolbar;
    this.usernameInputLayout = usernameInputLayout;
    this.useEmailLayout = useEmailLayout;
    this.usePhoneLayout = usePhoneLayout;
    this.needHelp = needHelp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below, and a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.find_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindAccountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: if divider, email_address and emailNextBtn are found but loading_indicator is not,
    // the break leaves id at R.id.loading_indicator and the message names that resource.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.email_address;
      AngiTextInput emailAddress = ViewBindings.findChildViewById(rootView, id);
      if (emailAddress == null) {
        break missingId;
      }

      id = R.id.emailNextBtn;
      PrimaryButton emailNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (emailNextBtn == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      LinearLayout loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.loginHeader;
      TextView loginHeader = ViewBindings.findChildViewById(rootView, id);
      if (loginHeader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      id = R.id.usernameInputLayout;
      TextView usernameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameInputLayout == null) {
        break missingId;
      }

      id = R.id.use_email_layout;
      View useEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (useEmailLayout == null) {
        break missingId;
      }
      // Called only once the child is known to exist, so the nested bind never gets null; the
      // phone section below follows the same order.
      FindAccountEmailLayoutBinding binding_useEmailLayout = FindAccountEmailLayoutBinding.bind(useEmailLayout);

      id = R.id.use_phone_layout;
      View usePhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (usePhoneLayout == null) {
        break missingId;
      }
      FindAccountPhoneLayoutBinding binding_usePhoneLayout = FindAccountPhoneLayoutBinding.bind(usePhoneLayout);

      id = R.id.need_help;
      TextView needHelp = ViewBindings.findChildViewById(rootView, id);
      if (needHelp == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FindAccountBinding((ConstraintLayout) rootView, divider, emailAddress,
          emailNextBtn, loadingIndicator, loginHeader, binding_toolbar, usernameInputLayout,
          binding_useEmailLayout, binding_usePhoneLayout, needHelp);
    }
    // Only reached on a break: the id assigned last before the break becomes the resource name in
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
