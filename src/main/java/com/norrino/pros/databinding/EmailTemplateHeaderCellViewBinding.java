/*
 * Binds an email template header cell, whose only required child is the header TextView inside a
 * LinearLayout root. inflate creates the layout and may add it to a parent before calling bind.
 * bind returns the binding or throws a NullPointerException naming the missing id.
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

import com.norrino.pros.R;

public final class EmailTemplateHeaderCellViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emailTemplateHeader;

  private EmailTemplateHeaderCellViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emailTemplateHeader) {
    this.rootView = rootView;
    this.emailTemplateHeader = emailTemplateHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailTemplateHeaderCellViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailTemplateHeaderCellViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The explicit addView below does the attaching, so
    // a null parent works only with attachToParent false.
    View root = inflater.inflate(R.layout.email_template_header_cell_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailTemplateHeaderCellViewBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the exception path can only ever report email_template_header.
    missingId: {
      id = R.id.email_template_header;
      TextView emailTemplateHeader = ViewBindings.findChildViewById(rootView, id);
      if (emailTemplateHeader == null) {
        break missingId;
      }

      // Casting requires the supplied root to be a LinearLayout, otherwise a ClassCastException
      // follows the successful lookup.
      return new EmailTemplateHeaderCellViewBinding((LinearLayout) rootView, emailTemplateHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
