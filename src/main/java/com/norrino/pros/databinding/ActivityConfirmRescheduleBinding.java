/*
 * Binds the activity_confirm_reschedule layout, exposing the LinearLayout container_rows plus four
 * TextViews for the top and bottom instructions, a date and a start time. The inflate overloads
 * produce the tree and call bind. bind fetches each child by ID and either returns a binding with
 * all fields set or throws an exception naming the first absent ID. The LinearLayout root is kept
 * privately and returned by getRoot.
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

public final class ActivityConfirmRescheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The generic lookup is cast to LinearLayout on assignment, so the view under
   * R.id.container_rows must be a LinearLayout or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout containerRows;

  @NonNull
  public final TextView tvBottomInstruction;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTopInstruction;

  private ActivityConfirmRescheduleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerRows, @NonNull TextView tvBottomInstruction,
      @NonNull TextView tvDate, @NonNull TextView tvStartTime, @NonNull TextView tvTopInstruction) {
    this.rootView = rootView;
    this.containerRows = containerRows;
    this.tvBottomInstruction = tvBottomInstruction;
    this.tvDate = tvDate;
    this.tvStartTime = tvStartTime;
    this.tvTopInstruction = tvTopInstruction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmRescheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmRescheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. With attachToParent=true the parent must be non-null, or
    // parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_confirm_reschedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmRescheduleBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    missingId: {
      // IDs are checked in this order: container_rows, tv_bottom_instruction, tv_date,
      // tv_start_time, tv_top_instruction. If both tv_date and tv_top_instruction are missing, the
      // message names tv_date.
      id = R.id.container_rows;
      LinearLayout containerRows = ViewBindings.findChildViewById(rootView, id);
      if (containerRows == null) {
        break missingId;
      }

      id = R.id.tv_bottom_instruction;
      TextView tvBottomInstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomInstruction == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_top_instruction;
      TextView tvTopInstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvTopInstruction == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if it is not a LinearLayout.
      return new ActivityConfirmRescheduleBinding((LinearLayout) rootView, containerRows,
          tvBottomInstruction, tvDate, tvStartTime, tvTopInstruction);
    }
    // Gives a name such as com.norrino.pros:id/tv_start_time for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
