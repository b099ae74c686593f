/*
 * Wraps the root ConstraintLayout of the item_billing_gray_divider layout so callers can create it
 * or adopt an existing view through one typed object. Both inflate overloads end in bind, which
 * only checks for null and casts, because this layout has no child views with ids to look up.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class BillingGrayDividerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private BillingGrayDividerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillingGrayDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillingGrayDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the inflated view itself rather than the
    // parent; parent still supplies layout params, and attaching is done by the addView below,
    // which throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.item_billing_gray_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillingGrayDividerBinding bind(@NonNull View rootView) {
    // A view that is not a ConstraintLayout gets past this check and fails at the cast below with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BillingGrayDividerBinding((ConstraintLayout) rootView);
  }
}
