/*
 * Binds the confirm_contact_info_modify_header_item layout: a LinearLayout root with a divider
 * view and a header text view. bind resolves both children, checking divider first. If either
 * lookup returns null, it throws a NullPointerException carrying that view's resource name. The
 * inflate overloads only create the view tree and hand it to bind.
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

public final class ConfirmContactInfoModifyHeaderItemBinding implements ViewBinding {

  private final LinearLayout rootView;

  /**
   * Typed only as View, so no widget-specific methods are exposed for it.
   */
  public final View divider;

  public final TextView headerTextview;

  private ConfirmContactInfoModifyHeaderItemBinding(
      LinearLayout rootView,
      View divider,
      TextView headerTextview) {
    this.rootView = rootView;
    this.divider = divider;
    this.headerTextview = headerTextview;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes from the XML are not applied, so the caller
   * must set layout params when adding the view.
   */
  public static ConfirmContactInfoModifyHeaderItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ConfirmContactInfoModifyHeaderItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.confirm_contact_info_modify_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ConfirmContactInfoModifyHeaderItemBinding bind(View rootView) {
    // Each lookup records its id so a missing required view can be reported by name.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.headerTextview;
      TextView headerTextview = ViewBindings.findChildViewById(rootView, id);
      if (headerTextview == null) {
        break missingId;
      }

      return new ConfirmContactInfoModifyHeaderItemBinding((LinearLayout) rootView, divider,
          headerTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
