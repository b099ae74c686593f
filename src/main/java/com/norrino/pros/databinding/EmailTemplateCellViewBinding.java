/*
 * Binds an email template cell layout: a header TextView and two divider views inside a
 * FrameLayout root. inflate creates the tree from the layout resource, optionally adds it to a
 * parent, and passes the root to bind. bind resolves the three children by id in a fixed order and
 * fails on the first one missing.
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

import com.norrino.pros.R;

public final class EmailTemplateCellViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so a view of any class carrying this id satisfies the lookup. The same
   * holds for the middle divider.
   */
  @NonNull
  public final View emailTemplateDividerBottom;

  @NonNull
  public final View emailTemplateDividerMiddle;

  @NonNull
  public final TextView emailTemplateHeader;

  private EmailTemplateCellViewBinding(@NonNull FrameLayout rootView,
      @NonNull View emailTemplateDividerBottom, @NonNull View emailTemplateDividerMiddle,
      @NonNull TextView emailTemplateHeader) {
    this.rootView = rootView;
    this.emailTemplateDividerBottom = emailTemplateDividerBottom;
    this.emailTemplateDividerMiddle = emailTemplateDividerMiddle;
    this.emailTemplateHeader = emailTemplateHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailTemplateCellViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailTemplateCellViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when a parent is given. The parent only supplies
    // layout params, and attaching happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.email_template_cell_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailTemplateCellViewBinding bind(@NonNull View rootView) {
    int id;
    // Checks run bottom divider, middle divider, header. A null breaks out with id still set to
    // the failing lookup.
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

      id = R.id.email_template_header;
      TextView emailTemplateHeader = ViewBindings.findChildViewById(rootView, id);
      if (emailTemplateHeader == null) {
        break missingId;
      }

      // The FrameLayout cast comes last, so a root of the wrong class is caught only once all
      // three children exist.
      return new EmailTemplateCellViewBinding((FrameLayout) rootView, emailTemplateDividerBottom,
          emailTemplateDividerMiddle, emailTemplateHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
