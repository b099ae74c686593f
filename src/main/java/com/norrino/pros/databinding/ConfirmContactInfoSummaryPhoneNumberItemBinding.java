/*
 * Binds the confirm_contact_info_summary_phone_number_item layout: a RelativeLayout root and the
 * phone number text view inside it. inflate creates the tree and passes it to bind. bind requires
 * that one text view and fails with a NullPointerException carrying its resource name when it is
 * absent.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class ConfirmContactInfoSummaryPhoneNumberItemBinding implements ViewBinding {

  private final RelativeLayout rootView;

  public final TextView tvPhoneNumber;

  private ConfirmContactInfoSummaryPhoneNumberItemBinding(
      RelativeLayout rootView,
      TextView tvPhoneNumber) {
    this.rootView = rootView;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ConfirmContactInfoSummaryPhoneNumberItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ConfirmContactInfoSummaryPhoneNumberItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.confirm_contact_info_summary_phone_number_item, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ConfirmContactInfoSummaryPhoneNumberItemBinding bind(View rootView) {
    // Uses the same id as the modify phone number item. Each binding still finds its own view,
    // because the lookup only searches inside the rootView passed in.
    int id = R.id.tv_phone_number;
    TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
    if (tvPhoneNumber == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ConfirmContactInfoSummaryPhoneNumberItemBinding((RelativeLayout) rootView,
        tvPhoneNumber);
  }
}
