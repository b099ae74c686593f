package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

/**
 * Binds fragment_email_compose under a FrameLayout root. toolbar is kept as a nested
 * CustomToolbarBinding, not as a View, so its children are reached through that binding.
 */
@SuppressWarnings("unused")
@Instrumented
public final class FragmentEmailComposeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextInputEditText emailTo;

  @NonNull
  public final TextInputLayout emailToLayout;

  @NonNull
  public final LinearLayout loadingIndicator;

  @NonNull
  public final TextInputEditText message;

  @NonNull
  public final TextInputLayout messageLayout;

  @NonNull
  public final TextInputEditText subject;

  @NonNull
  public final TextView subjectError;

  @NonNull
  public final TextInputLayout subjectLayout;

  @NonNull
  public final CustomToolbarBinding toolbar;

  private FragmentEmailComposeBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputEditText emailTo, @NonNull TextInputLayout emailToLayout,
      @NonNull LinearLayout loadingIndicator, @NonNull TextInputEditText message,
      @NonNull TextInputLayout messageLayout, @NonNull TextInputEditText subject,
      @NonNull TextView subjectError, @NonNull TextInputLayout subjectLayout,
      @NonNull CustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.emailTo = emailTo;
    this.emailToLayout = emailToLayout;
    this.loadingIndicator = loadingIndicator;
    this.message = message;
    this.messageLayout = messageLayout;
    this.subject = subject;
    this.subjectError = subjectError;
    this.subjectLayout = subjectLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailComposeBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached FrameLayout; attach getRoot() yourself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false so the returned view is the FrameLayout root that bind casts. Passing
    // true would return parent.
    View root = inflater.inflate(R.layout.fragment_email_compose, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailComposeBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order and stop at the first null. id keeps the id of the view that
    // failed.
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

      id = R.id.loading_indicator;
      LinearLayout loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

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

      // The toolbar view is only checked for presence here. Its own children are resolved by
      // CustomToolbarBinding.bind below.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives a null view.
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      // Throws ClassCastException if the layout root is changed from a FrameLayout.
      return new FragmentEmailComposeBinding((FrameLayout) rootView, emailTo, emailToLayout,
          loadingIndicator, message, messageLayout, subject, subjectError, subjectLayout,
          binding_toolbar);
    }
    // A missing subject_error, for example, gives "Missing required view with ID:
    // com.norrino.pros:id/subject_error".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
