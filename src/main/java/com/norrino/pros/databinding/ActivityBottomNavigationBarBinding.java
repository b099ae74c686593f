/*
 * Binds the bottom-navigation activity layout. inflate builds the tree from
 * R.layout.activity_bottom_navigation_bar and passes its root to bind, which looks up five
 * children by id and wraps the main_toolbar child in a NavigationToolbarBinding. The root must be
 * a CoordinatorLayout; it is stored twice, privately as rootView_ for getRoot and publicly as
 * rootView. A missing id stops bind with a NullPointerException that names it.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;
import com.norrino.pros.baseactivities.view.bottomnav.BottomNavigationToolbar;

public final class ActivityBottomNavigationBarBinding implements ViewBinding {
  /**
   * The trailing underscore separates the getRoot value from the public rootView field below; both
   * hold the same CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView_;

  @NonNull
  public final BottomNavigationToolbar bottomNavBar;

  @NonNull
  public final FrameLayout coachMarkLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final NavigationToolbarBinding mainToolbar;

  /**
   * Not an id lookup: bind fills it with the cast root, so callers can reach the root through a
   * field as well as through getRoot.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout snackbarContainer;

  private ActivityBottomNavigationBarBinding(@NonNull CoordinatorLayout rootView_,
      @NonNull BottomNavigationToolbar bottomNavBar, @NonNull FrameLayout coachMarkLayout,
      @NonNull FrameLayout container, @NonNull NavigationToolbarBinding mainToolbar,
      @NonNull CoordinatorLayout rootView, @NonNull CoordinatorLayout snackbarContainer) {
    this.rootView_ = rootView_;
    this.bottomNavBar = bottomNavBar;
    this.coachMarkLayout = coachMarkLayout;
    this.container = container;
    this.mainToolbar = mainToolbar;
    this.rootView = rootView;
    this.snackbarContainer = snackbarContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityBottomNavigationBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBottomNavigationBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false because inflating with attach true would return parent rather than the
    // layout's root.
    View root = inflater.inflate(R.layout.activity_bottom_navigation_bar, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBottomNavigationBarBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bottom_nav_bar;
      BottomNavigationToolbar bottomNavBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavBar == null) {
        break missingId;
      }

      id = R.id.coachMarkLayout;
      FrameLayout coachMarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (coachMarkLayout == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The toolbar is fetched as a plain View and then given its own binding, whose bind runs
      // before the snackbarContainer lookup.
      id = R.id.main_toolbar;
      View mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }
      NavigationToolbarBinding binding_mainToolbar = NavigationToolbarBinding.bind(mainToolbar);

      // The cast comes after four lookups, so a root that contains those ids but is not a
      // CoordinatorLayout fails here with a ClassCastException.
      CoordinatorLayout rootView_ = (CoordinatorLayout) rootView;

      id = R.id.snackbarContainer;
      CoordinatorLayout snackbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackbarContainer == null) {
        break missingId;
      }

      return new ActivityBottomNavigationBarBinding((CoordinatorLayout) rootView, bottomNavBar,
          coachMarkLayout, container, binding_mainToolbar, rootView_, snackbarContainer);
    }
    // For example, a missing container yields "Missing required view with ID:
    // com.norrino.pros:id/container".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
