/*
 * Wraps the home_section_new_leads_shimmer layout, whose root is a HorizontalScrollView, and
 * exposes only that root because no children are looked up. Every inflate path ends in bind, which
 * only checks for null and casts.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class HomeSectionNewLeadsShimmerBinding implements ViewBinding {

  @NonNull
  private final HorizontalScrollView rootView;

  private HomeSectionNewLeadsShimmerBinding(@NonNull HorizontalScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSectionNewLeadsShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSectionNewLeadsShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params; attaching is done by hand below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.home_section_new_leads_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSectionNewLeadsShimmerBinding bind(@NonNull View rootView) {
    // Enforces the annotated contract at runtime, so a null root fails here with the message
    // "rootView" instead of later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than HorizontalScrollView makes this cast throw ClassCastException.
    return new HomeSectionNewLeadsShimmerBinding((HorizontalScrollView) rootView);
  }
}
