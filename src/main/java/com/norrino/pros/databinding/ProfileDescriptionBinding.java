/*
 * Binds activity_profile_description, whose root is itself a FragmentContainerView, so no child
 * lookup is needed. bind checks the root for null, casts it, and exposes the same view both
 * through getRoot and as container.
 */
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
public final class ProfileDescriptionBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView container;

  private ProfileDescriptionBinding(@NonNull FragmentContainerView rootView,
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
  public static ProfileDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null if attachToParent is true, since addView is called on it below.
    View root = inflater.inflate(R.layout.activity_profile_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileDescriptionBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation bind performs before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and container are one object; the cast throws ClassCastException if the root is
    // another view type.
    FragmentContainerView container = (FragmentContainerView) rootView;

    return new ProfileDescriptionBinding((FragmentContainerView) rootView, container);
  }
}
