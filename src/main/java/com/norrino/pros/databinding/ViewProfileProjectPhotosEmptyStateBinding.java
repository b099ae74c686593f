/*
 * Binds the project-photos empty-state layout, a LinearLayout whose single required child is a
 * link TextView. With only one lookup, bind checks it directly instead of using a labeled block,
 * and inflate passes the new root straight to bind.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ViewProfileProjectPhotosEmptyStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public and final, so callers can configure the link but cannot swap the view.
   */
  @NonNull
  public final TextView emptyStateIntercomLink;

  private ViewProfileProjectPhotosEmptyStateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyStateIntercomLink) {
    this.rootView = rootView;
    this.emptyStateIntercomLink = emptyStateIntercomLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileProjectPhotosEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileProjectPhotosEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_profile_project_photos_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileProjectPhotosEmptyStateBinding bind(@NonNull View rootView) {
    // A view with this id but of another class makes the generic lookup throw ClassCastException
    // here, before the null check.
    TextView emptyStateIntercomLink = ViewBindings.findChildViewById(rootView, R.id.emptyStateIntercomLink);
    if (emptyStateIntercomLink == null) {
      String missingId = rootView.getResources().getResourceName(R.id.emptyStateIntercomLink);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a LinearLayout throws ClassCastException here, after the child check has
    // passed.
    return new ViewProfileProjectPhotosEmptyStateBinding((LinearLayout) rootView,
        emptyStateIntercomLink);
  }
}
