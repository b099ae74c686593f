/*
 * Wraps the card_home_bus_mgmt_tools layout, exposing a divider view and four buttons alongside
 * the card root. inflate builds the view tree and passes the root to bind, which resolves the five
 * children in a fixed order. bind constructs the binding only once all five are found. Any missing
 * child aborts the whole bind with a NullPointerException, so a returned instance never has a null
 * field.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

public final class CardHomeBusMgmtToolsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View bmtButtonsDivider;

  @NonNull
  public final Button bmtViewAngiPayHubBtn;

  @NonNull
  public final Button sendCollectpaymentBtn;

  @NonNull
  public final Button sendInvoiceBtn;

  @NonNull
  public final Button sendQuoteBtn;

  private CardHomeBusMgmtToolsBinding(@NonNull CardView rootView, @NonNull View bmtButtonsDivider, @NonNull Button bmtViewAngiPayHubBtn, @NonNull Button sendCollectpaymentBtn, @NonNull Button sendInvoiceBtn, @NonNull Button sendQuoteBtn) {
    this.rootView = rootView;
    this.bmtButtonsDivider = bmtButtonsDivider;
    this.bmtViewAngiPayHubBtn = bmtViewAngiPayHubBtn;
    this.sendCollectpaymentBtn = sendCollectpaymentBtn;
    this.sendInvoiceBtn = sendInvoiceBtn;
    this.sendQuoteBtn = sendQuoteBtn;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardHomeBusMgmtToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardHomeBusMgmtToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot false lets the inflater take layout params from
    // parent without attaching. Attaching happens once, in the addView below.
    View root = inflater.inflate(R.layout.card_home_bus_mgmt_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardHomeBusMgmtToolsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so the first search that returns null
    // leaves id pointing at that view. For example, if the divider and hub button are found but
    // send_collectpayment_btn is not, the break leaves id = R.id.send_collectpayment_btn and the
    // invoice and quote lookups never run.
    missingId: {
      id = R.id.bmt_buttons_divider;
      View bmtButtonsDivider = ViewBindings.findChildViewById(rootView, id);
      if (bmtButtonsDivider == null) {
        break missingId;
      }

      id = R.id.bmt_view_angi_pay_hub_btn;
      Button bmtViewAngiPayHubBtn = ViewBindings.findChildViewById(rootView, id);
      if (bmtViewAngiPayHubBtn == null) {
        break missingId;
      }

      id = R.id.send_collectpayment_btn;
      Button sendCollectpaymentBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendCollectpaymentBtn == null) {
        break missingId;
      }

      id = R.id.send_invoice_btn;
      Button sendInvoiceBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendInvoiceBtn == null) {
        break missingId;
      }

      id = R.id.send_quote_btn;
      Button sendQuoteBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendQuoteBtn == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CardView; any other root throws ClassCastException
      // here.
      return new CardHomeBusMgmtToolsBinding((CardView) rootView, bmtButtonsDivider, bmtViewAngiPayHubBtn, sendCollectpaymentBtn, sendInvoiceBtn, sendQuoteBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
