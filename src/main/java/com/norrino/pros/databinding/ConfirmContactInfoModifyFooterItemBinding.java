/*
 * Binds the confirm_contact_info_modify_footer_item layout, whose root is a LinearLayout holding a
 * button container and a footer text view. inflate creates the views and delegates to bind. bind
 * finds both children by id and builds the binding only when both are present; otherwise it throws
 * a NullPointerException naming the first missing id.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class ConfirmContactInfoModifyFooterItemBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final LinearLayout buttonContainer;

  public final TextView footerTextView;

  private ConfirmContactInfoModifyFooterItemBinding(
      LinearLayout rootView,
      LinearLayout buttonContainer,
      TextView footerTextView) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.footerTextView = footerTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ConfirmContactInfoModifyFooterItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ConfirmContactInfoModifyFooterItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and calling addView below returns the inflated root rather than parent,
    // while parent still supplies layout params.
    View root = inflater.inflate(R.layout.confirm_contact_info_modify_footer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ConfirmContactInfoModifyFooterItemBinding bind(View rootView) {
    // Each lookup records its id so a missing required view can be reported by name.
    int id;
    // Lookups run in order, so if both views are missing the error names buttonContainer, the
    // first one checked.
    missingId: {
      id = R.id.buttonContainer;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.footerTextView;
      TextView footerTextView = ViewBindings.findChildViewById(rootView, id);
      if (footerTextView == null) {
        break missingId;
      }

      return new ConfirmContactInfoModifyFooterItemBinding((LinearLayout) rootView, buttonContainer,
          footerTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
