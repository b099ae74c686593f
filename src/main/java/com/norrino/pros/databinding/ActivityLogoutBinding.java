/*
 * Wraps the logout activity layout, whose root is itself a FragmentContainerView, so one view
 * serves as both the root and the container field. The inflate overloads build the tree, either
 * detached or added to a parent, and both end in bind. A view inflated elsewhere can be passed to
 * bind directly.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ActivityLogoutBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final FragmentContainerView rootView;

  /**
   * Holds the same object as rootView, because bind casts the root for both and makes no child
   * lookup.
   */
  @androidx.annotation.NonNull
  public final FragmentContainerView container;

  private ActivityLogoutBinding(@androidx.annotation.NonNull FragmentContainerView rootView,
      @androidx.annotation.NonNull FragmentContainerView container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @androidx.annotation.NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActivityLogoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityLogoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, parent only supplies layout params here. The addView below is
    // the only attach step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityLogoutBinding bind(@androidx.annotation.NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a FragmentContainerView.
    FragmentContainerView container = (FragmentContainerView) rootView;

    return new ActivityLogoutBinding((FragmentContainerView) rootView, container);
  }
}
