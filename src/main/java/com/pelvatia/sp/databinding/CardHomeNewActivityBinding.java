/*
 * Binds the card_home_new_activity layout: a title, two LinearLayouts, a divider, and five
 * included metric rows that are exposed as ItemNewActivityMetricBinding objects rather than raw
 * views. inflate adds the content into the given parent and binds that parent as root. bind walks
 * the nine ids in a fixed order. For each included row it finds the row's view and at once passes
 * it to ItemNewActivityMetricBinding.bind; the first missing id ends the walk with a
 * NullPointerException carrying its resource name.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

public final class CardHomeNewActivityBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final LinearLayout newActivityMetrics;

  /**
   * Holds the result of ItemNewActivityMetricBinding.bind on the view with id new_deals, so that
   * row's widgets are reached through it.
   */
  @NonNull
  public final ItemNewActivityMetricBinding newDeals;

  @NonNull
  public final LinearLayout newDealsContainer;

  @NonNull
  public final ItemNewActivityMetricBinding newLeads;

  @NonNull
  public final ItemNewActivityMetricBinding newMessages;

  @NonNull
  public final View newMessagesDivider;

  @NonNull
  public final ItemNewActivityMetricBinding newQuoteRequests;

  @NonNull
  public final ItemNewActivityMetricBinding newReviews;

  /**
   * Receives the five row bindings already built by bind, so construction does no lookups of its
   * own.
   */
  private CardHomeNewActivityBinding(@NonNull View rootView, @NonNull TextView cardTitle,
      @NonNull LinearLayout newActivityMetrics, @NonNull ItemNewActivityMetricBinding newDeals,
      @NonNull LinearLayout newDealsContainer, @NonNull ItemNewActivityMetricBinding newLeads,
      @NonNull ItemNewActivityMetricBinding newMessages, @NonNull View newMessagesDivider,
      @NonNull ItemNewActivityMetricBinding newQuoteRequests,
      @NonNull ItemNewActivityMetricBinding newReviews) {
    this.rootView = rootView;
    this.cardTitle = cardTitle;
    this.newActivityMetrics = newActivityMetrics;
    this.newDeals = newDeals;
    this.newDealsContainer = newDealsContainer;
    this.newLeads = newLeads;
    this.newMessages = newMessages;
    this.newMessagesDivider = newMessagesDivider;
    this.newQuoteRequests = newQuoteRequests;
    this.newReviews = newReviews;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  @SuppressWarnings("ConstantConditions")
  public static CardHomeNewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Required because the inflated content is added to this parent and the parent is then the
    // view bound.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's content to parent, after which parent is passed to bind as the root.
    inflater.inflate(R.layout.card_home_new_activity, parent);
    return bind(parent);
  }

  @NonNull
  public static CardHomeNewActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.card_title;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.new_activity_metrics;
      LinearLayout newActivityMetrics = ViewBindings.findChildViewById(rootView, id);
      if (newActivityMetrics == null) {
        break missingId;
      }

      // Included rows are looked up as plain View, since the typed wrapper comes from binding the
      // found view, not from the view class.
      id = R.id.new_deals;
      View newDeals = ViewBindings.findChildViewById(rootView, id);
      if (newDeals == null) {
        break missingId;
      }
      // Each row is bound right after its lookup, so a row found here is wrapped before the next
      // id is tried.
      ItemNewActivityMetricBinding binding_newDeals = ItemNewActivityMetricBinding.bind(newDeals);

      id = R.id.new_deals_container;
      LinearLayout newDealsContainer = ViewBindings.findChildViewById(rootView, id);
      if (newDealsContainer == null) {
        break missingId;
      }

      id = R.id.new_leads;
      View newLeads = ViewBindings.findChildViewById(rootView, id);
      if (newLeads == null) {
        break missingId;
      }
      ItemNewActivityMetricBinding binding_newLeads = ItemNewActivityMetricBinding.bind(newLeads);

      id = R.id.new_messages;
      View newMessages = ViewBindings.findChildViewById(rootView, id);
      if (newMessages == null) {
        break missingId;
      }
      ItemNewActivityMetricBinding binding_newMessages = ItemNewActivityMetricBinding.bind(newMessages);

      // new_messages_divider is a plain view, so it is stored as found without wrapping.
      id = R.id.new_messages_divider;
      View newMessagesDivider = ViewBindings.findChildViewById(rootView, id);
      if (newMessagesDivider == null) {
        break missingId;
      }

      id = R.id.new_quote_requests;
      View newQuoteRequests = ViewBindings.findChildViewById(rootView, id);
      if (newQuoteRequests == null) {
        break missingId;
      }
      ItemNewActivityMetricBinding binding_newQuoteRequests = ItemNewActivityMetricBinding.bind(newQuoteRequests);

      id = R.id.new_reviews;
      View newReviews = ViewBindings.findChildViewById(rootView, id);
      if (newReviews == null) {
        break missingId;
      }
      ItemNewActivityMetricBinding binding_newReviews = ItemNewActivityMetricBinding.bind(newReviews);

      // The nine arguments follow the constructor's order, with the five wrapped bindings in place
      // of their raw views.
      return new CardHomeNewActivityBinding(rootView, cardTitle, newActivityMetrics,
          binding_newDeals, newDealsContainer, binding_newLeads, binding_newMessages,
          newMessagesDivider, binding_newQuoteRequests, binding_newReviews);
    }
    // id is the first of the nine lookups that returned null, in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
