/*
 * Holds typed references to the seven WeeklyCalendarDayView children of the
 * weekly_calendar_week_view layout, one per weekday, under a LinearLayout root. Callers can call
 * either inflate overload, and both end in bind, or they can call bind directly on a view they
 * already have. bind looks up each child by id and builds an instance only if all seven are found.
 * Every field is final and set once in the private constructor, so a binding always points at the
 * views it was built from.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;
import com.norrino.pros.calendar.views.WeeklyCalendarDayView;

public final class WeeklyCalendarWeekViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WeeklyCalendarDayView fridayDayView;

  @NonNull
  public final WeeklyCalendarDayView mondayDayView;

  @NonNull
  public final WeeklyCalendarDayView saturdayDayView;

  @NonNull
  public final WeeklyCalendarDayView sundayDayView;

  @NonNull
  public final WeeklyCalendarDayView thursdayDayView;

  @NonNull
  public final WeeklyCalendarDayView tuesdayDayView;

  @NonNull
  public final WeeklyCalendarDayView wednesdayDayView;

  /**
   * This constructor is private so that instances come only from bind, which has already checked
   * that every argument was found in the layout.
   */
  private WeeklyCalendarWeekViewBinding(@NonNull LinearLayout rootView,
      @NonNull WeeklyCalendarDayView fridayDayView, @NonNull WeeklyCalendarDayView mondayDayView,
      @NonNull WeeklyCalendarDayView saturdayDayView, @NonNull WeeklyCalendarDayView sundayDayView,
      @NonNull WeeklyCalendarDayView thursdayDayView,
      @NonNull WeeklyCalendarDayView tuesdayDayView,
      @NonNull WeeklyCalendarDayView wednesdayDayView) {
    this.rootView = rootView;
    this.fridayDayView = fridayDayView;
    this.mondayDayView = mondayDayView;
    this.saturdayDayView = saturdayDayView;
    this.sundayDayView = sundayDayView;
    this.thursdayDayView = thursdayDayView;
    this.tuesdayDayView = tuesdayDayView;
    this.wednesdayDayView = wednesdayDayView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeeklyCalendarWeekViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeeklyCalendarWeekViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done afterwards with addView.
    // This way bind receives the layout's own root and not the parent. When attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.weekly_calendar_week_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeeklyCalendarWeekViewBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // Each failed lookup breaks out of the labeled block, skipping the return and landing on the
    // shared error path. Lookups run in the order friday, monday, saturday, sunday, thursday,
    // tuesday, wednesday, so only the first missing id is reported. For example, if both
    // saturday_day_view and sunday_day_view are absent, id ends as the saturday id.
    missingId: {
      id = R.id.friday_day_view;
      WeeklyCalendarDayView fridayDayView = ViewBindings.findChildViewById(rootView, id);
      if (fridayDayView == null) {
        break missingId;
      }

      id = R.id.monday_day_view;
      WeeklyCalendarDayView mondayDayView = ViewBindings.findChildViewById(rootView, id);
      if (mondayDayView == null) {
        break missingId;
      }

      id = R.id.saturday_day_view;
      WeeklyCalendarDayView saturdayDayView = ViewBindings.findChildViewById(rootView, id);
      if (saturdayDayView == null) {
        break missingId;
      }

      id = R.id.sunday_day_view;
      WeeklyCalendarDayView sundayDayView = ViewBindings.findChildViewById(rootView, id);
      if (sundayDayView == null) {
        break missingId;
      }

      id = R.id.thursday_day_view;
      WeeklyCalendarDayView thursdayDayView = ViewBindings.findChildViewById(rootView, id);
      if (thursdayDayView == null) {
        break missingId;
      }

      id = R.id.tuesday_day_view;
      WeeklyCalendarDayView tuesdayDayView = ViewBindings.findChildViewById(rootView, id);
      if (tuesdayDayView == null) {
        break missingId;
      }

      id = R.id.wednesday_day_view;
      WeeklyCalendarDayView wednesdayDayView = ViewBindings.findChildViewById(rootView, id);
      if (wednesdayDayView == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. Any other root type throws ClassCastException
      // here, not the missing-view error.
      return new WeeklyCalendarWeekViewBinding((LinearLayout) rootView, fridayDayView,
          mondayDayView, saturdayDayView, sundayDayView, thursdayDayView, tuesdayDayView,
          wednesdayDayView);
    }
    // Reached only when a lookup returned null. getResourceName turns the numeric id into its
    // package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
