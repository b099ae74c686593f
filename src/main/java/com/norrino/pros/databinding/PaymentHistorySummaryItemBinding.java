/*
 * Binds the payment_history_summary_item layout: a LinearLayout root holding a divider and a
 * header text view, exposed as final public fields. The inflate methods build the tree and hand it
 * to bind, which looks up both children by id. If either is absent, bind fails with the missing
 * view's name.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class PaymentHistorySummaryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider0;

  @NonNull
  public final TextView summaryHeaderTextView;

  private PaymentHistorySummaryItemBinding(@NonNull LinearLayout rootView,
      @NonNull View divider0, @NonNull TextView summaryHeaderTextView) {
    this.rootView = rootView;
    this.divider0 = divider0;
    this.summaryHeaderTextView = summaryHeaderTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentHistorySummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentHistorySummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the check below, so the inflated root returned here is what gets
    // bound.
    View root = inflater.inflate(R.layout.payment_history_summary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentHistorySummaryItemBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups stop at the first missing view. If divider0 is absent, summaryHeaderTextView is
    // never searched and id stays R.id.divider0 for the message below.
    missingId: {
      id = R.id.divider0;
      View divider0 = ViewBindings.findChildViewById(rootView, id);
      if (divider0 == null) {
        break missingId;
      }

      id = R.id.summaryHeaderTextView;
      TextView summaryHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (summaryHeaderTextView == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException when the view given to bind is of a
      // different type.
      return new PaymentHistorySummaryItemBinding((LinearLayout) rootView, divider0,
          summaryHeaderTextView);
    }
    // The resource name of the failed id is looked up only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
