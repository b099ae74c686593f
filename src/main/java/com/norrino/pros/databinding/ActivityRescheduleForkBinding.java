/*
 * Binds a LinearLayout-rooted layout with a divider TextView and two Buttons, exposing each as a
 * non-null final field. inflate hands the new root to bind, which looks up the three IDs in order.
 * If one is missing, bind throws a NullPointerException naming the first absent ID.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class ActivityRescheduleForkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView divider;

  /**
   * Typed as Button, like the next field. bind's assignment casts the found view to Button, so the
   * layout must use Button or a subclass of it for both IDs.
   */
  @NonNull
  public final Button tvProposeNewTimes;

  @NonNull
  public final Button tvUpdateAppointmentTime;

  private ActivityRescheduleForkBinding(@NonNull LinearLayout rootView,
      @NonNull TextView divider, @NonNull Button tvProposeNewTimes,
      @NonNull Button tvUpdateAppointmentTime) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvProposeNewTimes = tvProposeNewTimes;
    this.tvUpdateAppointmentTime = tvUpdateAppointmentTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRescheduleForkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRescheduleForkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it returns the new root, not the parent. parent must be non-null
    // if attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_reschedule_fork, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRescheduleForkBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name below.
    int id;
    missingId: {
      id = R.id.divider;
      TextView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_propose_new_times;
      Button tvProposeNewTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvProposeNewTimes == null) {
        break missingId;
      }

      id = R.id.tv_update_appointment_time;
      Button tvUpdateAppointmentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateAppointmentTime == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityRescheduleForkBinding((LinearLayout) rootView, divider, tvProposeNewTimes,
          tvUpdateAppointmentTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
