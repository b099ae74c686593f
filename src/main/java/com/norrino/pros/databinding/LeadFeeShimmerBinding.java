/*
 * Wraps the lead_fee_shimmer layout, whose root is a ShimmerLayout, and holds one required child
 * found under the lead_fee_shimmer id. The inflate overloads feed the new root into bind, which
 * looks up that child and builds the instance. If the child is absent, bind throws a
 * NullPointerException carrying the id's resource name.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.ShimmerLayout;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class LeadFeeShimmerBinding implements ViewBinding {

  @NonNull
  private final ShimmerLayout rootView;

  /**
   * Typed as a plain View, so a view of any class carrying the lead_fee_shimmer id satisfies bind.
   */
  @NonNull
  public final View leadFeeShimmer;

  private LeadFeeShimmerBinding(@NonNull ShimmerLayout rootView, @NonNull View leadFeeShimmer) {
    this.rootView = rootView;
    this.leadFeeShimmer = leadFeeShimmer;
  }

  @Override
  @NonNull
  public ShimmerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeadFeeShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeadFeeShimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left to the addView call below, so parent may be null only when attachToParent
    // is false.
    View root = inflater.inflate(R.layout.lead_fee_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeadFeeShimmerBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.lead_fee_shimmer;
      View leadFeeShimmer = ViewBindings.findChildViewById(rootView, id);
      if (leadFeeShimmer == null) {
        break missingId;
      }

      // The root cast happens only after the child lookup succeeds, so a missing child is reported
      // before a wrong root type would be.
      return new LeadFeeShimmerBinding((ShimmerLayout) rootView, leadFeeShimmer);
    }
    // Resolves the failing numeric id to its resource name so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
