/*
 * Binds the four text views of a customer lead card whose root is a LinearLayout. inflate creates
 * the view from the layout resource and passes it to bind, which checks the IDs in declaration
 * order. A binding is built only if all four are found; otherwise bind throws, naming the first
 * absent ID.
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
 * Binding for card_customer_lead: one field per view with an ID, set once by bind.
 */
public final class CardCustomerLeadBinding implements ViewBinding {
  /**
   * Root of the inflated card, reachable by callers only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView customerLeadName;

  @NonNull
  public final TextView customerLeadEmail;

  @NonNull
  public final TextView customerLeadPhone;

  @NonNull
  public final TextView customerLeadAddress;

  private CardCustomerLeadBinding(@NonNull LinearLayout rootView, @NonNull TextView customerLeadName, @NonNull TextView customerLeadEmail, @NonNull TextView customerLeadPhone, @NonNull TextView customerLeadAddress) {
    this.rootView = rootView;
    this.customerLeadName = customerLeadName;
    this.customerLeadEmail = customerLeadEmail;
    this.customerLeadPhone = customerLeadPhone;
    this.customerLeadAddress = customerLeadAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardCustomerLeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, so the view has to be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardCustomerLeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the card, not the parent. The following
    // addView attaches it and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.card_customer_lead, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardCustomerLeadBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup exits the block with id still holding its ID. For example, with name and
    // email present but customer_lead_phone missing, the phone ID is reported and the address
    // lookup never runs.
    missingId: {
      id = R.id.customer_lead_name;
      TextView customerLeadName = ViewBindings.findChildViewById(rootView, id);
      if (customerLeadName == null) {
        break missingId;
      }

      id = R.id.customer_lead_email;
      TextView customerLeadEmail = ViewBindings.findChildViewById(rootView, id);
      if (customerLeadEmail == null) {
        break missingId;
      }

      id = R.id.customer_lead_phone;
      TextView customerLeadPhone = ViewBindings.findChildViewById(rootView, id);
      if (customerLeadPhone == null) {
        break missingId;
      }

      id = R.id.customer_lead_address;
      TextView customerLeadAddress = ViewBindings.findChildViewById(rootView, id);
      if (customerLeadAddress == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root must be a LinearLayout or the cast
      // throws.
      return new CardCustomerLeadBinding((LinearLayout) rootView, customerLeadName, customerLeadEmail, customerLeadPhone, customerLeadAddress);
    }
    // Only the first missing view is named; other absent IDs show up only once that one exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
