/*
 * Wraps the email_template_cell_view layout, a FrameLayout root holding two divider views and a
 * title TextView, in typed fields. inflate builds the tree and passes it to bind. bind looks up
 * the three children in order and throws a NullPointerException naming the first absent id.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class EmailTemplateCellBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so any view class with this id is accepted without a narrowing cast; the
   * same holds for the middle divider.
   */
  @NonNull
  public final View emailTemplateDividerBottom;

  @NonNull
  public final View emailTemplateDividerMiddle;

  @NonNull
  public final TextView emailTemplateTitle;

  private EmailTemplateCellBinding(@NonNull FrameLayout rootView,
      @NonNull View emailTemplateDividerBottom, @NonNull View emailTemplateDividerMiddle,
      @NonNull TextView emailTemplateTitle) {
    this.rootView = rootView;
    this.emailTemplateDividerBottom = emailTemplateDividerBottom;
    this.emailTemplateDividerMiddle = emailTemplateDividerMiddle;
    this.emailTemplateTitle = emailTemplateTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailTemplateCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailTemplateCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root; the explicit addView below does
    // that, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.email_template_cell_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailTemplateCellBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.email_template_divider_bottom;
      View emailTemplateDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (emailTemplateDividerBottom == null) {
        break missingId;
      }

      id = R.id.email_template_divider_middle;
      View emailTemplateDividerMiddle = ViewBindings.findChildViewById(rootView, id);
      if (emailTemplateDividerMiddle == null) {
        break missingId;
      }

      id = R.id.email_template_title;
      // The result type is inferred from the variable, so a view with this id that is not a
      // TextView throws ClassCastException here.
      TextView emailTemplateTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailTemplateTitle == null) {
        break missingId;
      }

      // rootView must itself be a FrameLayout; this cast is reached only once all three children
      // exist.
      return new EmailTemplateCellBinding((FrameLayout) rootView, emailTemplateDividerBottom,
          emailTemplateDividerMiddle, emailTemplateTitle);
    }
    // id still holds the lookup that failed when the block was left by break, so the message names
    // that exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
