/*
 * Binds the weekly calendar fragment layout, whose root is itself the WeeklyCalendarView, so there
 * are no children to look up. inflate passes the inflated root to bind, which rejects null and
 * casts it.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrino.pros.R;
import com.norrino.pros.calendar.views.WeeklyCalendarView;

public final class WeeklyCalendarFragmentBinding implements ViewBinding {
  @NonNull
  private final WeeklyCalendarView rootView;

  /**
   * Same object as rootView; both fields come from one cast of the root.
   */
  @NonNull
  public final WeeklyCalendarView weeklyCalendar;

  private WeeklyCalendarFragmentBinding(@NonNull WeeklyCalendarView rootView,
      @NonNull WeeklyCalendarView weeklyCalendar) {
    this.rootView = rootView;
    this.weeklyCalendar = weeklyCalendar;
  }

  @Override
  @NonNull
  public WeeklyCalendarView getRoot() {
    return rootView;
  }

  @NonNull
  public static WeeklyCalendarFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeeklyCalendarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through the addView call below; otherwise the parent just supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.weekly_calendar_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeeklyCalendarFragmentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is some other view type.
    WeeklyCalendarView weeklyCalendar = (WeeklyCalendarView) rootView;

    return new WeeklyCalendarFragmentBinding((WeeklyCalendarView) rootView, weeklyCalendar);
  }
}
