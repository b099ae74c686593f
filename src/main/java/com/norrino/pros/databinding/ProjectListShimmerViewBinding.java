/*
 * Binds the project_list_shimmer_view layout, a LinearLayout root holding a ShimmerLayout and a
 * TextView, to typed fields. Inflating ends in bind, which finds the two children by id, the
 * shimmer layout first. It throws a NullPointerException naming whichever child is absent first,
 * so a returned binding has both fields set.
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

import com.belnomex.ui.components.ShimmerLayout;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ProjectListShimmerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind casts the found view to this type and throws ClassCastException on a mismatch.
   */
  @NonNull
  public final ShimmerLayout shimmerLayout;

  @NonNull
  public final TextView textView1;

  private ProjectListShimmerViewBinding(@NonNull LinearLayout rootView,
      @NonNull ShimmerLayout shimmerLayout, @NonNull TextView textView1) {
    this.rootView = rootView;
    this.shimmerLayout = shimmerLayout;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectListShimmerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectListShimmerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only to get layout params. Attaching with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.project_list_shimmer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectListShimmerViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id holds the id of the lookup in progress, so after a break it names the missing view. If
    // text_view_1 is missing, shimmer_layout has already been found and the message names
    // text_view_1.
    missingId: {
      id = R.id.shimmer_layout;
      ShimmerLayout shimmerLayout = (ShimmerLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.text_view_1;
      TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ProjectListShimmerViewBinding((LinearLayout) rootView, shimmerLayout, textView1);
    }
    // The readable resource name, not the integer id, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
