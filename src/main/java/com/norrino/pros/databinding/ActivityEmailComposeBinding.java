/*
 * Binds the email-compose layout to typed fields for the recipient, subject and message inputs,
 * their TextInputLayout wrappers, a separate subject error label and the nested toolbar binding.
 * Either inflate overload or a direct bind call produces an instance. bind resolves all eight ids
 * under a RelativeLayout root and throws on the first one absent, so a returned binding always has
 * every field set.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norrino.pros.R;

public final class ActivityEmailComposeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText emailTo;

  @NonNull
  public final TextInputLayout emailToLayout;

  @NonNull
  public final NavigationToolbarBinding mainToolbar;

  @NonNull
  public final TextInputEditText message;

  @NonNull
  public final TextInputLayout messageLayout;

  @NonNull
  public final TextInputEditText subject;

  /**
   * A plain TextView found by its own id, separate from subjectLayout; bind only requires it to
   * exist and does not touch its text or visibility.
   */
  @NonNull
  public final TextView subjectError;

  @NonNull
  public final TextInputLayout subjectLayout;

  private ActivityEmailComposeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText emailTo, @NonNull TextInputLayout emailToLayout,
      @NonNull NavigationToolbarBinding mainToolbar, @NonNull TextInputEditText message,
      @NonNull TextInputLayout messageLayout, @NonNull TextInputEditText subject,
      @NonNull TextView subjectError, @NonNull TextInputLayout subjectLayout) {
    this.rootView = rootView;
    this.emailTo = emailTo;
    this.emailToLayout = emailToLayout;
    this.mainToolbar = mainToolbar;
    this.message = message;
    this.messageLayout = messageLayout;
    this.subject = subject;
    this.subjectError = subjectError;
    this.subjectLayout = subjectLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmailComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes the root's layout parameters; the root joins parent through the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_email_compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmailComposeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups follow alphabetical order of resource name, so when both message and subject_layout
    // are absent the error names message.
    missingId: {
      id = R.id.email_to;
      TextInputEditText emailTo = ViewBindings.findChildViewById(rootView, id);
      if (emailTo == null) {
        break missingId;
      }

      id = R.id.email_to_layout;
      TextInputLayout emailToLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailToLayout == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      View mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }
      // The main_toolbar view must be found before it is handed to NavigationToolbarBinding.bind,
      // and the message lookups run only after that call returns.
      NavigationToolbarBinding binding_mainToolbar = NavigationToolbarBinding.bind(mainToolbar);

      id = R.id.message;
      TextInputEditText message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.message_layout;
      TextInputLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.subject;
      TextInputEditText subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.subject_error;
      TextView subjectError = ViewBindings.findChildViewById(rootView, id);
      if (subjectError == null) {
        break missingId;
      }

      id = R.id.subject_layout;
      TextInputLayout subjectLayout = ViewBindings.findChildViewById(rootView, id);
      if (subjectLayout == null) {
        break missingId;
      }

      // The RelativeLayout cast matches the getRoot return type; a root of another type throws
      // ClassCastException here, after all eight lookups have passed.
      return new ActivityEmailComposeBinding((RelativeLayout) rootView, emailTo, emailToLayout,
          binding_mainToolbar, message, messageLayout, subject, subjectError, subjectLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
