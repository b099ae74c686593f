/*
 * Binds the login screen layout to typed fields for its inputs, buttons, text views, toolbar and
 * insight box. Callers either inflate the layout through inflate, which may attach the new root to
 * a parent, or pass an existing root to bind. bind resolves all fifteen children by id in a fixed
 * order and constructs the binding only when each one is present; otherwise it throws naming the
 * first missing id. The root must be a ConstraintLayout, since the constructor argument and
 * getRoot both use that type.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.insightbox.InsightBoxView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class LoginFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView createAccountButton;

  @NonNull
  public final TextView findAccountLinkTextView;

  @NonNull
  public final InsightBoxView insightBox;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextView loginTitle;

  @NonNull
  public final TextView needHelp;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  /**
   * Held as a plain View, so only View methods such as click listeners and visibility are
   * available without a cast.
   */
  @NonNull
  public final View testSettingsButton;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView5;

  /**
   * Typed as an appcompat Toolbar; the lookup in bind assigns the found view to a Toolbar
   * variable, so a view of another class under this id fails there with ClassCastException.
   */
  @NonNull
  public final Toolbar textView8;

  @NonNull
  public final View textView9;

  @NonNull
  public final TextInputEditText usernameEditText;

  @NonNull
  public final TextInputLayout usernameInputLayout;

  private LoginFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView createAccountButton, @NonNull TextView findAccountLinkTextView,
      @NonNull InsightBoxView insightBox, @NonNull Button loginButton,
      @NonNull TextView loginTitle, @NonNull TextView needHelp,
      @NonNull TextInputEditText passwordEditText, @NonNull TextInputLayout passwordInputLayout,
      @NonNull View testSettingsButton, @NonNull TextView textView10, @NonNull TextView textView5,
      @NonNull Toolbar textView8, @NonNull View textView9, @NonNull TextInputEditText usernameEditText,
      @NonNull TextInputLayout usernameInputLayout) {
    this.rootView = rootView;
    this.createAccountButton = createAccountButton;
    this.findAccountLinkTextView = findAccountLinkTextView;
    this.insightBox = insightBox;
    this.loginButton = loginButton;
    this.loginTitle = loginTitle;
    this.needHelp = needHelp;
    this.passwordEditText = passwordEditText;
    this.passwordInputLayout = passwordInputLayout;
    this.testSettingsButton = testSettingsButton;
    this.textView10 = textView10;
    this.textView5 = textView5;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.usernameEditText = usernameEditText;
    this.usernameInputLayout = usernameInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when a parent is given, so the parent only supplies
    // layout params; attaching happens on the next lines, which need a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout holding these ids; each found child is
   * checked for null before the next lookup, so the constructor never receives a null field.
   */
  @NonNull
  public static LoginFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow field order: if both createAccountButton and loginButton were absent, the
      // exception would name createAccountButton, because it is checked first.
      id = R.id.createAccountButton;
      TextView createAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (createAccountButton == null) {
        break missingId;
      }

      id = R.id.findAccountLinkTextView;
      TextView findAccountLinkTextView = ViewBindings.findChildViewById(rootView, id);
      if (findAccountLinkTextView == null) {
        break missingId;
      }

      id = R.id.insightBox;
      // The found view is assigned to the insight box type, so a different view class under this
      // id fails at this assignment with ClassCastException rather than reaching the null check.
      InsightBoxView insightBox = ViewBindings.findChildViewById(rootView, id);
      if (insightBox == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.loginTitle;
      TextView loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      id = R.id.needHelp;
      TextView needHelp = ViewBindings.findChildViewById(rootView, id);
      if (needHelp == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      TextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.passwordInputLayout;
      TextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = R.id.testSettingsButton;
      View testSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (testSettingsButton == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView8;
      Toolbar textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      View textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.usernameEditText;
      TextInputEditText usernameEditText = ViewBindings.findChildViewById(rootView, id);
      if (usernameEditText == null) {
        break missingId;
      }

      id = R.id.usernameInputLayout;
      TextInputLayout usernameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameInputLayout == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root of another type throws ClassCastException here,
      // after all children were already found.
      return new LoginFragmentBinding((ConstraintLayout) rootView, createAccountButton,
          findAccountLinkTextView, insightBox, loginButton, loginTitle, needHelp, passwordEditText,
          passwordInputLayout, testSettingsButton, textView10, textView5, textView8, textView9,
          usernameEditText, usernameInputLayout);
    }
    // id still holds the id whose lookup returned null, since each step assigns id before
    // searching; its resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
