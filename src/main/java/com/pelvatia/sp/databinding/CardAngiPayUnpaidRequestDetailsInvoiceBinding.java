/*
 * Binds the five views of an invoice card layout under a LinearLayout root: four text views plus a
 * FrameLayout. The inflate overloads create the view and delegate to bind, the only place a
 * binding is constructed. bind checks the IDs in declaration order and stops at the first that is
 * absent, turning it into an exception that carries the resource name. A returned binding
 * therefore holds a non-null reference for each of the five views, and these never change
 * afterwards.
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
 * Binding for card_angi_pay_unpaid_request_details_invoice: one field per view with an ID, set once by bind.
 */
public final class CardAngiPayUnpaidRequestDetailsInvoiceBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; the public fields are all views found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView angiPayUnpaidRequestDetailsInvoiceCardInvoiceDate;

  /**
   * The only bound view that is not a TextView. bind fetches it as a FrameLayout, so the view
   * carrying this ID in the layout has to be one.
   */
  @NonNull
  public final FrameLayout angiPayUnpaidRequestDetailsInvoiceCardInvoiceStatusContainer;

  @NonNull
  public final TextView angiPayUnpaidRequestDetailsInvoiceCardInvoiceStatusText;

  @NonNull
  public final TextView angiPayUnpaidRequestDetailsInvoiceCardInvoiceNumber;

  @NonNull
  public final TextView angiPayUnpaidRequestDetailsInvoiceCardInvoiceBalanceDue;

  private CardAngiPayUnpaidRequestDetailsInvoiceBinding(@NonNull LinearLayout rootView, @NonNull TextView angiPayUnpaidRequestDetailsInvoiceCardInvoiceDate, @NonNull FrameLayout angiPayUnpaidRequestDetailsInvoiceCardInvoiceStatusContainer, @NonNull TextView angiPayUnpaidRequestDetailsInvoiceCardInvoiceStatusText, @NonNull TextView angiPayUnpaidRequestDetailsInvoiceCardInvoiceNumber, @NonNull TextView angiPayUnpaidRequestDetailsInvoiceCardInvoiceBalanceDue) {
    this.rootView = rootView;
    this.angiPayUnpaidRequestDetailsInvoiceCardInvoiceDate = angiPayUnpaidRequestDetailsInvoiceCardInvoiceDate;
    this.angiPayUnpaidRequestDetailsInvoiceCardInvoiceStatusContainer = angiPayUnpaidRequestDetailsInvoiceCardInvoiceStatusContainer;
    this.angiPayUnpaidRequestDetailsInvoiceCardInvoiceStatusText = angiPayUnpaidRequestDetailsInvoiceCardInvoiceStatusText;
    this.angiPayUnpaidRequestDetailsInvoiceCardInvoiceNumber = angiPayUnpaidRequestDetailsInvoiceCardInvoiceNumber;
    this.angiPayUnpaidRequestDetailsInvoiceCardInvoiceBalanceDue = angiPayUnpaidRequestDetailsInvoiceCardInvoiceBalanceDue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardAngiPayUnpaidRequestDetailsInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for when no parent is known yet: the view is neither attached nor given
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardAngiPayUnpaidRequestDetailsInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root pointing at the card itself, which bind needs.
    // The parent is used only for layout params until addView below, and that call requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.card_angi_pay_unpaid_request_details_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardAngiPayUnpaidRequestDetailsInvoiceBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup, so on break id names the view that was missing.
    // For example, if date and status container are found but the status text is not, id holds the
    // status text ID and the number and balance lookups are skipped.
    missingId: {
      id = R.id.angi_pay_unpaid_request_details_invoice_card_invoice_date;
      TextView angiPayUnpaidRequestDetailsInvoiceCardInvoiceDate = ViewBindings.findChildViewById(rootView, id);
      if (angiPayUnpaidRequestDetailsInvoiceCardInvoiceDate == null) {
        break missingId;
      }

      id = R.id.angi_pay_unpaid_request_details_invoice_card_invoice_status_container;
      // The generic lookup casts its result to the declared FrameLayout, so a view of another
      // class under this ID throws ClassCastException instead of reaching the missing-view path.
      FrameLayout angiPayUnpaidRequestDetailsInvoiceCardInvoiceStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (angiPayUnpaidRequestDetailsInvoiceCardInvoiceStatusContainer == null) {
        break missingId;
      }

      id = R.id.angi_pay_unpaid_request_details_invoice_card_invoice_status_text;
      TextView angiPayUnpaidRequestDetailsInvoiceCardInvoiceStatusText = ViewBindings.findChildViewById(rootView, id);
      if (angiPayUnpaidRequestDetailsInvoiceCardInvoiceStatusText == null) {
        break missingId;
      }

      id = R.id.angi_pay_unpaid_request_details_invoice_card_invoice_number;
      TextView angiPayUnpaidRequestDetailsInvoiceCardInvoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (angiPayUnpaidRequestDetailsInvoiceCardInvoiceNumber == null) {
        break missingId;
      }

      id = R.id.angi_pay_unpaid_request_details_invoice_card_invoice_balance_due;
      TextView angiPayUnpaidRequestDetailsInvoiceCardInvoiceBalanceDue = ViewBindings.findChildViewById(rootView, id);
      if (angiPayUnpaidRequestDetailsInvoiceCardInvoiceBalanceDue == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root must be a LinearLayout or the cast
      // throws.
      return new CardAngiPayUnpaidRequestDetailsInvoiceBinding((LinearLayout) rootView, angiPayUnpaidRequestDetailsInvoiceCardInvoiceDate, angiPayUnpaidRequestDetailsInvoiceCardInvoiceStatusContainer, angiPayUnpaidRequestDetailsInvoiceCardInvoiceStatusText, angiPayUnpaidRequestDetailsInvoiceCardInvoiceNumber, angiPayUnpaidRequestDetailsInvoiceCardInvoiceBalanceDue);
    }
    // Only the first missing ID is reported; other absent views surface only after that one is
    // fixed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
