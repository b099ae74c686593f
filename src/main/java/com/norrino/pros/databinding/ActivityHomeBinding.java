/*
 * Inflates the home screen layout, whose root is a CoordinatorLayout, and holds typed references
 * to twelve views found under it: an AppBarLayout, a Toolbar, a TextView, an AppCompatImageButton,
 * a SwipeRefreshLayoutFixed and seven FrameLayouts. Callers get an instance from inflate, which
 * creates the tree and passes it to bind, or from bind on a tree built elsewhere. bind finds each
 * view by id in a fixed order and stops at the first absent one, so a returned binding has every
 * field non-null.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norrino.pros.R;
import com.norrino.views.SwipeRefreshLayoutFixed;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * This class only finds the seven FrameLayout fields by id and adds nothing to them.
   */
  @NonNull
  public final FrameLayout headerFragment;

  @NonNull
  public final FrameLayout newLeadsFragment;

  @NonNull
  public final FrameLayout notificationFragment;

  @NonNull
  public final FrameLayout onBoardingTasksFragment;

  @NonNull
  public final FrameLayout resourcesFragment;

  @NonNull
  public final FrameLayout reviewsFragment;

  /**
   * Typed by the project's own SwipeRefreshLayoutFixed class. If the view under swipe_container is
   * of another class, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwipeRefreshLayoutFixed swipeContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageButton toolbarAccountIcon;

  @NonNull
  public final TextView toolbarTextView;

  @NonNull
  public final FrameLayout welcomeFragment;

  /**
   * Reached only from bind, with arguments in the same order as the lookups there; the root is the
   * CoordinatorLayout that bind was given.
   */
  private ActivityHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout headerFragment,
      @NonNull FrameLayout newLeadsFragment, @NonNull FrameLayout notificationFragment,
      @NonNull FrameLayout onBoardingTasksFragment, @NonNull FrameLayout resourcesFragment,
      @NonNull FrameLayout reviewsFragment, @NonNull SwipeRefreshLayoutFixed swipeContainer,
      @NonNull Toolbar toolbar, @NonNull AppCompatImageButton toolbarAccountIcon,
      @NonNull TextView toolbarTextView, @NonNull FrameLayout welcomeFragment) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.headerFragment = headerFragment;
    this.newLeadsFragment = newLeadsFragment;
    this.notificationFragment = notificationFragment;
    this.onBoardingTasksFragment = onBoardingTasksFragment;
    this.resourcesFragment = resourcesFragment;
    this.reviewsFragment = reviewsFragment;
    this.swipeContainer = swipeContainer;
    this.toolbar = toolbar;
    this.toolbarAccountIcon = toolbarAccountIcon;
    this.toolbarTextView = toolbarTextView;
    this.welcomeFragment = welcomeFragment;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters, never attaching itself. Attaching is
    // done by addView below, so a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Lookups run in field order, and the first absent id breaks past the return. Example: with
    // appBarLayout and six fragment frames present but swipe_container absent, seven lookups
    // succeed and the eighth fails. id then holds R.id.swipe_container, and toolbar and the later
    // ids are never checked, so only swipe_container is reported even if others are also absent.
    missingId: {
      id = R.id.appBarLayout;
      // Each lookup searches the descendants of rootView's children and its result is cast to the
      // local's type, so a view of the wrong class throws ClassCastException rather than being
      // reported as missing.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.header_fragment;
      FrameLayout headerFragment = ViewBindings.findChildViewById(rootView, id);
      if (headerFragment == null) {
        break missingId;
      }

      id = R.id.new_leads_fragment;
      FrameLayout newLeadsFragment = ViewBindings.findChildViewById(rootView, id);
      if (newLeadsFragment == null) {
        break missingId;
      }

      id = R.id.notification_fragment;
      FrameLayout notificationFragment = ViewBindings.findChildViewById(rootView, id);
      if (notificationFragment == null) {
        break missingId;
      }

      id = R.id.on_boarding_tasks_fragment;
      FrameLayout onBoardingTasksFragment = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingTasksFragment == null) {
        break missingId;
      }

      id = R.id.resources_fragment;
      FrameLayout resourcesFragment = ViewBindings.findChildViewById(rootView, id);
      if (resourcesFragment == null) {
        break missingId;
      }

      id = R.id.reviews_fragment;
      FrameLayout reviewsFragment = ViewBindings.findChildViewById(rootView, id);
      if (reviewsFragment == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayoutFixed swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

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

      id = R.id.welcome_fragment;
      FrameLayout welcomeFragment = ViewBindings.findChildViewById(rootView, id);
      if (welcomeFragment == null) {
        break missingId;
      }

      // The root cast requires a CoordinatorLayout; any other root type throws ClassCastException.
      return new ActivityHomeBinding((CoordinatorLayout) rootView, appBarLayout, headerFragment,
          newLeadsFragment, notificationFragment, onBoardingTasksFragment, resourcesFragment,
          reviewsFragment, swipeContainer, toolbar, toolbarAccountIcon, toolbarTextView,
          welcomeFragment);
    }
    // getResourceName turns the int id back into its package:id/name form, which is appended to
    // the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
