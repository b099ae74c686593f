/*
 * Gives typed access to the views of the dialog_set_new_password_success layout: a LinearLayout
 * root holding a TextView and a PrimaryButton. Both inflate overloads end in bind, which looks up
 * each child by id and throws if any is absent, so every constructed instance holds non-null
 * views.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.button.PrimaryButton;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class DialogSetNewPasswordSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView proSiteText;

  @NonNull
  public final PrimaryButton signInButton;

  private DialogSetNewPasswordSuccessBinding(@NonNull LinearLayout rootView, @NonNull TextView proSiteText,
      @NonNull PrimaryButton signInButton) {
    this.rootView = rootView;
    this.proSiteText = proSiteText;
    this.signInButton = signInButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetNewPasswordSuccessBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the return and lands on the throw below, with id
    // still holding the lookup that failed; a layout lacking sign_in_button leaves id equal to
    // R.id.sign_in_button, so the message names that resource.
    missingId: {
      id = R.id.pro_site_text;
      TextView proSiteText = ViewBindings.findChildViewById(rootView, id);
      if (proSiteText == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      PrimaryButton signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given view is not a LinearLayout.
      return new DialogSetNewPasswordSuccessBinding((LinearLayout) rootView, proSiteText,
          signInButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogSetNewPasswordSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetNewPasswordSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root, which bind needs, while parent
    // still supplies layout params; the view is attached by hand below.
    View root = inflater.inflate(R.layout.dialog_set_new_password_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
