/*
 * Binds the calendar day time block cell layout, rooted at a LinearLayout, to three required
 * children: two TextViews and a CheckBox. inflate inflates the layout, adds it to parent when
 * asked, and passes the root to bind. bind finds each child by ID in order and throws a
 * NullPointerException naming the first one it does not find.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class CalendarDayTimeBlockCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appointmentTimes;

  @NonNull
  public final TextView availableIndicator;

  /**
   * Declared as a CheckBox, so the view under available_switch must be a CheckBox or a subclass,
   * or bind throws ClassCastException at its lookup.
   */
  @NonNull
  public final CheckBox availableSwitch;

  private CalendarDayTimeBlockCellBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appointmentTimes, @NonNull TextView availableIndicator,
      @NonNull CheckBox availableSwitch) {
    this.rootView = rootView;
    this.appointmentTimes = appointmentTimes;
    this.availableIndicator = availableIndicator;
    this.availableSwitch = availableSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDayTimeBlockCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDayTimeBlockCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view; the explicit addView below does so when attachToParent is
    // true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.calendar_day_time_block_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDayTimeBlockCellBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check below skips construction and falls through to the throw, with id
    // naming the lookup that failed.
    missingId: {
      id = R.id.appointment_times;
      TextView appointmentTimes = ViewBindings.findChildViewById(rootView, id);
      if (appointmentTimes == null) {
        break missingId;
      }

      id = R.id.available_indicator;
      TextView availableIndicator = ViewBindings.findChildViewById(rootView, id);
      if (availableIndicator == null) {
        break missingId;
      }

      id = R.id.available_switch;
      CheckBox availableSwitch = ViewBindings.findChildViewById(rootView, id);
      if (availableSwitch == null) {
        break missingId;
      }

      // All three children were found, but the root cast still throws ClassCastException if the
      // root is not a LinearLayout.
      return new CalendarDayTimeBlockCellBinding((LinearLayout) rootView, appointmentTimes,
          availableIndicator, availableSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
