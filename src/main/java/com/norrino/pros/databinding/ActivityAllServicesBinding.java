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

@Instrumented
public final class ActivityAllServicesBinding implements ViewBinding {

  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView container;

  private ActivityAllServicesBinding(@NonNull FragmentContainerView rootView,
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
  public static ActivityAllServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent still supplies layout params. When attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_all_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllServicesBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root is the container itself, so both fields hold the same view. A root of any
    // other type throws ClassCastException here.
    FragmentContainerView container = (FragmentContainerView) rootView;

    return new ActivityAllServicesBinding((FragmentContainerView) rootView, container);
  }
}
