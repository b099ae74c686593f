/*
 * Binds the confirm_contact_info_modify_phone_number_item layout, whose root is a RelativeLayout
 * holding a switch, a divider and a phone number text view. bind looks each one up in the order
 * switch, divider, text view, and builds the binding only when all three exist. The first missing
 * view stops the search and is reported by resource name in a NullPointerException. The inflate
 * overloads produce the view tree and always finish by calling bind.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class ConfirmContactInfoModifyPhoneNumberItemBinding implements ViewBinding {

  private final RelativeLayout rootView;

  public final Switch checkbox;

  public final View divider1;

  public final TextView tvPhoneNumber;

  private ConfirmContactInfoModifyPhoneNumberItemBinding(
      RelativeLayout rootView,
      Switch checkbox,
      View divider1,
      TextView tvPhoneNumber) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.divider1 = divider1;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ConfirmContactInfoModifyPhoneNumberItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ConfirmContactInfoModifyPhoneNumberItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.confirm_contact_info_modify_phone_number_item, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ConfirmContactInfoModifyPhoneNumberItemBinding bind(View rootView) {
    // Each lookup records its id so a missing required view can be reported by name.
    int id;
    // A failed check breaks out with id left at that lookup. For example, if divider_1 is missing,
    // the text view is never searched and the message names divider_1.
    missingId: {
      id = R.id.checkbox;
      Switch checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      // getRoot later returns this RelativeLayout; the cast throws ClassCastException if bind is
      // given a view of another type.
      return new ConfirmContactInfoModifyPhoneNumberItemBinding((RelativeLayout) rootView, checkbox,
          divider1, tvPhoneNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
