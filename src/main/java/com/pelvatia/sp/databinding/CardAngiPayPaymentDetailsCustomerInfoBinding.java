/*
 * Binds a MaterialCardView layout that holds a contact container and customer name, email and
 * phone text views, exposing each as a final typed field. bind finds the four children by ID in a
 * fixed order. It then casts the root itself to MaterialCardView and stores that one object twice:
 * once as the private root returned by getRoot, and once as the public card field. A binding comes
 * from either inflate overload, or from calling bind on a view already inflated from the same
 * layout.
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
import com.google.android.material.card.MaterialCardView;

public final class CardAngiPayPaymentDetailsCustomerInfoBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Typed as LinearLayout, so the view with this ID must be a LinearLayout, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout angiPayPaymentDetailsCustomerCardCustomerContactContainer;

  @NonNull
  public final TextView angiPayPaymentDetailsCustomerCardCustomerEmail;

  @NonNull
  public final TextView angiPayPaymentDetailsCustomerCardCustomerName;

  @NonNull
  public final TextView angiPayPaymentDetailsCustomerCardCustomerPhone;

  /**
   * Same object as rootView, published as a field; both come from the one cast of the root in
   * bind.
   */
  @NonNull
  public final MaterialCardView cardAngiPayPaymentDetailsCustomerInfo;

  private CardAngiPayPaymentDetailsCustomerInfoBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout angiPayPaymentDetailsCustomerCardCustomerContactContainer,
      @NonNull TextView angiPayPaymentDetailsCustomerCardCustomerEmail,
      @NonNull TextView angiPayPaymentDetailsCustomerCardCustomerName,
      @NonNull TextView angiPayPaymentDetailsCustomerCardCustomerPhone,
      @NonNull MaterialCardView cardAngiPayPaymentDetailsCustomerInfo) {
    this.rootView = rootView;
    this.angiPayPaymentDetailsCustomerCardCustomerContactContainer = angiPayPaymentDetailsCustomerCardCustomerContactContainer;
    this.angiPayPaymentDetailsCustomerCardCustomerEmail = angiPayPaymentDetailsCustomerCardCustomerEmail;
    this.angiPayPaymentDetailsCustomerCardCustomerName = angiPayPaymentDetailsCustomerCardCustomerName;
    this.angiPayPaymentDetailsCustomerCardCustomerPhone = angiPayPaymentDetailsCustomerCardCustomerPhone;
    this.cardAngiPayPaymentDetailsCustomerInfo = cardAngiPayPaymentDetailsCustomerInfo;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardAngiPayPaymentDetailsCustomerInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the card is inflated detached, and the inflater does not create
    // layout params from the card's XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardAngiPayPaymentDetailsCustomerInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the card itself. When attachToParent is true the
    // card is added as the parent's last child, and a null parent there throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.card_angi_pay_payment_details_customer_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardAngiPayPaymentDetailsCustomerInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The four lookups run in field order. If, say, only the phone view is missing, the first
      // three succeed, id ends as the phone ID, and the thrown message names it.
      id = R.id.angi_pay_payment_details_customer_card_customer_contact_container;
      LinearLayout angiPayPaymentDetailsCustomerCardCustomerContactContainer = ViewBindings.findChildViewById(rootView, id);
      if (angiPayPaymentDetailsCustomerCardCustomerContactContainer == null) {
        break missingId;
      }

      id = R.id.angi_pay_payment_details_customer_card_customer_email;
      TextView angiPayPaymentDetailsCustomerCardCustomerEmail = ViewBindings.findChildViewById(rootView, id);
      if (angiPayPaymentDetailsCustomerCardCustomerEmail == null) {
        break missingId;
      }

      id = R.id.angi_pay_payment_details_customer_card_customer_name;
      TextView angiPayPaymentDetailsCustomerCardCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (angiPayPaymentDetailsCustomerCardCustomerName == null) {
        break missingId;
      }

      id = R.id.angi_pay_payment_details_customer_card_customer_phone;
      TextView angiPayPaymentDetailsCustomerCardCustomerPhone = ViewBindings.findChildViewById(rootView, id);
      if (angiPayPaymentDetailsCustomerCardCustomerPhone == null) {
        break missingId;
      }

      // The card is not looked up by ID; the root itself is cast. A root that is not a
      // MaterialCardView therefore throws ClassCastException, even though every child was found.
      MaterialCardView cardAngiPayPaymentDetailsCustomerInfo = (MaterialCardView) rootView;

      return new CardAngiPayPaymentDetailsCustomerInfoBinding((MaterialCardView) rootView,
          angiPayPaymentDetailsCustomerCardCustomerContactContainer,
          angiPayPaymentDetailsCustomerCardCustomerEmail, angiPayPaymentDetailsCustomerCardCustomerName,
          angiPayPaymentDetailsCustomerCardCustomerPhone, cardAngiPayPaymentDetailsCustomerInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
