/*
 * Gives typed access to the angi_password_text_input layout, whose LinearLayout root holds nine
 * views used by a password field. These include a container, a guideline, a label, helper text,
 * the edit text, a show/hide icon with its text, a nested ConstraintLayout and a warning image. An
 * inflate overload inflates the layout and passes its root to bind. bind checks the nine ids in a
 * fixed order and throws at the first that cannot be found, so a returned binding always has every
 * field set.
 */
package com.belnomex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.R;
import com.belnomex.ui.components.input.AngiEditText;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class PasswordTextInputBinding implements ViewBinding {
  /**
   * The view bind received, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout daContainer;

  @NonNull
  public final Guideline iconGuideline;

  @NonNull
  public final TextView inputHelperText;

  @NonNull
  public final AngiEditText passwordEditText;

  @NonNull
  public final ImageView showHidePassword;

  @NonNull
  public final TextView showHidePasswordText;

  @NonNull
  public final TextView textFieldLabel;

  /**
   * Found by id like every other field, so it only has to sit somewhere under the root, not be a
   * direct child of it.
   */
  @NonNull
  public final ConstraintLayout textInputContainer;

  @NonNull
  public final ImageView warningImageView;

  public PasswordTextInputBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout daContainer,
      @NonNull Guideline iconGuideline, @NonNull TextView inputHelperText, @NonNull AngiEditText passwordEditText,
      @NonNull ImageView showHidePassword, @NonNull TextView showHidePasswordText,
      @NonNull TextView textFieldLabel, @NonNull ConstraintLayout textInputContainer,
      @NonNull ImageView warningImageView) {
    this.rootView = rootView;
    this.daContainer = daContainer;
    this.iconGuideline = iconGuideline;
    this.inputHelperText = inputHelperText;
    this.passwordEditText = passwordEditText;
    this.showHidePassword = showHidePassword;
    this.showHidePasswordText = showHidePasswordText;
    this.textFieldLabel = textFieldLabel;
    this.textInputContainer = textInputContainer;
    this.warningImageView = warningImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Runs nine lookups in order, from da_container through warningImageView. The order decides
   * which id the error reports when several are missing: the earliest one in this sequence wins.
   * The LinearLayout cast happens only after every lookup has succeeded.
   */
  @NonNull
  public static PasswordTextInputBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.da_container;
      LinearLayout daContainer = ViewBindings.findChildViewById(rootView, id);
      if (daContainer == null) {
        break missingId;
      }

      id = R.id.iconGuideline;
      Guideline iconGuideline = ViewBindings.findChildViewById(rootView, id);
      if (iconGuideline == null) {
        break missingId;
      }

      id = R.id.inputHelperText;
      TextView inputHelperText = ViewBindings.findChildViewById(rootView, id);
      if (inputHelperText == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      AngiEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.showHidePassword;
      ImageView showHidePassword = ViewBindings.findChildViewById(rootView, id);
      if (showHidePassword == null) {
        break missingId;
      }

      id = R.id.showHidePasswordText;
      TextView showHidePasswordText = ViewBindings.findChildViewById(rootView, id);
      if (showHidePasswordText == null) {
        break missingId;
      }

      id = R.id.textFieldLabel;
      TextView textFieldLabel = ViewBindings.findChildViewById(rootView, id);
      if (textFieldLabel == null) {
        break missingId;
      }

      id = R.id.textInputContainer;
      ConstraintLayout textInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (textInputContainer == null) {
        break missingId;
      }

      id = R.id.warningImageView;
      ImageView warningImageView = ViewBindings.findChildViewById(rootView, id);
      if (warningImageView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though every
      // child was found.
      return new PasswordTextInputBinding((LinearLayout) rootView, daContainer, iconGuideline,
          inputHelperText, passwordEditText, showHidePassword, showHidePasswordText, textFieldLabel,
          textInputContainer, warningImageView);
    }
    // Example: if everything up to showHidePassword is found but showHidePasswordText is not, id
    // equals R.id.showHidePasswordText here, and that name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PasswordTextInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and layout_ attributes on the root are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout parameters. Attaching happens explicitly
    // below and requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.angi_password_text_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
