/*
 * Holds typed references to the invoice card's seven child views together with its
 * MaterialCardView root. These are the balance due value and its label, the create date, the
 * number and its label, the status, and the FrameLayout around the status. bind searches below the
 * root for each ID in that order, casts the root once for both the private root and the public
 * card field, and passes everything through the private constructor. A missing child stops the
 * search with a NullPointerException carrying that ID's resource name, so only the first absent
 * view is ever reported.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;
import com.google.android.material.card.MaterialCardView;

public final class CardAngiPayPaymentDetailsInvoiceBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The balance due value and its label are separate TextViews, and both are required; bind fails
   * if either ID is absent.
   */
  @NonNull
  public final TextView angiPayPaymentDetailsInvoiceCardInvoiceSelectBalanceDue;

  @NonNull
  public final TextView angiPayPaymentDetailsInvoiceCardInvoiceSelectBalanceDueLabel;

  @NonNull
  public final TextView angiPayPaymentDetailsInvoiceCardInvoiceSelectCreateDate;

  @NonNull
  public final TextView angiPayPaymentDetailsInvoiceCardInvoiceSelectNumber;

  @NonNull
  public final TextView angiPayPaymentDetailsInvoiceCardInvoiceSelectNumberLabel;

  @NonNull
  public final TextView angiPayPaymentDetailsInvoiceCardInvoiceSelectStatus;

  /**
   * The only child typed FrameLayout: the view with this ID must be a FrameLayout, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout angiPayPaymentDetailsInvoiceCardInvoiceSelectStatusContainer;

  /**
   * Same object as rootView, set from the single cast in bind.
   */
  @NonNull
  public final MaterialCardView cardAngiPayPaymentDetailsInvoice;

  /**
   * Private, so a binding only arises from bind, where every argument has already been checked for
   * null.
   */
  private CardAngiPayPaymentDetailsInvoiceBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView angiPayPaymentDetailsInvoiceCardInvoiceSelectBalanceDue,
      @NonNull TextView angiPayPaymentDetailsInvoiceCardInvoiceSelectBalanceDueLabel,
      @NonNull TextView angiPayPaymentDetailsInvoiceCardInvoiceSelectCreateDate,
      @NonNull TextView angiPayPaymentDetailsInvoiceCardInvoiceSelectNumber,
      @NonNull TextView angiPayPaymentDetailsInvoiceCardInvoiceSelectNumberLabel,
      @NonNull TextView angiPayPaymentDetailsInvoiceCardInvoiceSelectStatus,
      @NonNull FrameLayout angiPayPaymentDetailsInvoiceCardInvoiceSelectStatusContainer,
      @NonNull MaterialCardView cardAngiPayPaymentDetailsInvoice) {
    this.rootView = rootView;
    this.angiPayPaymentDetailsInvoiceCardInvoiceSelectBalanceDue = angiPayPaymentDetailsInvoiceCardInvoiceSelectBalanceDue;
    this.angiPayPaymentDetailsInvoiceCardInvoiceSelectBalanceDueLabel = angiPayPaymentDetailsInvoiceCardInvoiceSelectBalanceDueLabel;
    this.angiPayPaymentDetailsInvoiceCardInvoiceSelectCreateDate = angiPayPaymentDetailsInvoiceCardInvoiceSelectCreateDate;
    this.angiPayPaymentDetailsInvoiceCardInvoiceSelectNumber = angiPayPaymentDetailsInvoiceCardInvoiceSelectNumber;
    this.angiPayPaymentDetailsInvoiceCardInvoiceSelectNumberLabel = angiPayPaymentDetailsInvoiceCardInvoiceSelectNumberLabel;
    this.angiPayPaymentDetailsInvoiceCardInvoiceSelectStatus = angiPayPaymentDetailsInvoiceCardInvoiceSelectStatus;
    this.angiPayPaymentDetailsInvoiceCardInvoiceSelectStatusContainer = angiPayPaymentDetailsInvoiceCardInvoiceSelectStatusContainer;
    this.cardAngiPayPaymentDetailsInvoice = cardAngiPayPaymentDetailsInvoice;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // Returns the card root. After the one-argument inflate it has no parent until the caller adds
    // it somewhere.
    return rootView;
  }

  @NonNull
  public static CardAngiPayPaymentDetailsInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardAngiPayPaymentDetailsInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the card's layout params can be built from it. Attaching is
    // left to addView below, so this method returns the card rather than the parent.
    View root = inflater.inflate(R.layout.card_angi_pay_payment_details_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardAngiPayPaymentDetailsInvoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow field order. For example, if the create date view is missing, the first two
      // lookups succeed, id is set to the create date ID, and the null check breaks. The message
      // then names that ID, and the number, number label, status and container are never searched.
      id = R.id.angi_pay_payment_details_invoice_card_invoice_select_balance_due;
      TextView angiPayPaymentDetailsInvoiceCardInvoiceSelectBalanceDue = ViewBindings.findChildViewById(rootView, id);
      if (angiPayPaymentDetailsInvoiceCardInvoiceSelectBalanceDue == null) {
        break missingId;
      }

      id = R.id.angi_pay_payment_details_invoice_card_invoice_select_balance_due_label;
      TextView angiPayPaymentDetailsInvoiceCardInvoiceSelectBalanceDueLabel = ViewBindings.findChildViewById(rootView, id);
      if (angiPayPaymentDetailsInvoiceCardInvoiceSelectBalanceDueLabel == null) {
        break missingId;
      }

      id = R.id.angi_pay_payment_details_invoice_card_invoice_select_create_date;
      TextView angiPayPaymentDetailsInvoiceCardInvoiceSelectCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (angiPayPaymentDetailsInvoiceCardInvoiceSelectCreateDate == null) {
        break missingId;
      }

      id = R.id.angi_pay_payment_details_invoice_card_invoice_select_number;
      TextView angiPayPaymentDetailsInvoiceCardInvoiceSelectNumber = ViewBindings.findChildViewById(rootView, id);
      if (angiPayPaymentDetailsInvoiceCardInvoiceSelectNumber == null) {
        break missingId;
      }

      id = R.id.angi_pay_payment_details_invoice_card_invoice_select_number_label;
      TextView angiPayPaymentDetailsInvoiceCardInvoiceSelectNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (angiPayPaymentDetailsInvoiceCardInvoiceSelectNumberLabel == null) {
        break missingId;
      }

      id = R.id.angi_pay_payment_details_invoice_card_invoice_select_status;
      TextView angiPayPaymentDetailsInvoiceCardInvoiceSelectStatus = ViewBindings.findChildViewById(rootView, id);
      if (angiPayPaymentDetailsInvoiceCardInvoiceSelectStatus == null) {
        break missingId;
      }

      id = R.id.angi_pay_payment_details_invoice_card_invoice_select_status_container;
      FrameLayout angiPayPaymentDetailsInvoiceCardInvoiceSelectStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (angiPayPaymentDetailsInvoiceCardInvoiceSelectStatusContainer == null) {
        break missingId;
      }

      // Cast after every child lookup: a root of another type throws ClassCastException only once
      // all seven children have been found.
      MaterialCardView cardAngiPayPaymentDetailsInvoice = (MaterialCardView) rootView;

      return new CardAngiPayPaymentDetailsInvoiceBinding((MaterialCardView) rootView,
          angiPayPaymentDetailsInvoiceCardInvoiceSelectBalanceDue,
          angiPayPaymentDetailsInvoiceCardInvoiceSelectBalanceDueLabel,
          angiPayPaymentDetailsInvoiceCardInvoiceSelectCreateDate,
          angiPayPaymentDetailsInvoiceCardInvoiceSelectNumber,
          angiPayPaymentDetailsInvoiceCardInvoiceSelectNumberLabel,
          angiPayPaymentDetailsInvoiceCardInvoiceSelectStatus,
          angiPayPaymentDetailsInvoiceCardInvoiceSelectStatusContainer, cardAngiPayPaymentDetailsInvoice);
    }
    // Reached only through a break, so id is always the ID of the missing view, never one that was
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
