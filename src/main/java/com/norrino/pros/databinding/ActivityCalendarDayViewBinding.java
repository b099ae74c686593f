package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

/**
 * The layout is a single FragmentContainerView, so binding needs no child lookups.
 */
@Instrumented
public final class ActivityCalendarDayViewBinding implements ViewBinding {

  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView container;

  private ActivityCalendarDayViewBinding(@NonNull FragmentContainerView rootView,
                                         @NonNull FragmentContainerView container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalendarDayViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarDayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent supplies layout params. A null parent with attachToParent
    // true throws on addView.
    View root = inflater.inflate(R.layout.activity_calendar_day_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarDayViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Root and container are one view. A root of any other type throws ClassCastException here.
    FragmentContainerView container = (FragmentContainerView) rootView;

    return new ActivityCalendarDayViewBinding((FragmentContainerView) rootView, container);
  }
}
