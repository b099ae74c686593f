/*
 * Binds root_layout, a LinearLayout root holding an app review bar, a bottom navigation bar, a
 * divider and the main content container; three of these are typed as the app's own view classes.
 * inflate creates the view detached from parent and adds it only when attachToParent is true. bind
 * looks up the four children in a fixed order and throws NullPointerException naming the first id
 * not found.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;
import com.pelvatia.sp.ui.RootUiContainer;
import com.pelvatia.sp.ui.appreviewbar.AppReviewBarView;
import com.pelvatia.sp.ui.bottomnavbar.BottomNavBarView;

/**
 * A view binding for root layout (res/layout/root_layout.xml)
 */
public final class RootLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppReviewBarView appReview;

  @NonNull
  public final BottomNavBarView bottomNav;

  @NonNull
  public final View divider;

  @NonNull
  public final RootUiContainer mainContent;

  private RootLayoutBinding(@NonNull LinearLayout rootView, @NonNull AppReviewBarView appReview,
      @NonNull BottomNavBarView bottomNav, @NonNull View divider,
      @NonNull RootUiContainer mainContent) {
    this.rootView = rootView;
    this.appReview = appReview;
    this.bottomNav = bottomNav;
    this.divider = divider;
    this.mainContent = mainContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RootLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RootLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.root_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RootLayoutBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that, on break, it names the view that was missing;
    // the later lookups are skipped.
    int id;
    missingId: {
      id = R.id.app_review;
      AppReviewBarView appReview = ViewBindings.findChildViewById(rootView, id);
      if (appReview == null) {
        break missingId;
      }

      id = R.id.bottom_nav;
      BottomNavBarView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.main_content;
      // findChildViewById is generic, so the result is taken as a RootUiContainer without a
      // written cast. A view with this id of another class fails with ClassCastException at this
      // assignment.
      RootUiContainer mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      // The root itself is cast only after all four children are found.
      return new RootLayoutBinding((LinearLayout) rootView, appReview, bottomNav, divider,
          mainContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
