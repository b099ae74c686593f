/*
 * Binds screen_reset_password, a screen rooted at a LinearLayout with a toolbar, an email input
 * and a reset button. The inflate overloads build a detached root, optionally attach it, and then
 * call bind. bind resolves the three IDs in order and either returns the binding or throws a
 * NullPointerException naming the first one absent.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.pelvatia.sp.R;

public final class ScreenResetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final Button resetButton;

  private ScreenResetPasswordBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TextInputEditText emailInput, @NonNull Button resetButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.emailInput = emailInput;
    this.resetButton = resetButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned View is the layout's own root, and parent only
    // supplies layout parameters. If attachToParent asks for addView, a null parent fails with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.screen_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenResetPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.email_input;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.reset_button;
      Button resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      // The cast comes last, so a wrongly typed root is detected only after all three views were
      // found.
      return new ScreenResetPasswordBinding((LinearLayout) rootView, toolbar, emailInput, resetButton);
    }
    // Reached only through a break, when id holds the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
