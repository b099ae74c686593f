/*
 * Gives typed access to a row holding a divider, a phone number text and a toggle Switch. Both
 * inflate overloads end in bind, which finds the three children in order and throws, naming the
 * first one missing.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class MobileNumberItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view carrying the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final Switch toggleSwitch;

  private MobileNumberItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView phoneNumber, @NonNull Switch toggleSwitch) {
    this.rootView = rootView;
    this.divider = divider;
    this.phoneNumber = phoneNumber;
    this.toggleSwitch = toggleSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MobileNumberItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the row is returned detached, with no parent-built layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobileNumberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so that attaching happens in the addView step. That step needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mobile_number_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobileNumberItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The order is divider, phoneNumber, toggleSwitch. If phoneNumber and toggleSwitch are both
    // absent, only phoneNumber is named in the exception.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.toggleSwitch;
      Switch toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; otherwise ClassCastException
      // is thrown before any holder exists.
      return new MobileNumberItemBinding((ConstraintLayout) rootView, divider, phoneNumber,
          toggleSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
