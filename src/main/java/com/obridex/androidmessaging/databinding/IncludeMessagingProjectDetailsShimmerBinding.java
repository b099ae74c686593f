/*
 * Binds a ShimmerLayout root holding three placeholder TextViews found by id. bind requires all
 * three, checking them in a fixed order, and is the only path to an instance since the constructor
 * is private. IncludeMessagingProjectDetailsBinding reaches it through the view under
 * R.id.shimmer, so any failure here surfaces while the outer layout is being bound.
 */
package com.obridex.androidmessaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.ShimmerLayout;
import com.obridex.androidmessaging.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class IncludeMessagingProjectDetailsShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerLayout rootView;

  @NonNull
  public final TextView projectAppointmentDateTimeSkeleton;

  @NonNull
  public final TextView seeDetailsButtonSkeleton;

  @NonNull
  public final TextView taskNameSkeleton;

  private IncludeMessagingProjectDetailsShimmerBinding(@NonNull ShimmerLayout rootView,
      @NonNull TextView projectAppointmentDateTimeSkeleton,
      @NonNull TextView seeDetailsButtonSkeleton, @NonNull TextView taskNameSkeleton) {
    this.rootView = rootView;
    this.projectAppointmentDateTimeSkeleton = projectAppointmentDateTimeSkeleton;
    this.seeDetailsButtonSkeleton = seeDetailsButtonSkeleton;
    this.taskNameSkeleton = taskNameSkeleton;
  }

  @Override
  @NonNull
  public ShimmerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMessagingProjectDetailsShimmerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMessagingProjectDetailsShimmerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so that bind receives this layout's root. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.include_messaging_project_details_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMessagingProjectDetailsShimmerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.project_appointment_date_time_skeleton;
      // Order matters only for the message: the first absent view in this sequence is the one
      // reported.
      TextView projectAppointmentDateTimeSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (projectAppointmentDateTimeSkeleton == null) {
        break missingId;
      }

      id = R.id.see_details_button_skeleton;
      TextView seeDetailsButtonSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (seeDetailsButtonSkeleton == null) {
        break missingId;
      }

      id = R.id.task_name_skeleton;
      TextView taskNameSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (taskNameSkeleton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ShimmerLayout; otherwise ClassCastException is
      // thrown.
      return new IncludeMessagingProjectDetailsShimmerBinding((ShimmerLayout) rootView,
          projectAppointmentDateTimeSkeleton, seeDetailsButtonSkeleton, taskNameSkeleton);
    }
    // Resolves the id of the first missing skeleton view into its resource name. A layout without
    // see_details_button_skeleton fails with a message ending in that entry name, even if
    // task_name_skeleton is missing as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
