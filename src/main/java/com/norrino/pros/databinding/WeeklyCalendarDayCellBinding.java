/*
 * Binds one day cell of a weekly calendar: a RelativeLayout root holding an
 * appointment-notification view and two text views for the date and the weekday. inflate creates
 * the cell from its layout, optionally adds it to a parent, and passes it to bind. bind fetches
 * the three children and throws an exception naming the first one not found.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class WeeklyCalendarDayCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so callers get no widget-specific methods on it without a cast.
   */
  @NonNull
  public final View appointmentNotification;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dayOfWeek;

  private WeeklyCalendarDayCellBinding(@NonNull RelativeLayout rootView,
      @NonNull View appointmentNotification, @NonNull TextView date,
      @NonNull TextView dayOfWeek) {
    this.rootView = rootView;
    this.appointmentNotification = appointmentNotification;
    this.date = date;
    this.dayOfWeek = dayOfWeek;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeeklyCalendarDayCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeeklyCalendarDayCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters only. The view is added through addView when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.weekly_calendar_day_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeeklyCalendarDayCellBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported below.
    int id;
    // Lookup order is notification, date, weekday, and a break leaves id at the first missing one,
    // e.g. R.id.date when only the date is absent.
    missingId: {
      id = R.id.appointment_notification;
      View appointmentNotification = ViewBindings.findChildViewById(rootView, id);
      if (appointmentNotification == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.day_of_week;
      TextView dayOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeek == null) {
        break missingId;
      }

      return new WeeklyCalendarDayCellBinding((RelativeLayout) rootView, appointmentNotification,
          date, dayOfWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
