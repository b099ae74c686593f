/*
 * Wraps the bottom navigation layout, a ConstraintLayout root holding five BottomNavButton
 * children and a divider, so callers reach each child through a typed final field. Both inflate
 * overloads inflate the layout and pass its root to bind, which resolves each child once. bind
 * also works on a root inflated elsewhere. Fields are set only by the private constructor, so an
 * instance exists only when every child was found.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;
import com.norrino.pros.baseactivities.view.bottomnav.BottomNavButton;

@Instrumented
public final class BottomNavigationViewBinding implements ViewBinding {
  /**
   * This is the same object that bind received, and getRoot returns it. Callers attach this view
   * rather than any child.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavButton actionHome;

  @NonNull
  public final BottomNavButton actionLeads;

  @NonNull
  public final BottomNavButton actionMessages;

  @NonNull
  public final BottomNavButton actionOppCenter;

  @NonNull
  public final BottomNavButton actionReviews;

  @NonNull
  public final View divider;

  private BottomNavigationViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavButton actionHome, @NonNull BottomNavButton actionLeads,
      @NonNull BottomNavButton actionMessages, @NonNull BottomNavButton actionOppCenter,
      @NonNull BottomNavButton actionReviews, @NonNull View divider) {
    this.rootView = rootView;
    this.actionHome = actionHome;
    this.actionLeads = actionLeads;
    this.actionMessages = actionMessages;
    this.actionOppCenter = actionOppCenter;
    this.actionReviews = actionReviews;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomNavigationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomNavigationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false even when attaching, and the root is then
    // added by hand, so parent only supplies layout params here. If attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.bottom_navigation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomNavigationViewBinding bind(@NonNull View rootView) {
    // The last id looked up names the missing view when a lookup fails.
    int id;
    // Lookups run in this fixed order, and the first null jumps past the return. For example, if
    // both action_leads and divider are absent, the exception names action_leads because id still
    // holds that value.
    missingId: {
      id = R.id.action_home;
      BottomNavButton actionHome = ViewBindings.findChildViewById(rootView, id);
      if (actionHome == null) {
        break missingId;
      }

      id = R.id.action_leads;
      BottomNavButton actionLeads = ViewBindings.findChildViewById(rootView, id);
      if (actionLeads == null) {
        break missingId;
      }

      id = R.id.action_messages;
      BottomNavButton actionMessages = ViewBindings.findChildViewById(rootView, id);
      if (actionMessages == null) {
        break missingId;
      }

      id = R.id.action_opp_center;
      BottomNavButton actionOppCenter = ViewBindings.findChildViewById(rootView, id);
      if (actionOppCenter == null) {
        break missingId;
      }

      id = R.id.action_reviews;
      BottomNavButton actionReviews = ViewBindings.findChildViewById(rootView, id);
      if (actionReviews == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
      // ClassCastException here.
      return new BottomNavigationViewBinding((ConstraintLayout) rootView, actionHome, actionLeads,
          actionMessages, actionOppCenter, actionReviews, divider);
    }
    // Converts the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
