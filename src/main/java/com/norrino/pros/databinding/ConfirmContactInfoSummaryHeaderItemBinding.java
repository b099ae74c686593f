/*
 * Binds the confirm_contact_info_summary_header_item layout to its single text view under a
 * LinearLayout root. With only one required view, bind checks it directly, without a labelled
 * block. If the view is missing, bind throws a NullPointerException naming the id. Both inflate
 * overloads end in bind.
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

public final class ConfirmContactInfoSummaryHeaderItemBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final TextView textView;

  private ConfirmContactInfoSummaryHeaderItemBinding(
      LinearLayout rootView,
      TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ConfirmContactInfoSummaryHeaderItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ConfirmContactInfoSummaryHeaderItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // addView is done separately so the inflated root, not parent, is passed to bind;
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.confirm_contact_info_summary_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ConfirmContactInfoSummaryHeaderItemBinding bind(View rootView) {
    int id = R.id.textView;
    TextView textView = ViewBindings.findChildViewById(rootView, id);
    if (textView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires rootView to be a LinearLayout.
    return new ConfirmContactInfoSummaryHeaderItemBinding((LinearLayout) rootView, textView);
  }
}
