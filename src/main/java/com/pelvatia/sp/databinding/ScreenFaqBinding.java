/*
 * Gives typed access to the FAQ layout: a toolbar and six TextViews whose names pair with FAQ
 * topics. inflate adds the layout's views into a caller-supplied parent and binds that parent, so
 * the parent becomes the root. bind returns a binding only when all seven views are found,
 * otherwise it throws naming the first missing id.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvatia.sp.R;

/**
 * Binding for screen_faq.xml.
 */
public final class ScreenFaqBinding implements ViewBinding {
  /**
   * Kept as a plain View because the root is whatever was passed to bind, for inflate the parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView callsAssignedSubtext;

  @NonNull
  public final TextView categoryCustomerContactsSubtext;

  @NonNull
  public final TextView claimedDealsSubtext;

  @NonNull
  public final TextView customerContactsSubtext;

  @NonNull
  public final TextView estimatedCallsSubtext;

  @NonNull
  public final TextView quotesRequestSubtext;

  @NonNull
  public final Toolbar toolbarFaq;

  /**
   * Parameters follow the alphabetical order used in bind and must stay aligned with its final
   * constructor call.
   */
  private ScreenFaqBinding(@NonNull View rootView, @NonNull TextView callsAssignedSubtext, @NonNull TextView categoryCustomerContactsSubtext, @NonNull TextView claimedDealsSubtext, @NonNull TextView customerContactsSubtext, @NonNull TextView estimatedCallsSubtext, @NonNull TextView quotesRequestSubtext, @NonNull Toolbar toolbarFaq) {
    this.rootView = rootView;
    this.callsAssignedSubtext = callsAssignedSubtext;
    this.categoryCustomerContactsSubtext = categoryCustomerContactsSubtext;
    this.claimedDealsSubtext = claimedDealsSubtext;
    this.customerContactsSubtext = customerContactsSubtext;
    this.estimatedCallsSubtext = estimatedCallsSubtext;
    this.quotesRequestSubtext = quotesRequestSubtext;
    this.toolbarFaq = toolbarFaq;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenFaqBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull does not stop a null at run time, so this check throws with message "parent"
    // instead of letting inflation proceed without a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches the inflated views to parent when parent is non-null, so the layout's
    // views become children of parent.
    inflater.inflate(R.layout.screen_faq, parent);
    return bind(parent);
  }

  @NonNull
  public static ScreenFaqBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that, after a break, it still holds the id that failed.
    missingId: {
      id = R.id.calls_assigned_subtext;
      // findChildViewById looks among rootView's descendants; a null result sends control to the
      // error path below, skipping the remaining lookups.
      TextView callsAssignedSubtext = ViewBindings.findChildViewById(rootView, id);
      if (callsAssignedSubtext == null) {
        break missingId;
      }

      id = R.id.category_customer_contacts_subtext;
      TextView categoryCustomerContactsSubtext = ViewBindings.findChildViewById(rootView, id);
      if (categoryCustomerContactsSubtext == null) {
        break missingId;
      }

      id = R.id.claimed_deals_subtext;
      TextView claimedDealsSubtext = ViewBindings.findChildViewById(rootView, id);
      if (claimedDealsSubtext == null) {
        break missingId;
      }

      id = R.id.customer_contacts_subtext;
      TextView customerContactsSubtext = ViewBindings.findChildViewById(rootView, id);
      if (customerContactsSubtext == null) {
        break missingId;
      }

      id = R.id.estimated_calls_subtext;
      TextView estimatedCallsSubtext = ViewBindings.findChildViewById(rootView, id);
      if (estimatedCallsSubtext == null) {
        break missingId;
      }

      id = R.id.quotes_request_subtext;
      TextView quotesRequestSubtext = ViewBindings.findChildViewById(rootView, id);
      if (quotesRequestSubtext == null) {
        break missingId;
      }

      // The toolbar is checked last because ids are checked alphabetically; a missing toolbar_faq
      // is only reported if all six subtexts were found.
      id = R.id.toolbar_faq;
      Toolbar toolbarFaq = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFaq == null) {
        break missingId;
      }

      return new ScreenFaqBinding(rootView, callsAssignedSubtext, categoryCustomerContactsSubtext, claimedDealsSubtext, customerContactsSubtext, estimatedCallsSubtext, quotesRequestSubtext, toolbarFaq);
    }
    // The message carries the full resource name, for example one ending in
    // "id/claimed_deals_subtext" when that is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
