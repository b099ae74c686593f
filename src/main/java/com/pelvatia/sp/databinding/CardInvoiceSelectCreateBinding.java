/*
 * Binds the card_invoice_select_create layout, whose root is a LinearLayout holding a
 * create-button text view and four recipient text views for name, address, email and phone. The
 * inflate overloads create the root detached, optionally add it to a parent, and bind it. bind
 * checks the five text views in order and throws, naming the first missing id. The container field
 * is not looked up but is the root itself, so it and getRoot() return the same LinearLayout.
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

public final class CardInvoiceSelectCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView angiPaySelectInvoiceCreateBtn;

  @NonNull
  public final TextView angiPaySelectInvoiceRecipientAddress;

  @NonNull
  public final TextView angiPaySelectInvoiceRecipientEmail;

  @NonNull
  public final TextView angiPaySelectInvoiceRecipientName;

  @NonNull
  public final TextView angiPaySelectInvoiceRecipientPhone;

  /**
   * Same object as rootView: bind takes it from the root rather than from a child lookup.
   */
  @NonNull
  public final LinearLayout cardShowcaseAddProjectContainer;

  private CardInvoiceSelectCreateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView angiPaySelectInvoiceCreateBtn,
      @NonNull TextView angiPaySelectInvoiceRecipientAddress,
      @NonNull TextView angiPaySelectInvoiceRecipientEmail,
      @NonNull TextView angiPaySelectInvoiceRecipientName,
      @NonNull TextView angiPaySelectInvoiceRecipientPhone,
      @NonNull LinearLayout cardShowcaseAddProjectContainer) {
    this.rootView = rootView;
    this.angiPaySelectInvoiceCreateBtn = angiPaySelectInvoiceCreateBtn;
    this.angiPaySelectInvoiceRecipientAddress = angiPaySelectInvoiceRecipientAddress;
    this.angiPaySelectInvoiceRecipientEmail = angiPaySelectInvoiceRecipientEmail;
    this.angiPaySelectInvoiceRecipientName = angiPaySelectInvoiceRecipientName;
    this.angiPaySelectInvoiceRecipientPhone = angiPaySelectInvoiceRecipientPhone;
    this.cardShowcaseAddProjectContainer = cardShowcaseAddProjectContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardInvoiceSelectCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the root with no parent and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardInvoiceSelectCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here so that attaching is done once, by addView below, when attachToParent is
    // true; that case needs a non-null parent.
    View root = inflater.inflate(R.layout.card_invoice_select_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardInvoiceSelectCreateBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Ids are tried in the order create button, address, email, name, phone; a break leaves id at
    // the one that failed.
    missingId: {
      id = R.id.angi_pay_select_invoice_create_btn;
      TextView angiPaySelectInvoiceCreateBtn = ViewBindings.findChildViewById(rootView, id);
      if (angiPaySelectInvoiceCreateBtn == null) {
        break missingId;
      }

      id = R.id.angi_pay_select_invoice_recipient_address;
      TextView angiPaySelectInvoiceRecipientAddress = ViewBindings.findChildViewById(rootView, id);
      if (angiPaySelectInvoiceRecipientAddress == null) {
        break missingId;
      }

      id = R.id.angi_pay_select_invoice_recipient_email;
      TextView angiPaySelectInvoiceRecipientEmail = ViewBindings.findChildViewById(rootView, id);
      if (angiPaySelectInvoiceRecipientEmail == null) {
        break missingId;
      }

      id = R.id.angi_pay_select_invoice_recipient_name;
      TextView angiPaySelectInvoiceRecipientName = ViewBindings.findChildViewById(rootView, id);
      if (angiPaySelectInvoiceRecipientName == null) {
        break missingId;
      }

      id = R.id.angi_pay_select_invoice_recipient_phone;
      TextView angiPaySelectInvoiceRecipientPhone = ViewBindings.findChildViewById(rootView, id);
      if (angiPaySelectInvoiceRecipientPhone == null) {
        break missingId;
      }

      // The container is the root view itself, so no id lookup can fail for it, but the root must
      // be a LinearLayout or this cast throws.
      LinearLayout cardShowcaseAddProjectContainer = (LinearLayout) rootView;

      // rootView is cast a second time for the root field, so both LinearLayout fields refer to
      // one view.
      return new CardInvoiceSelectCreateBinding((LinearLayout) rootView,
          angiPaySelectInvoiceCreateBtn, angiPaySelectInvoiceRecipientAddress,
          angiPaySelectInvoiceRecipientEmail, angiPaySelectInvoiceRecipientName,
          angiPaySelectInvoiceRecipientPhone, cardShowcaseAddProjectContainer);
    }
    // Only reached through a break, so id names a text view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
