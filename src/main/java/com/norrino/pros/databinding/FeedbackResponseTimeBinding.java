/*
 * Binds the feedback_response_time layout: a ConstraintLayout root with a close icon, a text-input
 * component, a checkbox, a submit button and a text view. inflate builds the tree and delegates to
 * bind, and bind can also wrap a view tree that already exists. bind looks up the five children in
 * declaration order and returns a binding only when all of them are present. Otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.button.PrimaryButton;
import com.belnomex.ui.components.inputtext.InputTextFieldComponent;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class FeedbackResponseTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final InputTextFieldComponent feedbackFormComponent;

  @NonNull
  public final CheckBox hideResponseTimeCheckBox;

  @NonNull
  public final PrimaryButton submitFeedback;

  @NonNull
  public final TextView textView6;

  private FeedbackResponseTimeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeBtn,
      @NonNull InputTextFieldComponent feedbackFormComponent,
      @NonNull CheckBox hideResponseTimeCheckBox, @NonNull PrimaryButton submitFeedback,
      @NonNull TextView textView6) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.feedbackFormComponent = feedbackFormComponent;
    this.hideResponseTimeCheckBox = hideResponseTimeCheckBox;
    this.submitFeedback = submitFeedback;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackResponseTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackResponseTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params, and the view is added to parent by hand
    // afterwards. As a result, inflate returns this layout's root rather than the parent, and
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.feedback_response_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackResponseTimeBinding bind(@NonNull View rootView) {
    // Holds the most recently attempted ID, which is the failing one whenever the labeled block is
    // left by break.
    int id;
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.feedback_form_component;
      InputTextFieldComponent feedbackFormComponent = ViewBindings.findChildViewById(rootView, id);
      if (feedbackFormComponent == null) {
        break missingId;
      }

      id = R.id.hide_response_time_check_box;
      CheckBox hideResponseTimeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (hideResponseTimeCheckBox == null) {
        break missingId;
      }

      id = R.id.submit_feedback;
      PrimaryButton submitFeedback = ViewBindings.findChildViewById(rootView, id);
      if (submitFeedback == null) {
        break missingId;
      }

      // Searched last, so a missing textView6 is reported only if the four views before it were
      // all found.
      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FeedbackResponseTimeBinding((ConstraintLayout) rootView, closeBtn,
          feedbackFormComponent, hideResponseTimeCheckBox, submitFeedback, textView6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
