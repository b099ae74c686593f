/*
 * Gives typed access to the fragment_reset_password layout: two password fields, an instructions
 * label, a terms checkbox with its text and layout, and a submit button. It also covers a loading
 * indicator, a use_mobile_phone_layout container, a username label and three nested bindings.
 * inflate creates the view tree and passes it to bind, which finds each of the thirteen ids in a
 * fixed order and throws a NullPointerException naming the first one absent. The views under
 * call_button, include_login_header and login_toolbar are each wrapped in their own binding as
 * soon as found, so their children are reached through those nested objects.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ResetPasswordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as IncludeLoginFooterBinding: the view found under call_button is wrapped in that
   * binding, so its children come from the binding's fields.
   */
  @NonNull
  public final IncludeLoginFooterBinding callButton;

  @NonNull
  public final LoginHeaderBinding includeLoginHeader;

  @NonNull
  public final LinearLayout loadingIndicator;

  @NonNull
  public final LoginToolbarBinding loginToolbar;

  @NonNull
  public final EditText resetPwConfirmPassword;

  @NonNull
  public final EditText resetPwEnterPassword;

  @NonNull
  public final TextView resetPwInstructions;

  @NonNull
  public final CheckBox resetPwMustAcceptTsAndCsCheckbox;

  @NonNull
  public final LinearLayout resetPwMustAcceptTsAndCsLayout;

  @NonNull
  public final TextView resetPwMustAcceptTsAndCsText;

  @NonNull
  public final Button resetPwSubmitButton;

  @NonNull
  public final LinearLayout useMobilePhoneLayout;

  @NonNull
  public final TextView usernameTextView;

  /**
   * Called only from bind, after all thirteen lookups succeeded; three of the parameters are
   * nested bindings rather than views.
   */
  private ResetPasswordBinding(@NonNull FrameLayout rootView,
      @NonNull IncludeLoginFooterBinding callButton, @NonNull LoginHeaderBinding includeLoginHeader,
      @NonNull LinearLayout loadingIndicator, @NonNull LoginToolbarBinding loginToolbar,
      @NonNull EditText resetPwConfirmPassword, @NonNull EditText resetPwEnterPassword,
      @NonNull TextView resetPwInstructions, @NonNull CheckBox resetPwMustAcceptTsAndCsCheckbox,
      @NonNull LinearLayout resetPwMustAcceptTsAndCsLayout,
      @NonNull TextView resetPwMustAcceptTsAndCsText, @NonNull Button resetPwSubmitButton,
      @NonNull LinearLayout useMobilePhoneLayout, @NonNull TextView usernameTextView) {
    this.rootView = rootView;
    this.callButton = callButton;
    this.includeLoginHeader = includeLoginHeader;
    this.loadingIndicator = loadingIndicator;
    this.loginToolbar = loginToolbar;
    this.resetPwConfirmPassword = resetPwConfirmPassword;
    this.resetPwEnterPassword = resetPwEnterPassword;
    this.resetPwInstructions = resetPwInstructions;
    this.resetPwMustAcceptTsAndCsCheckbox = resetPwMustAcceptTsAndCsCheckbox;
    this.resetPwMustAcceptTsAndCsLayout = resetPwMustAcceptTsAndCsLayout;
    this.resetPwMustAcceptTsAndCsText = resetPwMustAcceptTsAndCsText;
    this.resetPwSubmitButton = resetPwSubmitButton;
    this.useMobilePhoneLayout = useMobilePhoneLayout;
    this.usernameTextView = usernameTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout root that bind received, which encloses all the bound views.
    return rootView;
  }

  @NonNull
  public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false stops the inflater from attaching, so addView below does it; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPasswordBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first view that was not found.
    int id;
    // Checks run in declaration order: if both loading_indicator and resetPwSubmitButton are
    // absent, loading_indicator is the one reported, because the search stops there.
    missingId: {
      id = R.id.call_button;
      View callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }
      // Wrapped right after its view is found, before the next lookup; the header and toolbar
      // below are handled the same way.
      IncludeLoginFooterBinding binding_callButton = IncludeLoginFooterBinding.bind(callButton);

      id = R.id.include_login_header;
      View includeLoginHeader = ViewBindings.findChildViewById(rootView, id);
      if (includeLoginHeader == null) {
        break missingId;
      }
      LoginHeaderBinding binding_includeLoginHeader = LoginHeaderBinding.bind(includeLoginHeader);

      id = R.id.loading_indicator;
      LinearLayout loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.login_toolbar;
      View loginToolbar = ViewBindings.findChildViewById(rootView, id);
      if (loginToolbar == null) {
        break missingId;
      }
      LoginToolbarBinding binding_loginToolbar = LoginToolbarBinding.bind(loginToolbar);

      // Ids from here through resetPwSubmitButton are camelCase and match the field names exactly,
      // while use_mobile_phone_layout below is snake_case like the earlier ones.
      id = R.id.resetPwConfirmPassword;
      EditText resetPwConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (resetPwConfirmPassword == null) {
        break missingId;
      }

      id = R.id.resetPwEnterPassword;
      EditText resetPwEnterPassword = ViewBindings.findChildViewById(rootView, id);
      if (resetPwEnterPassword == null) {
        break missingId;
      }

      id = R.id.resetPwInstructions;
      TextView resetPwInstructions = ViewBindings.findChildViewById(rootView, id);
      if (resetPwInstructions == null) {
        break missingId;
      }

      id = R.id.resetPwMustAcceptTsAndCsCheckbox;
      // The variable type fixes the expected class; a view with this id that is not a CheckBox
      // throws ClassCastException.
      CheckBox resetPwMustAcceptTsAndCsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (resetPwMustAcceptTsAndCsCheckbox == null) {
        break missingId;
      }

      id = R.id.resetPwMustAcceptTsAndCsLayout;
      LinearLayout resetPwMustAcceptTsAndCsLayout = ViewBindings.findChildViewById(rootView, id);
      if (resetPwMustAcceptTsAndCsLayout == null) {
        break missingId;
      }

      id = R.id.resetPwMustAcceptTsAndCsText;
      TextView resetPwMustAcceptTsAndCsText = ViewBindings.findChildViewById(rootView, id);
      if (resetPwMustAcceptTsAndCsText == null) {
        break missingId;
      }

      id = R.id.resetPwSubmitButton;
      Button resetPwSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (resetPwSubmitButton == null) {
        break missingId;
      }

      id = R.id.use_mobile_phone_layout;
      LinearLayout useMobilePhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (useMobilePhoneLayout == null) {
        break missingId;
      }

      id = R.id.usernameTextView;
      TextView usernameTextView = ViewBindings.findChildViewById(rootView, id);
      if (usernameTextView == null) {
        break missingId;
      }

      // rootView must be a FrameLayout; the cast comes last, so a wrong root type shows up as
      // ClassCastException only when all children exist.
      return new ResetPasswordBinding((FrameLayout) rootView, binding_callButton,
          binding_includeLoginHeader, loadingIndicator, binding_loginToolbar,
          resetPwConfirmPassword, resetPwEnterPassword, resetPwInstructions,
          resetPwMustAcceptTsAndCsCheckbox, resetPwMustAcceptTsAndCsLayout,
          resetPwMustAcceptTsAndCsText, resetPwSubmitButton, useMobilePhoneLayout, usernameTextView);
    }
    // Reached only by break; id holds the failed lookup, which getResourceName turns into a name
    // such as package:id/usernameTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
