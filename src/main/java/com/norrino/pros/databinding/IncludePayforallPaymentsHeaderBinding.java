/*
 * Connects the include_payforall_payments_header layout, a LinearLayout root holding a Material
 * TabLayout, to a typed field. Both inflate paths end in bind. bind finds the tab layout by ID and
 * either returns the binding or throws a NullPointerException naming the missing ID.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.norrino.pros.R;

public final class IncludePayforallPaymentsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by ID among the root's descendants, so it is a separate view from the root.
   */
  @NonNull
  public final TabLayout paymentsTablayout;

  private IncludePayforallPaymentsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout paymentsTablayout) {
    this.rootView = rootView;
    this.paymentsTablayout = paymentsTablayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePayforallPaymentsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePayforallPaymentsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_payforall_payments_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePayforallPaymentsHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.paymentsTablayout;
      TabLayout paymentsTablayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentsTablayout == null) {
        break missingId;
      }

      // The root cast comes only after the lookup succeeds, so a missing tab layout is reported
      // before a wrong root type would throw ClassCastException.
      return new IncludePayforallPaymentsHeaderBinding((LinearLayout) rootView, paymentsTablayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
