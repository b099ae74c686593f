/*
 * Binds the onboarding container layout, whose root is a FrameLayout, to five typed children: a
 * loading spinner and the frame around it, a LinearLayout container, a TabLayout and a
 * NonSwipeableViewPager. Inflation always goes through bind, which looks up the children in a
 * fixed order and throws on the first one missing, so a built binding never holds a null field.
 * Because the root is a FrameLayout, getRoot returns that type.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;
import com.norrino.pros.views.NonSwipeableViewPager;

@Instrumented
public final class OnboardingContainerBinding implements ViewBinding {
  /**
   * Root view of the inflated layout, handed out by getRoot; each child below is found somewhere
   * beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar onboardingLoadingSpinner;

  @NonNull
  public final FrameLayout onboardingLoadingSpinnerContainer;

  @NonNull
  public final LinearLayout onboardingRootContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final NonSwipeableViewPager viewPager;

  private OnboardingContainerBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar onboardingLoadingSpinner,
      @NonNull FrameLayout onboardingLoadingSpinnerContainer,
      @NonNull LinearLayout onboardingRootContainer, @NonNull TabLayout tabLayout,
      @NonNull NonSwipeableViewPager viewPager) {
    this.rootView = rootView;
    this.onboardingLoadingSpinner = onboardingLoadingSpinner;
    this.onboardingLoadingSpinnerContainer = onboardingLoadingSpinnerContainer;
    this.onboardingRootContainer = onboardingRootContainer;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept separate from inflation so the parent's layout params apply even when the
    // view is not attached. With attachToParent true and a null parent, the addView call throws.
    View root = inflater.inflate(R.layout.activity_onboarding_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingContainerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookup order matters only for the error. If tabLayout and viewPager are both absent, the
      // block breaks at tabLayout and the message names it.
      id = R.id.onboardingLoadingSpinner;
      ProgressBar onboardingLoadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (onboardingLoadingSpinner == null) {
        break missingId;
      }

      id = R.id.onboardingLoadingSpinnerContainer;
      FrameLayout onboardingLoadingSpinnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (onboardingLoadingSpinnerContainer == null) {
        break missingId;
      }

      id = R.id.onboardingRootContainer;
      LinearLayout onboardingRootContainer = ViewBindings.findChildViewById(rootView, id);
      if (onboardingRootContainer == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NonSwipeableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a FrameLayout. A LinearLayout root would
      // fail here with ClassCastException even after all five lookups succeeded.
      return new OnboardingContainerBinding((FrameLayout) rootView, onboardingLoadingSpinner,
          onboardingLoadingSpinnerContainer, onboardingRootContainer, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
