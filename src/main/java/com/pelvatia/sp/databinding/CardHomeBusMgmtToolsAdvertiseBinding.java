/*
 * Binds the card_home_bus_mgmt_tools_advertise layout, a CardView root holding a header, an inner
 * ConstraintLayout, four text views and a divider. The inflate overloads create the root detached,
 * add it to a parent only on request, and pass it to bind. bind looks up the seven children in a
 * fixed order and stops at the first absent id. It then throws a NullPointerException carrying
 * that id's resource name, so a returned binding always has every field set.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

public final class CardHomeBusMgmtToolsAdvertiseBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView bmtHeaderText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView homeBmtAdvertiseLearnMoreBtn;

  @NonNull
  public final TextView homeBmtAdvertisePayments;

  @NonNull
  public final TextView homeBmtAdvertiseQuickbooks;

  @NonNull
  public final TextView homeBmtAdvertiseQuotesInvoices;

  @NonNull
  public final View homeBmtAdvertiseSectionDivider;

  /**
   * Only reached from bind after all seven lookups succeeded, so none of the fields is null.
   */
  private CardHomeBusMgmtToolsAdvertiseBinding(@NonNull CardView rootView,
      @NonNull TextView bmtHeaderText, @NonNull ConstraintLayout container,
      @NonNull TextView homeBmtAdvertiseLearnMoreBtn, @NonNull TextView homeBmtAdvertisePayments,
      @NonNull TextView homeBmtAdvertiseQuickbooks, @NonNull TextView homeBmtAdvertiseQuotesInvoices,
      @NonNull View homeBmtAdvertiseSectionDivider) {
    this.rootView = rootView;
    this.bmtHeaderText = bmtHeaderText;
    this.container = container;
    this.homeBmtAdvertiseLearnMoreBtn = homeBmtAdvertiseLearnMoreBtn;
    this.homeBmtAdvertisePayments = homeBmtAdvertisePayments;
    this.homeBmtAdvertiseQuickbooks = homeBmtAdvertiseQuickbooks;
    this.homeBmtAdvertiseQuotesInvoices = homeBmtAdvertiseQuotesInvoices;
    this.homeBmtAdvertiseSectionDivider = homeBmtAdvertiseSectionDivider;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardHomeBusMgmtToolsAdvertiseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the card detached; the caller adds getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardHomeBusMgmtToolsAdvertiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching, so attaching happens at most once, through the
    // addView below, and only when attachToParent is true with a non-null parent.
    View root = inflater.inflate(R.layout.card_home_bus_mgmt_tools_advertise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardHomeBusMgmtToolsAdvertiseBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Any break out of this block skips the return and falls through to the error report after it.
    missingId: {
      id = R.id.bmt_header_text;
      TextView bmtHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (bmtHeaderText == null) {
        break missingId;
      }

      // container is searched for among the descendants, so it is a child of the card rather than
      // the card itself.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.home_bmt_advertise_learn_more_btn;
      TextView homeBmtAdvertiseLearnMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (homeBmtAdvertiseLearnMoreBtn == null) {
        break missingId;
      }

      id = R.id.home_bmt_advertise_payments;
      TextView homeBmtAdvertisePayments = ViewBindings.findChildViewById(rootView, id);
      if (homeBmtAdvertisePayments == null) {
        break missingId;
      }

      id = R.id.home_bmt_advertise_quickbooks;
      TextView homeBmtAdvertiseQuickbooks = ViewBindings.findChildViewById(rootView, id);
      if (homeBmtAdvertiseQuickbooks == null) {
        break missingId;
      }

      id = R.id.home_bmt_advertise_quotes_invoices;
      TextView homeBmtAdvertiseQuotesInvoices = ViewBindings.findChildViewById(rootView, id);
      if (homeBmtAdvertiseQuotesInvoices == null) {
        break missingId;
      }

      // The divider is typed as plain View, so any widget with this id passes the lookup.
      id = R.id.home_bmt_advertise_section_divider;
      View homeBmtAdvertiseSectionDivider = ViewBindings.findChildViewById(rootView, id);
      if (homeBmtAdvertiseSectionDivider == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView; any other root type fails here with
      // a ClassCastException.
      return new CardHomeBusMgmtToolsAdvertiseBinding((CardView) rootView, bmtHeaderText, container,
          homeBmtAdvertiseLearnMoreBtn, homeBmtAdvertisePayments, homeBmtAdvertiseQuickbooks,
          homeBmtAdvertiseQuotesInvoices, homeBmtAdvertiseSectionDivider);
    }
    // Built from the id of the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
