/*
 * Wraps a layout whose root view is itself a FragmentContainerView, so bind does no child lookups
 * and simply casts the root.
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
public final class FragmentContainerBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  /**
   * Same object as rootView: bind passes the one cast root for both.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  private FragmentContainerBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, as addView is called on it.
    View root = inflater.inflate(R.layout.fragment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContainerBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts, since casting null succeeds, and the
    // binding would hold null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view type.
    FragmentContainerView fragmentContainer = (FragmentContainerView) rootView;

    return new FragmentContainerBinding((FragmentContainerView) rootView, fragmentContainer);
  }
}
