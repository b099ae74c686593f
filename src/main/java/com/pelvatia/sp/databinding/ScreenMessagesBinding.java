/*
 * Binds the views of the messages screen layout to typed fields so callers can reach them without
 * repeated lookups. Either call inflate, which adds the layout into a parent and then binds that
 * parent, or call bind on an already inflated root. bind looks up every required child by ID,
 * wraps the two included layouts in their own bindings, and throws if any lookup fails, so a
 * returned binding never holds a null view.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;
import com.pelvatia.sp.ui.delinquency.ui.banner.DelinquencyBannerView;

import java.util.Objects;

public final class ScreenMessagesBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView contentLayout;

  @NonNull
  public final DelinquencyBannerView delinquencyBannerMessages;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final Button goToProfile;

  /**
   * Holds a nested binding rather than a View; bind builds it from the included view found by ID.
   */
  @NonNull
  public final NetworkErrorBinding networkErrorLayout;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final SpToolbarBinding toolbar;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ScreenMessagesBinding(@NonNull View rootView, @NonNull RecyclerView contentLayout,
      @NonNull DelinquencyBannerView delinquencyBannerMessages,
      @NonNull LinearLayout emptyLayout, @NonNull Button goToProfile,
      @NonNull NetworkErrorBinding networkErrorLayout, @NonNull SwipeRefreshLayout swipeToRefresh,
      @NonNull SpToolbarBinding toolbar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.delinquencyBannerMessages = delinquencyBannerMessages;
    this.emptyLayout = emptyLayout;
    this.goToProfile = goToProfile;
    this.networkErrorLayout = networkErrorLayout;
    this.swipeToRefresh = swipeToRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    // This is the view passed to bind, so after inflate it is the caller's parent and not a fresh
    // view.
    return rootView;
  }

  @NonNull
  public static ScreenMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The layout is attached into parent here, which is why parent must be non-null and why parent
    // itself is then bound as the root.
    inflater.inflate(R.layout.screen_messages, parent);
    return bind(parent);
  }

  @NonNull
  public static ScreenMessagesBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress so that, after a break, the error can name the view
    // that was missing.
    int id;
    // Any missing view breaks out of this block and skips the return below, going straight to the
    // error path.
    missingId: {
      id = R.id.content_layout;
      RecyclerView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.delinquency_banner_messages;
      DelinquencyBannerView delinquencyBannerMessages = ViewBindings.findChildViewById(rootView, id);
      if (delinquencyBannerMessages == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.go_to_profile;
      Button goToProfile = ViewBindings.findChildViewById(rootView, id);
      if (goToProfile == null) {
        break missingId;
      }

      id = R.id.network_error_layout;
      View networkErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorLayout == null) {
        break missingId;
      }
      // The included layout's own bind checks its own children and can throw for them too.
      NetworkErrorBinding binding_networkErrorLayout = NetworkErrorBinding.bind(networkErrorLayout);

      id = R.id.swipe_to_refresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      SpToolbarBinding binding_toolbar = SpToolbarBinding.bind(toolbar);

      return new ScreenMessagesBinding(rootView, contentLayout, delinquencyBannerMessages,
          emptyLayout, goToProfile, binding_networkErrorLayout, swipeToRefresh, binding_toolbar);
    }
    // The resource entry name turns the numeric ID into a readable name for the message, for
    // example the name behind R.id.empty_layout when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
