/*
 * Holds the views of the confirmation dialog for applying to an invoice: a close icon, four
 * recipient text views for name, email, phone and address, and two CardViews for yes and no.
 * inflate places the layout inside a required parent and treats that parent as the root. bind then
 * walks the seven IDs in the declared order. The first lookup that returns null ends the walk, and
 * its ID's resource name is reported in a NullPointerException, so one call names at most one
 * missing view.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

import java.util.Objects;

/**
 * Binding for dialog_angi_pay_apply_invoice_confirm: one field per view with an ID, set once by bind.
 */
public final class DialogAngiPayApplyInvoiceConfirmBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView angiPayApplyInvoiceConfirmCloseBtn;

  @NonNull
  public final TextView angiPayApplyInvoiceConfirmRecipientName;

  @NonNull
  public final TextView angiPayApplyInvoiceConfirmRecipientEmail;

  @NonNull
  public final TextView angiPayApplyInvoiceConfirmRecipientPhone;

  @NonNull
  public final TextView angiPayApplyInvoiceConfirmRecipientAddress;

  @NonNull
  public final CardView angiPayApplyInvoiceConfirmYesCard;

  @NonNull
  public final CardView angiPayApplyInvoiceConfirmNoCard;

  private DialogAngiPayApplyInvoiceConfirmBinding(@NonNull View rootView, @NonNull ImageView angiPayApplyInvoiceConfirmCloseBtn, @NonNull TextView angiPayApplyInvoiceConfirmRecipientName, @NonNull TextView angiPayApplyInvoiceConfirmRecipientEmail, @NonNull TextView angiPayApplyInvoiceConfirmRecipientPhone, @NonNull TextView angiPayApplyInvoiceConfirmRecipientAddress, @NonNull CardView angiPayApplyInvoiceConfirmYesCard, @NonNull CardView angiPayApplyInvoiceConfirmNoCard) {
    this.rootView = rootView;
    this.angiPayApplyInvoiceConfirmCloseBtn = angiPayApplyInvoiceConfirmCloseBtn;
    this.angiPayApplyInvoiceConfirmRecipientName = angiPayApplyInvoiceConfirmRecipientName;
    this.angiPayApplyInvoiceConfirmRecipientEmail = angiPayApplyInvoiceConfirmRecipientEmail;
    this.angiPayApplyInvoiceConfirmRecipientPhone = angiPayApplyInvoiceConfirmRecipientPhone;
    this.angiPayApplyInvoiceConfirmRecipientAddress = angiPayApplyInvoiceConfirmRecipientAddress;
    this.angiPayApplyInvoiceConfirmYesCard = angiPayApplyInvoiceConfirmYesCard;
    this.angiPayApplyInvoiceConfirmNoCard = angiPayApplyInvoiceConfirmNoCard;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAngiPayApplyInvoiceConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // requireNonNull fails with the message "parent" before inflation, since both inflating into
    // parent and binding against it need it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.dialog_angi_pay_apply_invoice_confirm, parent);
    return bind(parent);
  }

  @NonNull
  public static DialogAngiPayApplyInvoiceConfirmBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, which lets the code after the block report the right
    // view; moving an assignment after its lookup would report the previous ID.
    missingId: {
      id = R.id.angi_pay_apply_invoice_confirm_close_btn;
      // The close control is an ImageView, not a Button; a view of another class under this ID
      // causes a ClassCastException here.
      ImageView angiPayApplyInvoiceConfirmCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (angiPayApplyInvoiceConfirmCloseBtn == null) {
        break missingId;
      }

      id = R.id.angi_pay_apply_invoice_confirm_recipient_name;
      // Each of the four recipient TextViews is checked on its own; a layout that drops only the
      // email view fails at the email step after name is found.
      TextView angiPayApplyInvoiceConfirmRecipientName = ViewBindings.findChildViewById(rootView, id);
      if (angiPayApplyInvoiceConfirmRecipientName == null) {
        break missingId;
      }

      id = R.id.angi_pay_apply_invoice_confirm_recipient_email;
      TextView angiPayApplyInvoiceConfirmRecipientEmail = ViewBindings.findChildViewById(rootView, id);
      if (angiPayApplyInvoiceConfirmRecipientEmail == null) {
        break missingId;
      }

      id = R.id.angi_pay_apply_invoice_confirm_recipient_phone;
      TextView angiPayApplyInvoiceConfirmRecipientPhone = ViewBindings.findChildViewById(rootView, id);
      if (angiPayApplyInvoiceConfirmRecipientPhone == null) {
        break missingId;
      }

      id = R.id.angi_pay_apply_invoice_confirm_recipient_address;
      TextView angiPayApplyInvoiceConfirmRecipientAddress = ViewBindings.findChildViewById(rootView, id);
      if (angiPayApplyInvoiceConfirmRecipientAddress == null) {
        break missingId;
      }

      id = R.id.angi_pay_apply_invoice_confirm_yes_card;
      // Both yes and no controls are androidx CardViews, so the layout must use that class or a
      // subclass for both IDs.
      CardView angiPayApplyInvoiceConfirmYesCard = ViewBindings.findChildViewById(rootView, id);
      if (angiPayApplyInvoiceConfirmYesCard == null) {
        break missingId;
      }

      id = R.id.angi_pay_apply_invoice_confirm_no_card;
      CardView angiPayApplyInvoiceConfirmNoCard = ViewBindings.findChildViewById(rootView, id);
      if (angiPayApplyInvoiceConfirmNoCard == null) {
        break missingId;
      }

      // Reached only when all seven views are non-null; the constructor stores them with the
      // parent as root.
      return new DialogAngiPayApplyInvoiceConfirmBinding(rootView, angiPayApplyInvoiceConfirmCloseBtn, angiPayApplyInvoiceConfirmRecipientName, angiPayApplyInvoiceConfirmRecipientEmail, angiPayApplyInvoiceConfirmRecipientPhone, angiPayApplyInvoiceConfirmRecipientAddress, angiPayApplyInvoiceConfirmYesCard, angiPayApplyInvoiceConfirmNoCard);
    }
    // For example, with name, email and phone present but address absent, id holds
    // R.id.angi_pay_apply_invoice_confirm_recipient_address and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
