/*
 * Wraps the item_billing_white_divider layout and exposes only its ConstraintLayout root, since
 * the layout has no children that need lookups. Both inflate overloads end in bind, which checks
 * for null and casts.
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
public final class ItemBillingWhiteDividerBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  private ItemBillingWhiteDividerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillingWhiteDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillingWhiteDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches; the manual addView below does
    // that, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_billing_white_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillingWhiteDividerBinding bind(@NonNull View rootView) {
    // Turns a null argument into a NullPointerException with the message "rootView" before the
    // cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a ConstraintLayout throws ClassCastException here.
    return new ItemBillingWhiteDividerBinding((ConstraintLayout) rootView);
  }
}
