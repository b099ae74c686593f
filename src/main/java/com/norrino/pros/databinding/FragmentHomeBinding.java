/*
 * Wraps the fragment_home layout, whose CoordinatorLayout root holds an app bar, a toolbar with an
 * account icon and text, a swipe container, several FragmentContainerView slots and two included
 * layouts. inflate builds the tree and hands the root to bind, which looks up fourteen ids in a
 * fixed order. For the two included layouts, bind delegates at once to AppUpdateBannerBinding.bind
 * and OpportunityCardBinding.bind. The result is a set of final references; the first missing
 * view, outer or inner, ends binding with an exception.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;
import com.norrino.views.SwipeRefreshLayoutFixed;

@Instrumented
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Nested binding for the included app update banner; its inner views are reached through this
   * object rather than as direct fields.
   */
  @NonNull
  public final AppUpdateBannerBinding appCustomBanner;

  /**
   * This binding only finds the container views; it does not add fragments to them.
   */
  @NonNull
  public final FragmentContainerView headerFragment;

  @NonNull
  public final FragmentContainerView helpFragment;

  @NonNull
  public final FragmentContainerView newLeadsFragment;

  @NonNull
  public final FragmentContainerView newOpportunitiesFragment;

  @NonNull
  public final FragmentContainerView recommendationsFragment;

  @NonNull
  public final FragmentContainerView responseTimeInsightsFragment;

  @NonNull
  public final SwipeRefreshLayoutFixed swipeContainer;

  /**
   * The id name toolbar is typed here as an androidx Toolbar, while other layouts bind the same
   * name as an included layout; each binding types it from its own layout.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageButton toolbarAccountIcon;

  @NonNull
  public final TextView toolbarTextView;

  /**
   * Second nested binding, built from the included opportunity card view.
   */
  @NonNull
  public final OpportunityCardBinding viewOpportunityCard;

  @NonNull
  public final FragmentContainerView welcomeFragment;

  /**
   * Private: only bind calls it, after every argument was found, so no field is ever null.
   */
  private FragmentHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppUpdateBannerBinding appCustomBanner,
      @NonNull FragmentContainerView headerFragment,
      @NonNull FragmentContainerView helpFragment,
      @NonNull FragmentContainerView newLeadsFragment,
      @NonNull FragmentContainerView newOpportunitiesFragment,
      @NonNull FragmentContainerView recommendationsFragment,
      @NonNull FragmentContainerView responseTimeInsightsFragment,
      @NonNull SwipeRefreshLayoutFixed swipeContainer, @NonNull Toolbar toolbar,
      @NonNull AppCompatImageButton toolbarAccountIcon, @NonNull TextView toolbarTextView,
      @NonNull OpportunityCardBinding viewOpportunityCard,
      @NonNull FragmentContainerView welcomeFragment) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.appCustomBanner = appCustomBanner;
    this.headerFragment = headerFragment;
    this.helpFragment = helpFragment;
    this.newLeadsFragment = newLeadsFragment;
    this.newOpportunitiesFragment = newOpportunitiesFragment;
    this.recommendationsFragment = recommendationsFragment;
    this.responseTimeInsightsFragment = responseTimeInsightsFragment;
    this.swipeContainer = swipeContainer;
    this.toolbar = toolbar;
    this.toolbarAccountIcon = toolbarAccountIcon;
    this.toolbarTextView = toolbarTextView;
    this.viewOpportunityCard = viewOpportunityCard;
    this.welcomeFragment = welcomeFragment;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation followed by an optional explicit addView; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in order; the id of the first missing one is reported.
    int id;
    // The break target: id keeps the last assigned value, which is the id whose lookup returned
    // null.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.appCustomBanner;
      View appCustomBanner = ViewBindings.findChildViewById(rootView, id);
      if (appCustomBanner == null) {
        break missingId;
      }
      // The banner's inner views are checked here, before any later outer id. A missing inner view
      // is therefore reported by AppUpdateBannerBinding even when, say, welcome_fragment is also
      // absent.
      AppUpdateBannerBinding binding_appCustomBanner = AppUpdateBannerBinding.bind(appCustomBanner);

      id = R.id.header_fragment;
      FragmentContainerView headerFragment = ViewBindings.findChildViewById(rootView, id);
      if (headerFragment == null) {
        break missingId;
      }

      id = R.id.helpFragment;
      FragmentContainerView helpFragment = ViewBindings.findChildViewById(rootView, id);
      if (helpFragment == null) {
        break missingId;
      }

      id = R.id.new_leads_fragment;
      FragmentContainerView newLeadsFragment = ViewBindings.findChildViewById(rootView, id);
      if (newLeadsFragment == null) {
        break missingId;
      }

      id = R.id.new_opportunities_fragment;
      FragmentContainerView newOpportunitiesFragment = ViewBindings.findChildViewById(rootView, id);
      if (newOpportunitiesFragment == null) {
        break missingId;
      }

      id = R.id.recommendationsFragment;
      FragmentContainerView recommendationsFragment = ViewBindings.findChildViewById(rootView, id);
      if (recommendationsFragment == null) {
        break missingId;
      }

      id = R.id.responseTimeInsightsFragment;
      FragmentContainerView responseTimeInsightsFragment = ViewBindings.findChildViewById(rootView, id);
      if (responseTimeInsightsFragment == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayoutFixed swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // The generic lookup result is cast to the declared local type on assignment, so a view of
      // another class under this id raises ClassCastException rather than the missing-view error.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarAccountIcon;
      AppCompatImageButton toolbarAccountIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAccountIcon == null) {
        break missingId;
      }

      id = R.id.toolbarTextView;
      TextView toolbarTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTextView == null) {
        break missingId;
      }

      id = R.id.view_opportunity_card;
      View viewOpportunityCard = ViewBindings.findChildViewById(rootView, id);
      if (viewOpportunityCard == null) {
        break missingId;
      }
      // Same nesting as the banner: every inner view of the opportunity card must exist, or
      // OpportunityCardBinding.bind throws first.
      OpportunityCardBinding binding_viewOpportunityCard = OpportunityCardBinding.bind(viewOpportunityCard);

      id = R.id.welcome_fragment;
      FragmentContainerView welcomeFragment = ViewBindings.findChildViewById(rootView, id);
      if (welcomeFragment == null) {
        break missingId;
      }

      // The cast demands a CoordinatorLayout root. The argument order matches the constructor,
      // where both nested bindings take the place of their raw views.
      return new FragmentHomeBinding((CoordinatorLayout) rootView, appBarLayout,
          binding_appCustomBanner, headerFragment, helpFragment, newLeadsFragment,
          newOpportunitiesFragment, recommendationsFragment, responseTimeInsightsFragment,
          swipeContainer, toolbar, toolbarAccountIcon, toolbarTextView, binding_viewOpportunityCard,
          welcomeFragment);
    }
    // Example: with header_fragment absent, the message ends in id/header_fragment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
