/*
 * Binds the collect-payment customer layout: back and add controls, a search field and its layout,
 * a results header, two RecyclerViews, two LinearLayout containers, a progress view and a nested
 * network-error section. inflate adds the layout to the given parent and binds that parent as
 * root. bind finds each view in order. For the network-error section, it finds the container and
 * then delegates to NetworkErrorBinding.bind, so the returned binding nests a second binding built
 * from that container.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.pelvatia.sp.R;
import com.pelvatia.sp.ui.misc.MaterialProgressView;

import java.util.Objects;

/**
 * Binding for screen_collect_payment_customer: one field per view with an ID, set once by bind.
 */
public final class ScreenCollectPaymentCustomerBinding implements ViewBinding {
  /**
   * The view bind was called with; on the inflate path this is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView selectCustomerBackBtn;

  @NonNull
  public final TextView selectCustomerAddBtn;

  @NonNull
  public final TextInputLayout searchCustomerNameInputLayout;

  @NonNull
  public final TextInputEditText searchCustomerNameInput;

  @NonNull
  public final TextView selectCustomerResultsHeader;

  @NonNull
  public final RecyclerView customerLeadsListRv;

  @NonNull
  public final RecyclerView customerInfoListRv;

  @NonNull
  public final LinearLayout noRecentLeadsContainer;

  @NonNull
  public final LinearLayout noSearchResultsContainer;

  @NonNull
  public final MaterialProgressView progress;

  /**
   * A nested binding rather than a view, built from the view found under
   * select_customer_network_error_layout and not from this class's root.
   */
  @NonNull
  public final NetworkErrorBinding selectCustomerNetworkErrorLayout;

  private ScreenCollectPaymentCustomerBinding(@NonNull View rootView, @NonNull ImageView selectCustomerBackBtn, @NonNull TextView selectCustomerAddBtn, @NonNull TextInputLayout searchCustomerNameInputLayout, @NonNull TextInputEditText searchCustomerNameInput, @NonNull TextView selectCustomerResultsHeader, @NonNull RecyclerView customerLeadsListRv, @NonNull RecyclerView customerInfoListRv, @NonNull LinearLayout noRecentLeadsContainer, @NonNull LinearLayout noSearchResultsContainer, @NonNull MaterialProgressView progress, @NonNull NetworkErrorBinding selectCustomerNetworkErrorLayout) {
    this.rootView = rootView;
    this.selectCustomerBackBtn = selectCustomerBackBtn;
    this.selectCustomerAddBtn = selectCustomerAddBtn;
    this.searchCustomerNameInputLayout = searchCustomerNameInputLayout;
    this.searchCustomerNameInput = searchCustomerNameInput;
    this.selectCustomerResultsHeader = selectCustomerResultsHeader;
    this.customerLeadsListRv = customerLeadsListRv;
    this.customerInfoListRv = customerInfoListRv;
    this.noRecentLeadsContainer = noRecentLeadsContainer;
    this.noSearchResultsContainer = noSearchResultsContainer;
    this.progress = progress;
    this.selectCustomerNetworkErrorLayout = selectCustomerNetworkErrorLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenCollectPaymentCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws with the message parent before inflation, so the two-argument inflate always receives
    // a root to attach to.
    Objects.requireNonNull(parent, "parent");
    // Adds the layout's views under parent; the result is discarded because bind searches parent.
    inflater.inflate(R.layout.screen_collect_payment_customer, parent);
    return bind(parent);
  }

  @NonNull
  public static ScreenCollectPaymentCustomerBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the error path names the first view that failed.
    int id;
    missingId: {
      id = R.id.select_customer_back_btn;
      ImageView selectCustomerBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectCustomerBackBtn == null) {
        break missingId;
      }

      id = R.id.select_customer_add_btn;
      TextView selectCustomerAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectCustomerAddBtn == null) {
        break missingId;
      }

      id = R.id.search_customer_name_input_layout;
      TextInputLayout searchCustomerNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchCustomerNameInputLayout == null) {
        break missingId;
      }

      id = R.id.search_customer_name_input;
      TextInputEditText searchCustomerNameInput = ViewBindings.findChildViewById(rootView, id);
      if (searchCustomerNameInput == null) {
        break missingId;
      }

      id = R.id.select_customer_results_header;
      TextView selectCustomerResultsHeader = ViewBindings.findChildViewById(rootView, id);
      if (selectCustomerResultsHeader == null) {
        break missingId;
      }

      // bind only checks that each RecyclerView is present and has the right type; adapters and
      // contents are left to the calling code.
      id = R.id.customer_leads_list_rv;
      RecyclerView customerLeadsListRv = ViewBindings.findChildViewById(rootView, id);
      if (customerLeadsListRv == null) {
        break missingId;
      }

      id = R.id.customer_info_list_rv;
      RecyclerView customerInfoListRv = ViewBindings.findChildViewById(rootView, id);
      if (customerInfoListRv == null) {
        break missingId;
      }

      id = R.id.no_recent_leads_container;
      LinearLayout noRecentLeadsContainer = ViewBindings.findChildViewById(rootView, id);
      if (noRecentLeadsContainer == null) {
        break missingId;
      }

      id = R.id.no_search_results_container;
      LinearLayout noSearchResultsContainer = ViewBindings.findChildViewById(rootView, id);
      if (noSearchResultsContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      MaterialProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Found as a plain View because only its subtree matters here; what it must contain is left
      // to NetworkErrorBinding.
      id = R.id.select_customer_network_error_layout;
      View selectCustomerNetworkErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectCustomerNetworkErrorLayout == null) {
        break missingId;
      }
      // Any failure inside this call comes from NetworkErrorBinding, not from the missing-view
      // path below, which covers only the IDs looked up in this method.
      NetworkErrorBinding binding_selectCustomerNetworkErrorLayout = NetworkErrorBinding.bind(selectCustomerNetworkErrorLayout);

      // Reached once all eleven lookups succeed and the nested binding has been built.
      return new ScreenCollectPaymentCustomerBinding(rootView, selectCustomerBackBtn, selectCustomerAddBtn, searchCustomerNameInputLayout, searchCustomerNameInput, selectCustomerResultsHeader, customerLeadsListRv, customerInfoListRv, noRecentLeadsContainer, noSearchResultsContainer, progress, binding_selectCustomerNetworkErrorLayout);
    }
    // Example: if customer_info_list_rv is absent, the six lookups before it succeed, id holds
    // that ID, and no later view, including the network-error section, is examined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
