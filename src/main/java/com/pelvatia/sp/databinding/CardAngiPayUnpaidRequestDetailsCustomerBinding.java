/*
 * Gives typed access to the three text views of a card layout whose root is a LinearLayout. Both
 * inflate overloads pass the new view to bind. bind looks the views up by ID in a fixed order and
 * either builds the binding or throws, naming the first ID it could not find. The fields are final
 * and set only through the private constructor, so a binding keeps the same views for its whole
 * life.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

/**
 * Binding for card_angi_pay_unpaid_request_details_customer: one field per view with an ID, set once by bind.
 */
public final class CardAngiPayUnpaidRequestDetailsCustomerBinding implements ViewBinding {
  /**
   * Root of the inflated card, kept private so callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView angiPayUnpaidRequestDetailsCustomerCardCustomerName;

  @NonNull
  public final TextView angiPayUnpaidRequestDetailsCustomerCardCustomerEmail;

  @NonNull
  public final TextView angiPayUnpaidRequestDetailsCustomerCardCustomerPhone;

  private CardAngiPayUnpaidRequestDetailsCustomerBinding(@NonNull LinearLayout rootView, @NonNull TextView angiPayUnpaidRequestDetailsCustomerCardCustomerName, @NonNull TextView angiPayUnpaidRequestDetailsCustomerCardCustomerEmail, @NonNull TextView angiPayUnpaidRequestDetailsCustomerCardCustomerPhone) {
    this.rootView = rootView;
    this.angiPayUnpaidRequestDetailsCustomerCardCustomerName = angiPayUnpaidRequestDetailsCustomerCardCustomerName;
    this.angiPayUnpaidRequestDetailsCustomerCardCustomerEmail = angiPayUnpaidRequestDetailsCustomerCardCustomerEmail;
    this.angiPayUnpaidRequestDetailsCustomerCardCustomerPhone = angiPayUnpaidRequestDetailsCustomerCardCustomerPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardAngiPayUnpaidRequestDetailsCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root layout params are not resolved against a container and
    // nothing is attached, so the caller must add the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardAngiPayUnpaidRequestDetailsCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the card's own root rather than the parent, while the
    // parent still supplies layout params. Attaching happens separately below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.card_angi_pay_unpaid_request_details_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardAngiPayUnpaidRequestDetailsCustomerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing ID. For
    // example, if the name view is found but the email view is not, the block exits there and the
    // phone lookup never runs.
    missingId: {
      id = R.id.angi_pay_unpaid_request_details_customer_card_customer_name;
      TextView angiPayUnpaidRequestDetailsCustomerCardCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (angiPayUnpaidRequestDetailsCustomerCardCustomerName == null) {
        break missingId;
      }

      id = R.id.angi_pay_unpaid_request_details_customer_card_customer_email;
      TextView angiPayUnpaidRequestDetailsCustomerCardCustomerEmail = ViewBindings.findChildViewById(rootView, id);
      if (angiPayUnpaidRequestDetailsCustomerCardCustomerEmail == null) {
        break missingId;
      }

      id = R.id.angi_pay_unpaid_request_details_customer_card_customer_phone;
      TextView angiPayUnpaidRequestDetailsCustomerCardCustomerPhone = ViewBindings.findChildViewById(rootView, id);
      if (angiPayUnpaidRequestDetailsCustomerCardCustomerPhone == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new CardAngiPayUnpaidRequestDetailsCustomerBinding((LinearLayout) rootView, angiPayUnpaidRequestDetailsCustomerCardCustomerName, angiPayUnpaidRequestDetailsCustomerCardCustomerEmail, angiPayUnpaidRequestDetailsCustomerCardCustomerPhone);
    }
    // Turns the numeric ID into its resource name so the exception message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
