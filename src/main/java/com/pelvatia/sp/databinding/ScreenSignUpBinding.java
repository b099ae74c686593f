/*
 * Gives typed access to the screen_sign_up layout's LinearLayout root, a Button and a Toolbar.
 * bind builds the binding either from a view the caller supplies or from one inflated here. It
 * checks join_call_button before toolbar and throws on the first that is missing, so a returned
 * instance always has both views.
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
import com.pelvatia.sp.R;

public final class ScreenSignUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button joinCallButton;

  @NonNull
  public final Toolbar toolbar;

  private ScreenSignUpBinding(@NonNull LinearLayout rootView, @NonNull Button joinCallButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.joinCallButton = joinCallButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenSignUpBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's own root; attaching happens
    // afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.screen_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenSignUpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.join_call_button;
      Button joinCallButton = ViewBindings.findChildViewById(rootView, id);
      if (joinCallButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ScreenSignUpBinding((LinearLayout) rootView, joinCallButton, toolbar);
    }
    // id still holds the last id tried; for example, with join_call_button present and toolbar
    // absent, the message names R.id.toolbar's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
