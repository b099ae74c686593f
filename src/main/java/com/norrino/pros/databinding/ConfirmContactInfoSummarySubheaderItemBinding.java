/*
 * Binds the confirm_contact_info_summary_subheader_item layout, a LinearLayout root with one
 * required text view. bind finds that view by id and either wraps both in a new binding or throws
 * a NullPointerException whose message names the missing id. The inflate overloads create the tree
 * and delegate to bind.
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

public final class ConfirmContactInfoSummarySubheaderItemBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final TextView textView;

  private ConfirmContactInfoSummarySubheaderItemBinding(
      LinearLayout rootView,
      TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ConfirmContactInfoSummarySubheaderItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ConfirmContactInfoSummarySubheaderItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.confirm_contact_info_summary_subheader_item, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ConfirmContactInfoSummarySubheaderItemBinding bind(View rootView) {
    // R.id.textView is shared with the summary header item; since the search is limited to
    // rootView, binding one layout never picks up the other's view.
    int id = R.id.textView;
    TextView textView = ViewBindings.findChildViewById(rootView, id);
    if (textView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ConfirmContactInfoSummarySubheaderItemBinding((LinearLayout) rootView, textView);
  }
}
