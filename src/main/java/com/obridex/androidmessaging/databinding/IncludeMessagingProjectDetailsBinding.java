/*
 * Binds the project-details layout. bind looks up seven required views under a ConstraintLayout
 * root in a fixed order, and passes the one under R.id.shimmer to
 * IncludeMessagingProjectDetailsShimmerBinding.bind so its skeleton views are checked too. Both
 * inflate overloads end in bind, and the private constructor leaves bind as the only way to get an
 * instance. The views sit in public final fields, so callers read them directly and they never
 * change after binding.
 */
package com.obridex.androidmessaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridex.androidmessaging.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class IncludeMessagingProjectDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group details;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final TextView projectAppointmentDateTime;

  @NonNull
  public final TextView seeDetailsButton;

  /**
   * Holds a nested binding rather than a view; its getRoot() is the view found under R.id.shimmer.
   */
  @NonNull
  public final IncludeMessagingProjectDetailsShimmerBinding shimmer;

  @NonNull
  public final TextView taskName;

  private IncludeMessagingProjectDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group details, @NonNull View dividerBottom, @NonNull View dividerTop,
      @NonNull TextView projectAppointmentDateTime, @NonNull TextView seeDetailsButton,
      @NonNull IncludeMessagingProjectDetailsShimmerBinding shimmer,
      @NonNull TextView taskName) {
    this.rootView = rootView;
    this.details = details;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.projectAppointmentDateTime = projectAppointmentDateTime;
    this.seeDetailsButton = seeDetailsButton;
    this.shimmer = shimmer;
    this.taskName = taskName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMessagingProjectDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMessagingProjectDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when the caller asks to attach, so bind always gets this
    // layout's root rather than the parent. attachToParent true needs a non-null parent, since
    // addView is then called on it.
    View root = inflater.inflate(R.layout.include_messaging_project_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMessagingProjectDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.details;
      // findChildViewById is generic, so the assignment casts its result. A view of another class
      // under this id throws ClassCastException instead of being reported as missing.
      Group details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.project_appointment_date_time;
      TextView projectAppointmentDateTime = ViewBindings.findChildViewById(rootView, id);
      if (projectAppointmentDateTime == null) {
        break missingId;
      }

      id = R.id.see_details_button;
      TextView seeDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (seeDetailsButton == null) {
        break missingId;
      }

      id = R.id.shimmer;
      // Looked up as a plain View because the next step turns it into a binding.
      View shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }
      // A failure inside this nested bind throws with the skeleton view's id, not R.id.shimmer; a
      // layout lacking task_name_skeleton reports that name.
      IncludeMessagingProjectDetailsShimmerBinding binding_shimmer = IncludeMessagingProjectDetailsShimmerBinding.bind(shimmer);

      id = R.id.task_name;
      TextView taskName = ViewBindings.findChildViewById(rootView, id);
      if (taskName == null) {
        break missingId;
      }

      return new IncludeMessagingProjectDetailsBinding((ConstraintLayout) rootView, details,
          dividerBottom, dividerTop, projectAppointmentDateTime, seeDetailsButton, binding_shimmer,
          taskName);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. If
    // divider_top and task_name are both absent, only divider_top is named, as the block stops at
    // the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
