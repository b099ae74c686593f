/*
 * Binds the payment type dialog layout, exposing its LinearLayout root and seven TextView options,
 * from down payment through trip charge, as final fields. Either inflate method creates the view
 * tree from request_payment_payment_type_dialog and passes it to bind. bind searches for each
 * option by id in a fixed order. The first option not found ends the search and is reported by
 * name in a NullPointerException. If all seven are present, the binding is constructed with them.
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

public final class RequestPaymentPaymentTypeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView downPaymentButton;

  @NonNull
  public final TextView estimateFeeButton;

  @NonNull
  public final TextView otherButton;

  @NonNull
  public final TextView partialPaymentButton;

  @NonNull
  public final TextView recurringPaymentButton;

  @NonNull
  public final TextView totalPaymentButton;

  @NonNull
  public final TextView tripChargeButton;

  private RequestPaymentPaymentTypeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView downPaymentButton, @NonNull TextView estimateFeeButton,
      @NonNull TextView otherButton, @NonNull TextView partialPaymentButton,
      @NonNull TextView recurringPaymentButton, @NonNull TextView totalPaymentButton,
      @NonNull TextView tripChargeButton) {
    this.rootView = rootView;
    this.downPaymentButton = downPaymentButton;
    this.estimateFeeButton = estimateFeeButton;
    this.otherButton = otherButton;
    this.partialPaymentButton = partialPaymentButton;
    this.recurringPaymentButton = recurringPaymentButton;
    this.totalPaymentButton = totalPaymentButton;
    this.tripChargeButton = tripChargeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestPaymentPaymentTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from, so the
    // caller must supply them when placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestPaymentPaymentTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching is done below so the returned root
    // stays the dialog's own top view, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.request_payment_payment_type_dialog, parent, false);
    // Passing attachToParent as true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestPaymentPaymentTypeDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Each lookup assigns id first, so leaving the block early means id names the view that was
    // null. For example, if partial_payment_button is missing, down payment, estimate fee and
    // other have already been found. The break then skips recurring, total and trip charge, and
    // the message names partial_payment_button.
    missingId: {
      id = R.id.down_payment_button;
      TextView downPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (downPaymentButton == null) {
        break missingId;
      }

      id = R.id.estimate_fee_button;
      TextView estimateFeeButton = ViewBindings.findChildViewById(rootView, id);
      if (estimateFeeButton == null) {
        break missingId;
      }

      id = R.id.other_button;
      TextView otherButton = ViewBindings.findChildViewById(rootView, id);
      if (otherButton == null) {
        break missingId;
      }

      id = R.id.partial_payment_button;
      TextView partialPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (partialPaymentButton == null) {
        break missingId;
      }

      id = R.id.recurring_payment_button;
      TextView recurringPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (recurringPaymentButton == null) {
        break missingId;
      }

      id = R.id.total_payment_button;
      TextView totalPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (totalPaymentButton == null) {
        break missingId;
      }

      id = R.id.trip_charge_button;
      TextView tripChargeButton = ViewBindings.findChildViewById(rootView, id);
      if (tripChargeButton == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast requires the inflated root to be a
      // LinearLayout, otherwise ClassCastException is thrown here.
      return new RequestPaymentPaymentTypeDialogBinding((LinearLayout) rootView, downPaymentButton,
          estimateFeeButton, otherButton, partialPaymentButton, recurringPaymentButton,
          totalPaymentButton, tripChargeButton);
    }
    // Only a break reaches this point. getResourceName turns the stored numeric id into the
    // readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
