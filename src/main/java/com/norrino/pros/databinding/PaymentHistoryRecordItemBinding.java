/*
 * Holds typed references to the root RelativeLayout of payment_history_record_item and six views
 * inside it: three text views, a divider and two linear layouts. The inflate methods build the
 * view tree and then go through bind, which finds each child by id once, so callers can use the
 * public fields without repeated lookups. An instance exists only after all six views are found,
 * and its final fields never point anywhere else afterwards.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class PaymentHistoryRecordItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final TextView detailTextView;

  @NonNull
  public final View divider6;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final LinearLayout leftSide;

  @NonNull
  public final LinearLayout rightSide;

  private PaymentHistoryRecordItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView amountTextView, @NonNull TextView detailTextView, @NonNull View divider6,
      @NonNull TextView headerTextView, @NonNull LinearLayout leftSide,
      @NonNull LinearLayout rightSide) {
    this.rootView = rootView;
    this.amountTextView = amountTextView;
    this.detailTextView = detailTextView;
    this.divider6 = divider6;
    this.headerTextView = headerTextView;
    this.leftSide = leftSide;
    this.rightSide = rightSide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentHistoryRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentHistoryRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true the view is added afterwards,
    // so both paths end in the same bind call on the same root.
    View root = inflater.inflate(R.layout.payment_history_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentHistoryRecordItemBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups run in order, and the first null breaks out of this block with id still holding the
    // missing view's id, skipping every later lookup. For example, if amountTextView is found but
    // detailTextView is not, id ends as R.id.detailTextView.
    missingId: {
      id = R.id.amountTextView;
      TextView amountTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountTextView == null) {
        break missingId;
      }

      id = R.id.detailTextView;
      TextView detailTextView = ViewBindings.findChildViewById(rootView, id);
      if (detailTextView == null) {
        break missingId;
      }

      id = R.id.divider6;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.headerTextView;
      TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.leftSide;
      LinearLayout leftSide = ViewBindings.findChildViewById(rootView, id);
      if (leftSide == null) {
        break missingId;
      }

      id = R.id.rightSide;
      LinearLayout rightSide = ViewBindings.findChildViewById(rootView, id);
      if (rightSide == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed in is not a RelativeLayout.
      return new PaymentHistoryRecordItemBinding((RelativeLayout) rootView, amountTextView,
          detailTextView, divider6, headerTextView, leftSide, rightSide);
    }
    // Turns the numeric id into its resource name, so the message names the view rather than
    // showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
