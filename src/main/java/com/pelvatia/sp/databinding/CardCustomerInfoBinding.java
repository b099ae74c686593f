/*
 * Gives typed access to the four text views of a customer info card with a LinearLayout root. Both
 * inflate overloads funnel into bind, which resolves the IDs in a fixed order. bind returns a
 * binding holding the root and every view, or throws with the resource name of the first ID that
 * could not be found.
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
 * Binding for card_customer_info: one field per view with an ID, set once by bind.
 */
public final class CardCustomerInfoBinding implements ViewBinding {
  /**
   * Root of the card; the public views are all looked up beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final TextView customerEmail;

  @NonNull
  public final TextView customerPhone;

  @NonNull
  public final TextView customerAddress;

  private CardCustomerInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView customerName, @NonNull TextView customerEmail, @NonNull TextView customerPhone, @NonNull TextView customerAddress) {
    this.rootView = rootView;
    this.customerName = customerName;
    this.customerEmail = customerEmail;
    this.customerPhone = customerPhone;
    this.customerAddress = customerAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardCustomerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds the view to its hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardCustomerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the card itself while the parent only lends layout params. Attaching is
    // done by addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.card_customer_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardCustomerInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the failing ID in it. For example, if
    // customer_email is absent, the phone and address lookups are skipped and customer_email is
    // reported.
    missingId: {
      id = R.id.customer_name;
      TextView customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.customer_email;
      TextView customerEmail = ViewBindings.findChildViewById(rootView, id);
      if (customerEmail == null) {
        break missingId;
      }

      id = R.id.customer_phone;
      TextView customerPhone = ViewBindings.findChildViewById(rootView, id);
      if (customerPhone == null) {
        break missingId;
      }

      id = R.id.customer_address;
      TextView customerAddress = ViewBindings.findChildViewById(rootView, id);
      if (customerAddress == null) {
        break missingId;
      }

      // All four views were found; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new CardCustomerInfoBinding((LinearLayout) rootView, customerName, customerEmail, customerPhone, customerAddress);
    }
    // Turns the numeric ID into its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
