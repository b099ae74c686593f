/*
 * Gives the payments activity hub screen typed access to its widgets and to its included
 * sub-layouts, each of which is wrapped in its own binding class. inflate builds the view tree and
 * then defers to bind, which walks the required IDs in order and throws with the first absent ID's
 * resource name; only when all are present does it construct the object. For the five included
 * sections, bind first finds the include root by ID and then hands that view to the nested
 * binding's own bind. The result is a tree of bindings over one view hierarchy.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

/**
 * Binding for screen_angi_pay_activity_hub: one field per view with an ID, set once by bind.
 */
public final class ScreenAngiPayActivityHubBinding implements ViewBinding {
  /**
   * Root of the layout, exposed only through getRoot and typed LinearLayout because bind casts the
   * passed root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView angiPayActivityHubToolbarBackButton;

  @NonNull
  public final ImageView angiPayActivityHubToolbarSettingsButton;

  @NonNull
  public final NestedScrollView angiPayActivityHubScrollView;

  @NonNull
  public final CardView angiPayActivityHubTotalPaymentsReceivedCard;

  @NonNull
  public final Button angiPayActivityHubTotalPaymentsReceivedCardUnpaidBtn;

  @NonNull
  public final Button angiPayActivityHubRequestPayBtn;

  @NonNull
  public final LinearLayout angiPayActivityHubRecentPaymentsContainer;

  /**
   * A nested binding rather than a view; the card's inner widgets are reached through its fields.
   */
  @NonNull
  public final CardAngiPayActivityListBinding angiPayActivityHubRecentPaymentsCard;

  /**
   * Same binding class as the recent-payments card, but a separate instance built from a different
   * included view, so the two cards are addressed independently.
   */
  @NonNull
  public final CardAngiPayActivityListBinding angiPayActivityHubUnpaidRequestsCard;

  /**
   * A plain CardView, not a nested binding, so its children are not exposed here.
   */
  @NonNull
  public final CardView angiPayActivityHubEmptyUnpaidRequestsCard;

  @NonNull
  public final CardAngiPayFaqBinding angiPayActivityHubFaqCard;

  /**
   * The progress bar container and the network error layout are also included layouts, each with
   * its own binding.
   */
  @NonNull
  public final ViewProgressBarBinding angiPayActivityHubProgressbarContainer;

  @NonNull
  public final NetworkErrorBinding networkErrorLayout;

  /**
   * Private and positional; the two list-card bindings share a type, so swapping the recent and
   * unpaid arguments compiles yet binds each field to the other card.
   */
  private ScreenAngiPayActivityHubBinding(@NonNull LinearLayout rootView, @NonNull ImageView angiPayActivityHubToolbarBackButton, @NonNull ImageView angiPayActivityHubToolbarSettingsButton, @NonNull NestedScrollView angiPayActivityHubScrollView, @NonNull CardView angiPayActivityHubTotalPaymentsReceivedCard, @NonNull Button angiPayActivityHubTotalPaymentsReceivedCardUnpaidBtn, @NonNull Button angiPayActivityHubRequestPayBtn, @NonNull LinearLayout angiPayActivityHubRecentPaymentsContainer, @NonNull CardAngiPayActivityListBinding angiPayActivityHubRecentPaymentsCard, @NonNull CardAngiPayActivityListBinding angiPayActivityHubUnpaidRequestsCard, @NonNull CardView angiPayActivityHubEmptyUnpaidRequestsCard, @NonNull CardAngiPayFaqBinding angiPayActivityHubFaqCard, @NonNull ViewProgressBarBinding angiPayActivityHubProgressbarContainer, @NonNull NetworkErrorBinding networkErrorLayout) {
    this.rootView = rootView;
    this.angiPayActivityHubToolbarBackButton = angiPayActivityHubToolbarBackButton;
    this.angiPayActivityHubToolbarSettingsButton = angiPayActivityHubToolbarSettingsButton;
    this.angiPayActivityHubScrollView = angiPayActivityHubScrollView;
    this.angiPayActivityHubTotalPaymentsReceivedCard = angiPayActivityHubTotalPaymentsReceivedCard;
    this.angiPayActivityHubTotalPaymentsReceivedCardUnpaidBtn = angiPayActivityHubTotalPaymentsReceivedCardUnpaidBtn;
    this.angiPayActivityHubRequestPayBtn = angiPayActivityHubRequestPayBtn;
    this.angiPayActivityHubRecentPaymentsContainer = angiPayActivityHubRecentPaymentsContainer;
    this.angiPayActivityHubRecentPaymentsCard = angiPayActivityHubRecentPaymentsCard;
    this.angiPayActivityHubUnpaidRequestsCard = angiPayActivityHubUnpaidRequestsCard;
    this.angiPayActivityHubEmptyUnpaidRequestsCard = angiPayActivityHubEmptyUnpaidRequestsCard;
    this.angiPayActivityHubFaqCard = angiPayActivityHubFaqCard;
    this.angiPayActivityHubProgressbarContainer = angiPayActivityHubProgressbarContainer;
    this.networkErrorLayout = networkErrorLayout;
  }

  /**
   * Always returns the root given to bind, not the root of any nested binding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No-parent shortcut: the root gets no container layout parameters and stays detached.
   */
  @NonNull
  public static ScreenAngiPayActivityHubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static ScreenAngiPayActivityHubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned View is the layout root, which bind then casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.screen_angi_pay_activity_hub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first absent ID in lookup order, include roots among them; each nested bind runs
   * as soon as its include root is found, before any later ID here is checked.
   */
  @NonNull
  public static ScreenAngiPayActivityHubBinding bind(@NonNull View rootView) {
    // Outlives the labeled block so the error path can name the lookup that failed.
    int id;
    missingId: {
      id = R.id.angi_pay_activity_hub_toolbar_back_button;
      ImageView angiPayActivityHubToolbarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (angiPayActivityHubToolbarBackButton == null) {
        break missingId;
      }

      id = R.id.angi_pay_activity_hub_toolbar_settings_button;
      ImageView angiPayActivityHubToolbarSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (angiPayActivityHubToolbarSettingsButton == null) {
        break missingId;
      }

      id = R.id.angi_pay_activity_hub_scroll_view;
      NestedScrollView angiPayActivityHubScrollView = ViewBindings.findChildViewById(rootView, id);
      if (angiPayActivityHubScrollView == null) {
        break missingId;
      }

      id = R.id.angi_pay_activity_hub_total_payments_received_card;
      CardView angiPayActivityHubTotalPaymentsReceivedCard = ViewBindings.findChildViewById(rootView, id);
      if (angiPayActivityHubTotalPaymentsReceivedCard == null) {
        break missingId;
      }

      id = R.id.angi_pay_activity_hub_total_payments_received_card_unpaid_btn;
      Button angiPayActivityHubTotalPaymentsReceivedCardUnpaidBtn = ViewBindings.findChildViewById(rootView, id);
      if (angiPayActivityHubTotalPaymentsReceivedCardUnpaidBtn == null) {
        break missingId;
      }

      id = R.id.angi_pay_activity_hub_request_pay_btn;
      Button angiPayActivityHubRequestPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (angiPayActivityHubRequestPayBtn == null) {
        break missingId;
      }

      id = R.id.angi_pay_activity_hub_recent_payments_container;
      LinearLayout angiPayActivityHubRecentPaymentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (angiPayActivityHubRecentPaymentsContainer == null) {
        break missingId;
      }

      // The include root is first found as a plain View and checked for null; only then is it
      // passed to the nested bind.
      id = R.id.angi_pay_activity_hub_recent_payments_card;
      View angiPayActivityHubRecentPaymentsCard = ViewBindings.findChildViewById(rootView, id);
      if (angiPayActivityHubRecentPaymentsCard == null) {
        break missingId;
      }
      // Runs before the unpaid-requests lookup, so an exception from this nested bind ends the
      // method before later IDs are examined.
      CardAngiPayActivityListBinding binding_angiPayActivityHubRecentPaymentsCard = CardAngiPayActivityListBinding.bind(angiPayActivityHubRecentPaymentsCard);

      id = R.id.angi_pay_activity_hub_unpaid_requests_card;
      View angiPayActivityHubUnpaidRequestsCard = ViewBindings.findChildViewById(rootView, id);
      if (angiPayActivityHubUnpaidRequestsCard == null) {
        break missingId;
      }
      CardAngiPayActivityListBinding binding_angiPayActivityHubUnpaidRequestsCard = CardAngiPayActivityListBinding.bind(angiPayActivityHubUnpaidRequestsCard);

      id = R.id.angi_pay_activity_hub_empty_unpaid_requests_card;
      CardView angiPayActivityHubEmptyUnpaidRequestsCard = ViewBindings.findChildViewById(rootView, id);
      if (angiPayActivityHubEmptyUnpaidRequestsCard == null) {
        break missingId;
      }

      id = R.id.angi_pay_activity_hub_faq_card;
      View angiPayActivityHubFaqCard = ViewBindings.findChildViewById(rootView, id);
      if (angiPayActivityHubFaqCard == null) {
        break missingId;
      }
      CardAngiPayFaqBinding binding_angiPayActivityHubFaqCard = CardAngiPayFaqBinding.bind(angiPayActivityHubFaqCard);

      id = R.id.angi_pay_activity_hub_progressbar_container;
      View angiPayActivityHubProgressbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (angiPayActivityHubProgressbarContainer == null) {
        break missingId;
      }
      ViewProgressBarBinding binding_angiPayActivityHubProgressbarContainer = ViewProgressBarBinding.bind(angiPayActivityHubProgressbarContainer);

      // The one ID in this method without the screen's prefix, so the included error layout must
      // carry exactly this ID.
      id = R.id.network_error_layout;
      View networkErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorLayout == null) {
        break missingId;
      }
      NetworkErrorBinding binding_networkErrorLayout = NetworkErrorBinding.bind(networkErrorLayout);

      // The root is cast to LinearLayout only after every lookup and nested bind has succeeded; a
      // root of another class throws ClassCastException here.
      return new ScreenAngiPayActivityHubBinding((LinearLayout) rootView, angiPayActivityHubToolbarBackButton, angiPayActivityHubToolbarSettingsButton, angiPayActivityHubScrollView, angiPayActivityHubTotalPaymentsReceivedCard, angiPayActivityHubTotalPaymentsReceivedCardUnpaidBtn, angiPayActivityHubRequestPayBtn, angiPayActivityHubRecentPaymentsContainer, binding_angiPayActivityHubRecentPaymentsCard, binding_angiPayActivityHubUnpaidRequestsCard, angiPayActivityHubEmptyUnpaidRequestsCard, binding_angiPayActivityHubFaqCard, binding_angiPayActivityHubProgressbarContainer, binding_networkErrorLayout);
    }
    // Reached only through a break. For example, if the FAQ card is absent, the first ten lookups
    // and two nested binds have succeeded, id holds the FAQ card's ID, and getResourceName expands
    // it to package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so a layout mismatch shows up when bind runs rather than
    // as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
