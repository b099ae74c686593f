/*
 * Holds the two views of the screen_lead_quality_reason_other layout, a text field and a button,
 * plus its LinearLayout root, in final fields. The inflate methods build the view tree and hand
 * its root to bind, which checks each required view in turn and throws if one is absent, so a
 * built binding never holds a null view.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

/**
 * Binding for screen_lead_quality_reason_other: one field per view with an ID, set once by bind.
 */
public final class ScreenLeadQualityReasonOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText feedbackReasonEditText;

  @NonNull
  public final Button sendFeedbackBtn;

  private ScreenLeadQualityReasonOtherBinding(@NonNull LinearLayout rootView, @NonNull EditText feedbackReasonEditText, @NonNull Button sendFeedbackBtn) {
    this.rootView = rootView;
    this.feedbackReasonEditText = feedbackReasonEditText;
    this.sendFeedbackBtn = sendFeedbackBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenLeadQualityReasonOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenLeadQualityReasonOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent only lends layout params; whether to attach is decided
    // just below.
    View root = inflater.inflate(R.layout.screen_lead_quality_reason_other, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenLeadQualityReasonOtherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.feedback_reason_edit_text;
      EditText feedbackReasonEditText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackReasonEditText == null) {
        break missingId;
      }

      id = R.id.send_feedback_btn;
      Button sendFeedbackBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendFeedbackBtn == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new ScreenLeadQualityReasonOtherBinding((LinearLayout) rootView, feedbackReasonEditText, sendFeedbackBtn);
    }
    // Reached only by a break, so id is the lookup that failed: if the text field is found but the
    // button is not, the message names send_feedback_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
