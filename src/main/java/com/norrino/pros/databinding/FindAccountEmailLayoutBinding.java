package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;

import com.belnomex.ui.components.input.AngiTextInput;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

/**
 * Binds find_account_email_layout, whose LinearLayout root must contain both required views.
 */
@SuppressWarnings("unused")
@Instrumented
public final class FindAccountEmailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AngiTextInput emailAddress;

  @NonNull
  public final TextView usernameInputLayout;

  @NonNull
  public final TextInputEditText emailAddressEt;

  @NonNull
  public final Button emailNextBtn;

  @NonNull
  public final TextView useTextLink;

  private FindAccountEmailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AngiTextInput emailAddress, @NonNull TextView usernameInputLayout,
      @NonNull TextInputEditText emailAddressEt, @NonNull Button emailNextBtn,
      @NonNull TextView useTextLink) {
    this.rootView = rootView;
    this.emailAddress = emailAddress;
    this.usernameInputLayout = usernameInputLayout;
    this.emailAddressEt = emailAddressEt;
    this.emailNextBtn = emailNextBtn;
    this.useTextLink = useTextLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindAccountEmailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindAccountEmailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that bind receives the LinearLayout root and not parent.
    View root = inflater.inflate(R.layout.find_account_email_layout, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindAccountEmailLayoutBinding bind(@NonNull View rootView) {
    int id;
    // email_address is checked before usernameInputLayout. When both are absent, the error names
    // email_address.
    missingId: {
      id = R.id.email_address;
      AngiTextInput emailAddress = ViewBindings.findChildViewById(rootView, id);
      if (emailAddress == null) {
        break missingId;
      }

      id = R.id.usernameInputLayout;
      TextView usernameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameInputLayout == null) {
        break missingId;
      }

      id = R.id.emailAddressEt;
      TextInputEditText emailAddressEt = ViewBindings.findChildViewById(rootView, id);
      if (emailAddressEt == null) {
        break missingId;
      }

      id = R.id.emailNextBtn;
      Button emailNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (emailNextBtn == null) {
        break missingId;
      }

      id = R.id.useTextLink;
      TextView useTextLink = ViewBindings.findChildViewById(rootView, id);
      if (useTextLink == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FindAccountEmailLayoutBinding((LinearLayout) rootView, emailAddress,
          usernameInputLayout, emailAddressEt, emailNextBtn, useTextLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
