/*
 * Binds the activity_confirm_reschedule_row layout: a LinearLayout root with a bottom divider and
 * date and time TextViews. Inflating creates the tree, and bind resolves the three children by ID,
 * throwing NullPointerException with the resource name of the first one missing.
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

public final class ActivityConfirmRescheduleRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Plain View, so any view type carrying R.id.bottom_divider is accepted.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  private ActivityConfirmRescheduleRowBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomDivider, @NonNull TextView tvDate, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmRescheduleRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: the root is not attached to any container and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmRescheduleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Each call inflates a fresh tree and returns a new binding for it. With attachToParent=true
    // the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_confirm_reschedule_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmRescheduleRowBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    missingId: {
      // Order is bottom_divider, tv_date, tv_time. id is set before each lookup, so a break leaves
      // it naming the first missing one.
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityConfirmRescheduleRowBinding((LinearLayout) rootView, bottomDivider, tvDate,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
