/*
 * Binds the billing summary layout to typed view fields. inflate builds the view tree from
 * R.layout.activity_billing_summary and hands its root to bind. bind looks up each required child
 * by id, wraps the past_due_banner child in its own binding, and passes everything to the private
 * constructor. The root must be a SwipeRefreshLayoutFixed; it is returned by getRoot and also
 * exposed as swipeRefreshLayout. Any absent child stops bind with a NullPointerException naming
 * that id, so a binding object exists only when every field could be filled.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;
import com.norrino.views.SwipeRefreshLayoutFixed;

/**
 * Holds one reference per view in the layout. Every field is final and set once, and the
 * constructor is private, so instances come only from bind or from the inflate methods that call
 * it.
 */
public final class ActivityBillingSummaryBinding implements ViewBinding {
  /**
   * Same object as swipeRefreshLayout; it is kept private so the ViewBinding root is reached
   * through getRoot.
   */
  @NonNull
  private final SwipeRefreshLayoutFixed rootView;

  @NonNull
  public final TextView currentActivityAmountTextView;

  @NonNull
  public final TextView currentActivityDateRangeTextView;

  @NonNull
  public final TextView currentActivityHeaderTextView;

  @NonNull
  public final RelativeLayout currentActivitySection;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final TextView lastPaymentAmountTextView;

  @NonNull
  public final TextView lastPaymentDateTextView;

  @NonNull
  public final TextView noCurrentActivityTextView;

  /**
   * A nested binding rather than a View: the banner's children are reached through
   * PastDueBannerLayoutBinding, which bind builds from the past_due_banner child.
   */
  @NonNull
  public final PastDueBannerLayoutBinding pastDueBanner;

  @NonNull
  public final TextView paymentDueAmountTextView;

  @NonNull
  public final TextView paymentDueDateTextView;

  @NonNull
  public final TextView paymentDueHeaderTextView;

  @NonNull
  public final RelativeLayout paymentDueSection;

  @NonNull
  public final TextView paymentsHeaderTextView;

  @NonNull
  public final RelativeLayout paymentsSectionView;

  @NonNull
  public final LinearLayout scrollContent;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView statementAmountTextView;

  @NonNull
  public final TextView statementDateRangeTextView;

  @NonNull
  public final TextView statementHeaderTextView;

  @NonNull
  public final RelativeLayout statementSectionView;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it is the same view that
   * getRoot returns.
   */
  @NonNull
  public final SwipeRefreshLayoutFixed swipeRefreshLayout;

  /**
   * Typed as TextView while the two fields below are Button. Each lookup in bind returns whatever
   * type the receiving variable declares, so the layout's view for each id must be of that type or
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final TextView viewCurrentActivityButtonTextView;

  @NonNull
  public final Button viewPaymentHistoryButtonTextView;

  @NonNull
  public final Button viewStatementButtonTextView;

  /**
   * Only assigns and checks nothing, relying on bind to have found every view. The arguments must
   * therefore already be non-null and arrive in this order, which matches the field order.
   */
  private ActivityBillingSummaryBinding(@NonNull SwipeRefreshLayoutFixed rootView,
      @NonNull TextView currentActivityAmountTextView,
      @NonNull TextView currentActivityDateRangeTextView,
      @NonNull TextView currentActivityHeaderTextView,
      @NonNull RelativeLayout currentActivitySection, @NonNull View divider1,
      @NonNull View divider2, @NonNull View divider3, @NonNull View divider4,
      @NonNull TextView lastPaymentAmountTextView, @NonNull TextView lastPaymentDateTextView,
      @NonNull TextView noCurrentActivityTextView, @NonNull PastDueBannerLayoutBinding pastDueBanner,
      @NonNull TextView paymentDueAmountTextView, @NonNull TextView paymentDueDateTextView,
      @NonNull TextView paymentDueHeaderTextView, @NonNull RelativeLayout paymentDueSection,
      @NonNull TextView paymentsHeaderTextView, @NonNull RelativeLayout paymentsSectionView,
      @NonNull LinearLayout scrollContent, @NonNull ScrollView scrollView,
      @NonNull TextView statementAmountTextView, @NonNull TextView statementDateRangeTextView,
      @NonNull TextView statementHeaderTextView, @NonNull RelativeLayout statementSectionView,
      @NonNull SwipeRefreshLayoutFixed swipeRefreshLayout,
      @NonNull TextView viewCurrentActivityButtonTextView,
      @NonNull Button viewPaymentHistoryButtonTextView,
      @NonNull Button viewStatementButtonTextView) {
    this.rootView = rootView;
    this.currentActivityAmountTextView = currentActivityAmountTextView;
    this.currentActivityDateRangeTextView = currentActivityDateRangeTextView;
    this.currentActivityHeaderTextView = currentActivityHeaderTextView;
    this.currentActivitySection = currentActivitySection;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.lastPaymentAmountTextView = lastPaymentAmountTextView;
    this.lastPaymentDateTextView = lastPaymentDateTextView;
    this.noCurrentActivityTextView = noCurrentActivityTextView;
    this.pastDueBanner = pastDueBanner;
    this.paymentDueAmountTextView = paymentDueAmountTextView;
    this.paymentDueDateTextView = paymentDueDateTextView;
    this.paymentDueHeaderTextView = paymentDueHeaderTextView;
    this.paymentDueSection = paymentDueSection;
    this.paymentsHeaderTextView = paymentsHeaderTextView;
    this.paymentsSectionView = paymentsSectionView;
    this.scrollContent = scrollContent;
    this.scrollView = scrollView;
    this.statementAmountTextView = statementAmountTextView;
    this.statementDateRangeTextView = statementDateRangeTextView;
    this.statementHeaderTextView = statementHeaderTextView;
    this.statementSectionView = statementSectionView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.viewCurrentActivityButtonTextView = viewCurrentActivityButtonTextView;
    this.viewPaymentHistoryButtonTextView = viewPaymentHistoryButtonTextView;
    this.viewStatementButtonTextView = viewStatementButtonTextView;
  }

  /**
   * Returns the SwipeRefreshLayoutFixed that was inflated or handed to bind, typed more narrowly
   * than the ViewBinding interface requires.
   */
  @Override
  @NonNull
  public SwipeRefreshLayoutFixed getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityBillingSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillingSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attaching, because inflating with attach true would
    // return parent instead of the layout's own root, which bind could not cast. Passing parent
    // still lets the inflater build layout params suited to it.
    View root = inflater.inflate(R.layout.activity_billing_summary, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up children in field-name order, from currentActivityAmountTextView to
   * viewStatementButtonTextView. When several views are absent, the error names the first one in
   * that order; for example, with divider2 and scrollView both missing, the message cites
   * divider2.
   */
  @NonNull
  public static ActivityBillingSummaryBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    // The only way out of this block without a break is the return at its end; every break skips
    // to the throw below.
    missingId: {
      id = R.id.currentActivityAmountTextView;
      // findChildViewById searches the root's descendants, not rootView itself, and the result is
      // cast to the variable's declared type.
      TextView currentActivityAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentActivityAmountTextView == null) {
        break missingId;
      }

      id = R.id.currentActivityDateRangeTextView;
      TextView currentActivityDateRangeTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentActivityDateRangeTextView == null) {
        break missingId;
      }

      id = R.id.currentActivityHeaderTextView;
      TextView currentActivityHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentActivityHeaderTextView == null) {
        break missingId;
      }

      id = R.id.currentActivitySection;
      RelativeLayout currentActivitySection = ViewBindings.findChildViewById(rootView, id);
      if (currentActivitySection == null) {
        break missingId;
      }

      // The four dividers are typed only as View, so any view class in the layout satisfies these
      // lookups.
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.lastPaymentAmountTextView;
      TextView lastPaymentAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (lastPaymentAmountTextView == null) {
        break missingId;
      }

      id = R.id.lastPaymentDateTextView;
      TextView lastPaymentDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (lastPaymentDateTextView == null) {
        break missingId;
      }

      id = R.id.noCurrentActivityTextView;
      TextView noCurrentActivityTextView = ViewBindings.findChildViewById(rootView, id);
      if (noCurrentActivityTextView == null) {
        break missingId;
      }

      // The banner is found as a plain View because only its presence is checked here; its typed
      // children are resolved by PastDueBannerLayoutBinding.bind.
      id = R.id.past_due_banner;
      View pastDueBanner = ViewBindings.findChildViewById(rootView, id);
      if (pastDueBanner == null) {
        break missingId;
      }
      // Runs before the later lookups, so any exception it throws surfaces even if views further
      // down this list are also missing.
      PastDueBannerLayoutBinding binding_pastDueBanner = PastDueBannerLayoutBinding.bind(pastDueBanner);

      id = R.id.paymentDueAmountTextView;
      TextView paymentDueAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentDueAmountTextView == null) {
        break missingId;
      }

      id = R.id.paymentDueDateTextView;
      TextView paymentDueDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentDueDateTextView == null) {
        break missingId;
      }

      id = R.id.paymentDueHeaderTextView;
      TextView paymentDueHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentDueHeaderTextView == null) {
        break missingId;
      }

      id = R.id.paymentDueSection;
      RelativeLayout paymentDueSection = ViewBindings.findChildViewById(rootView, id);
      if (paymentDueSection == null) {
        break missingId;
      }

      id = R.id.paymentsHeaderTextView;
      TextView paymentsHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentsHeaderTextView == null) {
        break missingId;
      }

      id = R.id.paymentsSectionView;
      RelativeLayout paymentsSectionView = ViewBindings.findChildViewById(rootView, id);
      if (paymentsSectionView == null) {
        break missingId;
      }

      id = R.id.scrollContent;
      LinearLayout scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.statementAmountTextView;
      TextView statementAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (statementAmountTextView == null) {
        break missingId;
      }

      id = R.id.statementDateRangeTextView;
      TextView statementDateRangeTextView = ViewBindings.findChildViewById(rootView, id);
      if (statementDateRangeTextView == null) {
        break missingId;
      }

      id = R.id.statementHeaderTextView;
      TextView statementHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (statementHeaderTextView == null) {
        break missingId;
      }

      id = R.id.statementSectionView;
      RelativeLayout statementSectionView = ViewBindings.findChildViewById(rootView, id);
      if (statementSectionView == null) {
        break missingId;
      }

      // Taken by cast rather than lookup because the root is the swipe layout itself. A root of
      // another type fails here with a ClassCastException, after the earlier lookups have
      // succeeded.
      SwipeRefreshLayoutFixed swipeRefreshLayout = (SwipeRefreshLayoutFixed) rootView;

      id = R.id.viewCurrentActivityButtonTextView;
      TextView viewCurrentActivityButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrentActivityButtonTextView == null) {
        break missingId;
      }

      id = R.id.viewPaymentHistoryButtonTextView;
      Button viewPaymentHistoryButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (viewPaymentHistoryButtonTextView == null) {
        break missingId;
      }

      id = R.id.viewStatementButtonTextView;
      Button viewStatementButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (viewStatementButtonTextView == null) {
        break missingId;
      }

      // The root is passed twice, once as the ViewBinding root and once as swipeRefreshLayout, so
      // both fields point to one view.
      return new ActivityBillingSummaryBinding((SwipeRefreshLayoutFixed) rootView,
          currentActivityAmountTextView, currentActivityDateRangeTextView,
          currentActivityHeaderTextView, currentActivitySection, divider1, divider2, divider3,
          divider4, lastPaymentAmountTextView, lastPaymentDateTextView, noCurrentActivityTextView,
          binding_pastDueBanner, paymentDueAmountTextView, paymentDueDateTextView,
          paymentDueHeaderTextView, paymentDueSection, paymentsHeaderTextView, paymentsSectionView,
          scrollContent, scrollView, statementAmountTextView, statementDateRangeTextView,
          statementHeaderTextView, statementSectionView, swipeRefreshLayout,
          viewCurrentActivityButtonTextView, viewPaymentHistoryButtonTextView,
          viewStatementButtonTextView);
    }
    // Reached only through a break, with id holding the lookup that failed. getResourceName gives
    // "package:type/entry", e.g. "com.norrino.pros:id/divider3" when divider3 is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException, not a resource or state error, when the layout lacks a
    // required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
