/*
 * Wraps the views of the reviews screen layout in typed final fields, so callers do not have to
 * look each one up. Callers either call inflate, which adds the layout's views to a given parent
 * and then binds that parent, or call bind on a view tree that already holds them. bind looks up
 * every required id in a fixed order and turns three included sub-layouts into their own binding
 * objects. Only after all of that does it call the private constructor, so an instance never
 * exists with a field left unset.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;
import com.pelvatia.sp.ui.delinquency.ui.banner.DelinquencyBannerView;

import java.util.Objects;

public final class ScreenReviewsBinding implements ViewBinding {
  /**
   * The view the lookups started from, and the one getRoot returns. After inflate this is the
   * parent that was passed in, not a newly created view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView contentLayout;

  @NonNull
  public final DelinquencyBannerView delinquencyBannerReviews;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final Button emptyStateRequestAReviewButton;

  @NonNull
  public final Button emptyStateViewOpenReviewRequestsButton;

  @NonNull
  public final TextView reviewEmptyStateHeader;

  @NonNull
  public final ImageView reviewEmptyStateImage;

  @NonNull
  public final TextView reviewEmptyStateSubHeader;

  /**
   * A nested binding for an included layout rather than a view; the views inside it are reached
   * through this object, not through fields here.
   */
  @NonNull
  public final SpToolbarBinding spToolbar;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final ToastSwitchBusinessesBinding switchBusinessToast;

  @NonNull
  public final BannerUpsellProBinding upsellProBanner;

  /**
   * Private so bind is the only way to build an instance, which is what lets every field carry a
   * non-null annotation.
   */
  private ScreenReviewsBinding(@NonNull View rootView, @NonNull RecyclerView contentLayout,
      @NonNull DelinquencyBannerView delinquencyBannerReviews, @NonNull LinearLayout emptyLayout,
      @NonNull Button emptyStateRequestAReviewButton,
      @NonNull Button emptyStateViewOpenReviewRequestsButton,
      @NonNull TextView reviewEmptyStateHeader, @NonNull ImageView reviewEmptyStateImage,
      @NonNull TextView reviewEmptyStateSubHeader, @NonNull SpToolbarBinding spToolbar,
      @NonNull SwipeRefreshLayout swipeToRefresh,
      @NonNull ToastSwitchBusinessesBinding switchBusinessToast,
      @NonNull BannerUpsellProBinding upsellProBanner) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.delinquencyBannerReviews = delinquencyBannerReviews;
    this.emptyLayout = emptyLayout;
    this.emptyStateRequestAReviewButton = emptyStateRequestAReviewButton;
    this.emptyStateViewOpenReviewRequestsButton = emptyStateViewOpenReviewRequestsButton;
    this.reviewEmptyStateHeader = reviewEmptyStateHeader;
    this.reviewEmptyStateImage = reviewEmptyStateImage;
    this.reviewEmptyStateSubHeader = reviewEmptyStateSubHeader;
    this.spToolbar = spToolbar;
    this.swipeToRefresh = swipeToRefresh;
    this.switchBusinessToast = switchBusinessToast;
    this.upsellProBanner = upsellProBanner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Uses the two-argument inflate, which attaches the inflated views to parent, and then binds
   * parent itself. The returned binding's root is therefore the caller's container.
   */
  @NonNull
  public static ScreenReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException carrying the message "parent" before anything is
    // inflated.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.screen_reviews, parent);
    return bind(parent);
  }

  @NonNull
  public static ScreenReviewsBinding bind(@NonNull View rootView) {
    // Set before each lookup. When a lookup returns null, the labeled break leaves the block with
    // this still holding that id, so the error below names the first missing view in lookup order.
    int id;
    missingId: {
      id = R.id.content_layout;
      // The generic lookup is cast to the variable's type on assignment. A view with this id but
      // of another class therefore fails with ClassCastException rather than the missing-view
      // error.
      RecyclerView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.delinquency_banner_reviews;
      DelinquencyBannerView delinquencyBannerReviews = ViewBindings.findChildViewById(rootView, id);
      if (delinquencyBannerReviews == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.empty_state_request_a_review_button;
      Button emptyStateRequestAReviewButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateRequestAReviewButton == null) {
        break missingId;
      }

      id = R.id.empty_state_view_open_review_requests_button;
      Button emptyStateViewOpenReviewRequestsButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateViewOpenReviewRequestsButton == null) {
        break missingId;
      }

      id = R.id.review_empty_state_header;
      TextView reviewEmptyStateHeader = ViewBindings.findChildViewById(rootView, id);
      if (reviewEmptyStateHeader == null) {
        break missingId;
      }

      id = R.id.review_empty_state_image;
      ImageView reviewEmptyStateImage = ViewBindings.findChildViewById(rootView, id);
      if (reviewEmptyStateImage == null) {
        break missingId;
      }

      id = R.id.review_empty_state_sub_header;
      TextView reviewEmptyStateSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (reviewEmptyStateSubHeader == null) {
        break missingId;
      }

      id = R.id.sp_toolbar;
      View spToolbar = ViewBindings.findChildViewById(rootView, id);
      if (spToolbar == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it is never handed a null view.
      SpToolbarBinding binding_spToolbar = SpToolbarBinding.bind(spToolbar);

      id = R.id.swipe_to_refresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.switch_business_toast;
      View switchBusinessToast = ViewBindings.findChildViewById(rootView, id);
      if (switchBusinessToast == null) {
        break missingId;
      }
      ToastSwitchBusinessesBinding binding_switchBusinessToast = ToastSwitchBusinessesBinding.bind(switchBusinessToast);

      id = R.id.upsell_pro_banner;
      View upsellProBanner = ViewBindings.findChildViewById(rootView, id);
      if (upsellProBanner == null) {
        break missingId;
      }
      BannerUpsellProBinding binding_upsellProBanner = BannerUpsellProBinding.bind(upsellProBanner);

      return new ScreenReviewsBinding(rootView, contentLayout, delinquencyBannerReviews, emptyLayout, emptyStateRequestAReviewButton, emptyStateViewOpenReviewRequestsButton, reviewEmptyStateHeader, reviewEmptyStateImage, reviewEmptyStateSubHeader, binding_spToolbar, swipeToRefresh, binding_switchBusinessToast, binding_upsellProBanner);
    }
    // Reached only through a break. Example: if content_layout is found but
    // delinquency_banner_reviews is not, id still holds R.id.delinquency_banner_reviews.
    // getResourceName turns it into a full name of the form package:id/delinquency_banner_reviews
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so a caller never receives a partly bound screen.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
