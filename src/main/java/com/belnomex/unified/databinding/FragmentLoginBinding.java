/*
 * Wraps the inflated login layout and holds typed references to its username and password fields,
 * their input layouts, the login button, the text links and the toolbar. An inflate method loads
 * the layout and passes its root to bind, or bind is called on a view that is already inflated.
 * bind finds all fourteen children by id before the private constructor stores them, so an
 * instance exists only when every view is present. References are final and getRoot returns the
 * root ConstraintLayout.
 */
package com.belnomex.unified.databinding;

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

import com.belnomex.unified.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Private; reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView createAccountButton;

  @NonNull
  public final TextView findAccountLinkTextView;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextView needHelp;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  /**
   * Typed as plain View, so whatever view type carries this id is accepted, and only View methods
   * are available without a cast.
   */
  @NonNull
  public final View testSettingsButton;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  /**
   * Despite its name this holds a Toolbar. If the view under R.id.textView8 is of another type,
   * bind throws a ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final Toolbar textView8;

  /**
   * Typed as plain View, so any view type under R.id.textView9 passes the lookup.
   */
  @NonNull
  public final View textView9;

  @NonNull
  public final TextInputEditText usernameEditText;

  @NonNull
  public final TextInputLayout usernameInputLayout;

  /**
   * Private, so instances come only from bind. The order of the arguments matters because several
   * share a type, such as four TextView and two View parameters, and a swap would compile
   * silently.
   */
  private FragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView createAccountButton, @NonNull TextView findAccountLinkTextView,
      @NonNull Button loginButton, @NonNull TextView needHelp,
      @NonNull TextInputEditText passwordEditText,
      @NonNull TextInputLayout passwordInputLayout, @NonNull View testSettingsButton,
      @NonNull TextView textView10, @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull Toolbar textView8, @NonNull View textView9,
      @NonNull TextInputEditText usernameEditText,
      @NonNull TextInputLayout usernameInputLayout) {
    this.rootView = rootView;
    this.createAccountButton = createAccountButton;
    this.findAccountLinkTextView = findAccountLinkTextView;
    this.loginButton = loginButton;
    this.needHelp = needHelp;
    this.passwordEditText = passwordEditText;
    this.passwordInputLayout = passwordInputLayout;
    this.testSettingsButton = testSettingsButton;
    this.textView10 = textView10;
    this.textView4 = textView4;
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
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: no container layout params, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the login layout's root rather than
    // the parent, and bind receives that root.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // A true attachToParent requires a non-null parent; addView on a null parent throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to the error below.
    int id;
    // id is updated before each lookup, so a break leaves it holding the missing view's id. For
    // example, if only usernameInputLayout is absent, the thirteen earlier lookups pass and
    // R.id.usernameInputLayout is reported. When several are missing, the first in this order
    // wins.
    missingId: {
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

      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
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

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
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

      // The root is cast only after every lookup succeeds; a root that is not a ConstraintLayout
      // throws a ClassCastException here.
      return new FragmentLoginBinding((ConstraintLayout) rootView, createAccountButton,
          findAccountLinkTextView, loginButton, needHelp, passwordEditText, passwordInputLayout,
          testSettingsButton, textView10, textView4, textView5, textView8, textView9,
          usernameEditText, usernameInputLayout);
    }
    // getResourceName gives the full package:type/entry name for the id, so the message is
    // readable rather than numeric.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
