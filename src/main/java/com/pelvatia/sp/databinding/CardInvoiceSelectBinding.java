/*
 * Wraps the card_invoice_select layout, which has a LinearLayout root and exposes the create date,
 * status container, status text, number and balance due. inflate produces the view tree and passes
 * its root to bind. bind looks up the five children in that order and builds the binding only when
 * every lookup succeeds. Otherwise it throws, naming the first missing ID. getRoot returns the
 * LinearLayout so callers can add it to a parent.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

/**
 * Binding for card_invoice_select: one field per view with an ID, set once by bind.
 */
public final class CardInvoiceSelectBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot callers get that type without casting; bind enforces the
   * type with its cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView invoiceSelectCreateDate;

  @NonNull
  public final FrameLayout invoiceSelectStatusContainer;

  @NonNull
  public final TextView invoiceSelectStatus;

  @NonNull
  public final TextView invoiceSelectNumber;

  @NonNull
  public final TextView invoiceSelectBalanceDue;

  private CardInvoiceSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView invoiceSelectCreateDate, @NonNull FrameLayout invoiceSelectStatusContainer, @NonNull TextView invoiceSelectStatus, @NonNull TextView invoiceSelectNumber, @NonNull TextView invoiceSelectBalanceDue) {
    this.rootView = rootView;
    this.invoiceSelectCreateDate = invoiceSelectCreateDate;
    this.invoiceSelectStatusContainer = invoiceSelectStatusContainer;
    this.invoiceSelectStatus = invoiceSelectStatus;
    this.invoiceSelectNumber = invoiceSelectNumber;
    this.invoiceSelectBalanceDue = invoiceSelectBalanceDue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardInvoiceSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardInvoiceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for it. attachToRoot stays
    // false, and any requested attaching is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.card_invoice_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardInvoiceSelectBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives failures a single exit. Each null result breaks out with id naming
    // the view just searched, skipping all later lookups.
    missingId: {
      id = R.id.invoice_select_create_date;
      TextView invoiceSelectCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (invoiceSelectCreateDate == null) {
        break missingId;
      }

      id = R.id.invoice_select_status_container;
      FrameLayout invoiceSelectStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (invoiceSelectStatusContainer == null) {
        break missingId;
      }

      id = R.id.invoice_select_status;
      TextView invoiceSelectStatus = ViewBindings.findChildViewById(rootView, id);
      if (invoiceSelectStatus == null) {
        break missingId;
      }

      id = R.id.invoice_select_number;
      TextView invoiceSelectNumber = ViewBindings.findChildViewById(rootView, id);
      if (invoiceSelectNumber == null) {
        break missingId;
      }

      id = R.id.invoice_select_balance_due;
      TextView invoiceSelectBalanceDue = ViewBindings.findChildViewById(rootView, id);
      if (invoiceSelectBalanceDue == null) {
        break missingId;
      }

      return new CardInvoiceSelectBinding((LinearLayout) rootView, invoiceSelectCreateDate, invoiceSelectStatusContainer, invoiceSelectStatus, invoiceSelectNumber, invoiceSelectBalanceDue);
    }
    // Example: if the create date and status container are found but invoice_select_status is not,
    // id equals R.id.invoice_select_status here and the exception message carries that resource's
    // full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
