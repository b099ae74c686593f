/*
 * Wraps the inflated activity_routing layout and keeps a typed reference to its routingEnvs child,
 * so callers avoid repeated lookups. Both inflate overloads end in bind, which finds that child
 * under the root and builds the instance. A missing child ends in a NullPointerException naming
 * its id, and a root that is not a ConstraintLayout fails the cast.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ActivityRoutingBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout routingEnvs;

  private ActivityRoutingBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout routingEnvs) {
    this.rootView = rootView;
    this.routingEnvs = routingEnvs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoutingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoutingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, but the inflater never attaches
    // here; attaching happens below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_routing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoutingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.routingEnvs;
      LinearLayout routingEnvs = ViewBindings.findChildViewById(rootView, id);
      if (routingEnvs == null) {
        break missingId;
      }

      return new ActivityRoutingBinding((ConstraintLayout) rootView, routingEnvs);
    }
    // getResourceName turns the numeric id back into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
