/*
 * Holds typed references to the views of the set-password onboarding layout so callers can reach
 * them without repeated id lookups. Either inflate overload creates the layout from
 * R.layout.view_onboarding_set_password and hands its root to bind. bind resolves every required
 * child id in a fixed order and only then calls the private constructor; callers may also call
 * bind directly on a view inflated elsewhere. All fields are final and set once, so a binding
 * always reflects the view tree it was built from. If any required child is absent, no binding is
 * produced and bind throws instead.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norrino.pros.R;

public final class ViewOnboardingSetPasswordBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; it is the same object as rootContainer,
   * since both come from casting the view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field that bind looks up by id is non-null once construction succeeds, because
   * bind refuses to build a binding while any of these children is missing.
   */
  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final TextView dontForceTermsAndConditionsTextView;

  @NonNull
  public final CheckBox forceTermsAndConditionsCheckBox;

  @NonNull
  public final TextView forceTermsAndConditionsTextView;

  @NonNull
  public final RelativeLayout forceTermsContainer;

  @NonNull
  public final TextInputEditText onboardingConfirmPasswordEditText;

  @NonNull
  public final TextInputLayout onboardingConfirmPasswordTextInputLayout;

  @NonNull
  public final TextInputEditText onboardingEnterPasswordEditText;

  @NonNull
  public final TextInputLayout onboardingEnterPasswordTextInputLayout;

  @NonNull
  public final TextView passwordInstructionsTextView;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it aliases rootView rather
   * than naming a separate child.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final LinearLayout userContainer;

  @NonNull
  public final TextView userNameLabelTextView;

  @NonNull
  public final TextView userNameValueTextView;

  /**
   * Private so instances come only from bind, which has already found every argument; the
   * constructor just stores the references.
   */
  private ViewOnboardingSetPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull TextView dontForceTermsAndConditionsTextView,
      @NonNull CheckBox forceTermsAndConditionsCheckBox,
      @NonNull TextView forceTermsAndConditionsTextView,
      @NonNull RelativeLayout forceTermsContainer,
      @NonNull TextInputEditText onboardingConfirmPasswordEditText,
      @NonNull TextInputLayout onboardingConfirmPasswordTextInputLayout,
      @NonNull TextInputEditText onboardingEnterPasswordEditText,
      @NonNull TextInputLayout onboardingEnterPasswordTextInputLayout,
      @NonNull TextView passwordInstructionsTextView, @NonNull RelativeLayout rootContainer,
      @NonNull TextView titleTextView, @NonNull LinearLayout userContainer,
      @NonNull TextView userNameLabelTextView, @NonNull TextView userNameValueTextView) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.dontForceTermsAndConditionsTextView = dontForceTermsAndConditionsTextView;
    this.forceTermsAndConditionsCheckBox = forceTermsAndConditionsCheckBox;
    this.forceTermsAndConditionsTextView = forceTermsAndConditionsTextView;
    this.forceTermsContainer = forceTermsContainer;
    this.onboardingConfirmPasswordEditText = onboardingConfirmPasswordEditText;
    this.onboardingConfirmPasswordTextInputLayout = onboardingConfirmPasswordTextInputLayout;
    this.onboardingEnterPasswordEditText = onboardingEnterPasswordEditText;
    this.onboardingEnterPasswordTextInputLayout = onboardingEnterPasswordTextInputLayout;
    this.passwordInstructionsTextView = passwordInstructionsTextView;
    this.rootContainer = rootContainer;
    this.titleTextView = titleTextView;
    this.userContainer = userContainer;
    this.userNameLabelTextView = userNameLabelTextView;
    this.userNameValueTextView = userNameValueTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the inflated root gets no layout params from a parent and is left
   * detached.
   */
  @NonNull
  public static ViewOnboardingSetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to inflate while attachToRoot is false lets the inflater build layout params
   * from the parent without adding the view; attachment, if asked for, happens afterwards through
   * addView. attachToParent true therefore requires a non-null parent, since parent.addView is
   * called on it.
   */
  @NonNull
  public static ViewOnboardingSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_onboarding_set_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in a fixed sequence, writing each id into id before its lookup, so a break out
   * of the labeled block leaves id naming the first missing view; the normal path returns from
   * inside the block and never reaches the throw.
   */
  @NonNull
  public static ViewOnboardingSetPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomContainer;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.dontForceTermsAndConditionsTextView;
      TextView dontForceTermsAndConditionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (dontForceTermsAndConditionsTextView == null) {
        break missingId;
      }

      id = R.id.forceTermsAndConditionsCheckBox;
      CheckBox forceTermsAndConditionsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (forceTermsAndConditionsCheckBox == null) {
        break missingId;
      }

      id = R.id.forceTermsAndConditionsTextView;
      TextView forceTermsAndConditionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (forceTermsAndConditionsTextView == null) {
        break missingId;
      }

      id = R.id.forceTermsContainer;
      RelativeLayout forceTermsContainer = ViewBindings.findChildViewById(rootView, id);
      if (forceTermsContainer == null) {
        break missingId;
      }

      id = R.id.onboardingConfirmPasswordEditText;
      TextInputEditText onboardingConfirmPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (onboardingConfirmPasswordEditText == null) {
        break missingId;
      }

      id = R.id.onboardingConfirmPasswordTextInputLayout;
      TextInputLayout onboardingConfirmPasswordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (onboardingConfirmPasswordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.onboardingEnterPasswordEditText;
      TextInputEditText onboardingEnterPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (onboardingEnterPasswordEditText == null) {
        break missingId;
      }

      id = R.id.onboardingEnterPasswordTextInputLayout;
      TextInputLayout onboardingEnterPasswordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (onboardingEnterPasswordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.passwordInstructionsTextView;
      TextView passwordInstructionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (passwordInstructionsTextView == null) {
        break missingId;
      }

      // The root has to be a RelativeLayout; any other type fails here with ClassCastException
      // rather than with the missing-view error below.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.userContainer;
      LinearLayout userContainer = ViewBindings.findChildViewById(rootView, id);
      if (userContainer == null) {
        break missingId;
      }

      id = R.id.userNameLabelTextView;
      TextView userNameLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameLabelTextView == null) {
        break missingId;
      }

      id = R.id.userNameValueTextView;
      TextView userNameValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameValueTextView == null) {
        break missingId;
      }

      return new ViewOnboardingSetPasswordBinding((RelativeLayout) rootView, bottomContainer,
          dontForceTermsAndConditionsTextView, forceTermsAndConditionsCheckBox,
          forceTermsAndConditionsTextView, forceTermsContainer, onboardingConfirmPasswordEditText,
          onboardingConfirmPasswordTextInputLayout, onboardingEnterPasswordEditText,
          onboardingEnterPasswordTextInputLayout, passwordInstructionsTextView, rootContainer,
          titleTextView, userContainer, userNameLabelTextView, userNameValueTextView);
    }
    // Turns the numeric id into its resource name. For example, if the first four lookups succeed
    // and forceTermsContainer is absent, id still holds R.id.forceTermsContainer and the message
    // ends with that name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals an unusable layout with NullPointerException; only the first missing id is reported
    // even if several are absent, because checking stops at the first break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
