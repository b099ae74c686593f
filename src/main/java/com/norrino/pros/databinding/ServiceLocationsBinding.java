/*
 * Wraps the fragment_service_locations layout and binds six required children under a
 * CoordinatorLayout root. bind looks each one up in a fixed order and stops at the first missing
 * id with a NullPointerException naming it. Two of the found views, noAdminBanner and toolbar, are
 * passed on to their own binding types' bind methods, so this binding holds those nested bindings
 * rather than the raw views. The root is cast only after every lookup succeeds.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;
import com.norrino.views.SwipeRefreshLayoutFixed;

@Instrumented
public final class ServiceLocationsBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  private final CoordinatorLayout rootView;

  @androidx.annotation.NonNull
  public final FloatingActionButton floatingActionButton;

  /**
   * A nested binding built from the view found under the noAdminBanner id, not the view itself.
   */
  @androidx.annotation.NonNull
  public final NoAdminBannerBinding noAdminBanner;

  /**
   * Held as a plain View, found under the over_view id, so any view class with that id is
   * accepted.
   */
  @androidx.annotation.NonNull
  public final View overView;

  @androidx.annotation.NonNull
  public final RecyclerView serviceLocationsRecyclerView;

  @androidx.annotation.NonNull
  public final SwipeRefreshLayoutFixed serviceLocationsSwipeContainer;

  /**
   * A nested binding built from the view found under the toolbar id.
   */
  @androidx.annotation.NonNull
  public final CustomToolbarBinding toolbar;

  private ServiceLocationsBinding(@androidx.annotation.NonNull CoordinatorLayout rootView,
      @androidx.annotation.NonNull FloatingActionButton floatingActionButton,
      @androidx.annotation.NonNull NoAdminBannerBinding noAdminBanner,
      @androidx.annotation.NonNull View overView,
      @androidx.annotation.NonNull RecyclerView serviceLocationsRecyclerView,
      @androidx.annotation.NonNull SwipeRefreshLayoutFixed serviceLocationsSwipeContainer,
      @androidx.annotation.NonNull CustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.floatingActionButton = floatingActionButton;
    this.noAdminBanner = noAdminBanner;
    this.overView = overView;
    this.serviceLocationsRecyclerView = serviceLocationsRecyclerView;
    this.serviceLocationsSwipeContainer = serviceLocationsSwipeContainer;
    this.toolbar = toolbar;
  }

  @Override
  @androidx.annotation.NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ServiceLocationsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ServiceLocationsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only gets parent for layout params; the manual addView below attaches, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_service_locations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ServiceLocationsBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The lookup order decides which id the error reports: if both floatingActionButton and
      // toolbar are missing, only floatingActionButton is named, because the first break ends the
      // block.
      id = R.id.floatingActionButton;
      FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton == null) {
        break missingId;
      }

      id = R.id.noAdminBanner;
      View noAdminBanner = ViewBindings.findChildViewById(rootView, id);
      if (noAdminBanner == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a found view; anything
      // it throws propagates unchanged out of this method.
      NoAdminBannerBinding binding_noAdminBanner = NoAdminBannerBinding.bind(noAdminBanner);

      id = R.id.over_view;
      View overView = ViewBindings.findChildViewById(rootView, id);
      if (overView == null) {
        break missingId;
      }

      id = R.id.serviceLocationsRecyclerView;
      RecyclerView serviceLocationsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (serviceLocationsRecyclerView == null) {
        break missingId;
      }

      id = R.id.serviceLocationsSwipeContainer;
      SwipeRefreshLayoutFixed serviceLocationsSwipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (serviceLocationsSwipeContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Like the banner, the toolbar view is wrapped only after it is found, and any exception
      // from the nested bind is not caught here.
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      // The CoordinatorLayout cast comes last, so a wrong root type shows up only when all six
      // children are present.
      return new ServiceLocationsBinding((CoordinatorLayout) rootView, floatingActionButton,
          binding_noAdminBanner, overView, serviceLocationsRecyclerView,
          serviceLocationsSwipeContainer, binding_toolbar);
    }
    // id still holds the value set just before the failing lookup, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
