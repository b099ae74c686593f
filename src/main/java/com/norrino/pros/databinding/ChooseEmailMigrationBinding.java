/*
 * Gives typed access to the views of the fragment_choose_email_migration layout. Either inflate
 * overload builds the view tree and hands its root to bind, which finds each required child by ID,
 * wraps the toolbar in its own CustomToolbarBinding and passes everything to the private
 * constructor. bind can also be called on a view tree that already exists; every field is final,
 * so an instance stays tied to the tree it was bound from.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.button.PrimaryButton;
import com.belnomex.ui.components.input.AngiTextInput;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ChooseEmailMigrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AngiTextInput emailAddress;

  @NonNull
  public final LinearLayout loadingIndicator;

  @NonNull
  public final TextView loginHeader;

  @NonNull
  public final PrimaryButton submitBtn;

  @NonNull
  public final CustomToolbarBinding toolbar;

  @NonNull
  public final TextView usernameInputLayout;

  /**
   * Private, so instances come only from bind after every lookup has returned a non-null view.
   */
  private ChooseEmailMigrationBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull AngiTextInput emailAddress, @NonNull LinearLayout loadingIndicator,
      @NonNull TextView loginHeader, @NonNull PrimaryButton submitBtn,
      @NonNull CustomToolbarBinding toolbar, @NonNull TextView usernameInputLayout) {
    this.rootView = rootView;
    this.divider = divider;
    this.emailAddress = emailAddress;
    this.loadingIndicator = loadingIndicator;
    this.loginHeader = loginHeader;
    this.submitBtn = submitBtn;
    this.toolbar = toolbar;
    this.usernameInputLayout = usernameInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseEmailMigrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseEmailMigrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, since attaching is done by the addView below;
    // attachToParent true needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_choose_email_migration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseEmailMigrationBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out of this block and skips the return, leaving id set to the
    // view that was missing.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.email_address;
      AngiTextInput emailAddress = ViewBindings.findChildViewById(rootView, id);
      if (emailAddress == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      LinearLayout loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.loginHeader;
      TextView loginHeader = ViewBindings.findChildViewById(rootView, id);
      if (loginHeader == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      PrimaryButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The holder keeps this nested binding rather than the raw toolbar view, so the toolbar's
      // own children are reached through it.
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      id = R.id.usernameInputLayout;
      TextView usernameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameInputLayout == null) {
        break missingId;
      }

      // The cast runs only after all lookups pass, so a root that is not a ConstraintLayout throws
      // ClassCastException here rather than the missing-view error.
      return new ChooseEmailMigrationBinding((ConstraintLayout) rootView, divider, emailAddress,
          loadingIndicator, loginHeader, submitBtn, binding_toolbar, usernameInputLayout);
    }
    // Reached only by a break: if submit_btn is absent, the four earlier views were found, id
    // still holds R.id.submit_btn, and getResourceName gives its full package:id/submit_btn name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
