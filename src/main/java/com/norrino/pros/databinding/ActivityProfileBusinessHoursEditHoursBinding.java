/*
 * Binds the business-hours editing layout: a LinearLayout root holding an included navigation
 * toolbar and a NonSwipeableViewPager. bind resolves the toolbar and pager by ID, wraps the
 * toolbar in its own binding, and reuses the root view as the container. As a result, getRoot and
 * profileBusinessHoursEditHoursContainer return the same object.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;
import com.norrino.pros.views.NonSwipeableViewPager;

public final class ActivityProfileBusinessHoursEditHoursBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NavigationToolbarBinding mainToolbar;

  /**
   * This is always the root view itself, not a separate child, so changes made through either
   * reference affect the same layout.
   */
  @NonNull
  public final LinearLayout profileBusinessHoursEditHoursContainer;

  @NonNull
  public final NonSwipeableViewPager profileBusinessHoursEditHoursViewPager;

  private ActivityProfileBusinessHoursEditHoursBinding(@NonNull LinearLayout rootView,
      @NonNull NavigationToolbarBinding mainToolbar,
      @NonNull LinearLayout profileBusinessHoursEditHoursContainer,
      @NonNull NonSwipeableViewPager profileBusinessHoursEditHoursViewPager) {
    this.rootView = rootView;
    this.mainToolbar = mainToolbar;
    this.profileBusinessHoursEditHoursContainer = profileBusinessHoursEditHoursContainer;
    this.profileBusinessHoursEditHoursViewPager = profileBusinessHoursEditHoursViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBusinessHoursEditHoursBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBusinessHoursEditHoursBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not told to attach, so it returns the layout root, which bind casts. A
    // non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_profile_business_hours_edit_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBusinessHoursEditHoursBinding bind(@NonNull View rootView) {
    int id;
    // The toolbar lookup comes first, so a layout missing both the toolbar and the pager reports
    // main_toolbar.
    missingId: {
      id = R.id.main_toolbar;
      View mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }
      // This runs before the pager check, so any exception it raises leaves bind without the
      // missing-ID message.
      NavigationToolbarBinding binding_mainToolbar = NavigationToolbarBinding.bind(mainToolbar);

      // The root layout itself serves as the container view.
      LinearLayout profileBusinessHoursEditHoursContainer = (LinearLayout) rootView;

      // The container step does no lookup and leaves id unchanged, so the pager is the last point
      // where a break can happen, with id set just before the search.
      id = R.id.profileBusinessHoursEditHoursViewPager;
      NonSwipeableViewPager profileBusinessHoursEditHoursViewPager =
          ViewBindings.findChildViewById(rootView, id);
      if (profileBusinessHoursEditHoursViewPager == null) {
        break missingId;
      }

      // rootView is cast for both the root and the container. A root that is not a LinearLayout
      // has already failed with ClassCastException at the container step.
      return new ActivityProfileBusinessHoursEditHoursBinding((LinearLayout) rootView,
          binding_mainToolbar, profileBusinessHoursEditHoursContainer,
          profileBusinessHoursEditHoursViewPager);
    }
    // Reached only when the toolbar or the pager lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
