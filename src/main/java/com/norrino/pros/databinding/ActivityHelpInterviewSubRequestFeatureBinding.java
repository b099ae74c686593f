/*
 * Inflates the request-feature help layout and binds its request_feature TextView under a
 * LinearLayout root. Both inflate overloads hand the new tree to bind, which returns a binding
 * only when request_feature is found.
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

import com.norrino.pros.R;

public final class ActivityHelpInterviewSubRequestFeatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView requestFeature;

  private ActivityHelpInterviewSubRequestFeatureBinding(@NonNull LinearLayout rootView,
      @NonNull TextView requestFeature) {
    this.rootView = rootView;
    this.requestFeature = requestFeature;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpInterviewSubRequestFeatureBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpInterviewSubRequestFeatureBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout parameters. Attaching happens below and
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_help_interview_sub_request_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpInterviewSubRequestFeatureBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // An absent request_feature breaks past the return to the throw, whose message carries
    // request_feature's resource name. A view of another class under that id throws
    // ClassCastException at the assignment instead.
    missingId: {
      id = R.id.request_feature;
      TextView requestFeature = ViewBindings.findChildViewById(rootView, id);
      if (requestFeature == null) {
        break missingId;
      }

      // ClassCastException is thrown here if rootView is not a LinearLayout.
      return new ActivityHelpInterviewSubRequestFeatureBinding((LinearLayout) rootView,
          requestFeature);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
