/*
 * Binds the sign-in screen: email and password inputs, a sign-in image button, a forgot-password
 * text view, a progress view and a toolbar. inflate attaches the layout to the caller's parent and
 * binds from that parent; bind works on any tree already holding the layout. All six IDs must be
 * present, or bind throws naming the first missing one.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;
import com.pelvatia.sp.ui.misc.MaterialProgressView;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Objects;

@SuppressWarnings("all")
public final class ScreenSigninBinding implements ViewBinding {
  /**
   * After inflate this is the caller's parent, which getRoot then returns.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextView forgotPasswordButton;

  @NonNull
  public final TextInputEditText passwordInput;

  /**
   * R.id.progress is a single constant shared by every layout that uses the name, so the lookup is
   * scoped only by the root it searches.
   */
  @NonNull
  public final MaterialProgressView progress;

  /**
   * Declared as ImageButton; a Button or other non-ImageButton under this ID would fail the cast
   * at the lookup.
   */
  @NonNull
  public final ImageButton signInButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; only bind calls it, after all six lookups succeed.
   */
  private ScreenSigninBinding(@NonNull View rootView, @NonNull TextInputEditText emailInput,
      @NonNull TextView forgotPasswordButton, @NonNull TextInputEditText passwordInput,
      @NonNull MaterialProgressView progress, @NonNull ImageButton signInButton,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.emailInput = emailInput;
    this.forgotPasswordButton = forgotPasswordButton;
    this.passwordInput = passwordInput;
    this.progress = progress;
    this.signInButton = signInButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenSigninBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, since the views are attached to it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.screen_signin, parent);
    return bind(parent);
  }

  @NonNull
  public static ScreenSigninBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so a failure can be named after the break.
    int id;
    missingId: {
      id = R.id.email_input;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.forgot_password_button;
      TextView forgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordButton == null) {
        break missingId;
      }

      id = R.id.password_input;
      TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.progress;
      MaterialProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      ImageButton signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ScreenSigninBinding(rootView, emailInput, forgotPasswordButton, passwordInput,
          progress, signInButton, toolbar);
    }
    // Example: if password_input is missing, email_input and forgot_password_button are found
    // first, id stays R.id.password_input, and its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
