/*
 * Binds the calendar day screen layout, a LinearLayout root, to eleven typed child views: five
 * calendar-sync views, a weekly ViewPager, previous and next day images around a date header, a
 * go-to-today text and a FrameLayout container. Callers get an instance through either inflate
 * overload, both of which end in bind, or by handing an inflated root to bind. bind fetches each
 * child by id in the order the constructor takes them. It stops at the first one that is absent
 * and reports it by resource name instead of returning a partial binding.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.norrino.pros.R;

public final class ActivityCalendarDayViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout calendarSyncLayout;

  @NonNull
  public final TextView calendarSyncYourSchedule;

  @NonNull
  public final ImageView calendarSyncExpand;

  @NonNull
  public final TextView calendarSyncExplain;

  /**
   * Typed as a plain View, so only base View operations are available on it without a cast.
   */
  @NonNull
  public final View calendarSyncPromoDivider;

  @NonNull
  public final ViewPager weeklyCalendarPager;

  @NonNull
  public final ImageView previousDay;

  @NonNull
  public final TextView dateHeaderText;

  @NonNull
  public final ImageView nextDay;

  @NonNull
  public final TextView goToToday;

  /**
   * Looked up by the snake_case id calendar_day_view_container even though the field is camelCase;
   * renaming the id in the layout means changing that lookup in bind.
   */
  @NonNull
  public final FrameLayout calendarDayViewContainer;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; the constructor just stores the references.
   */
  private ActivityCalendarDayViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout calendarSyncLayout, @NonNull TextView calendarSyncYourSchedule, @NonNull ImageView calendarSyncExpand, @NonNull TextView calendarSyncExplain, @NonNull View calendarSyncPromoDivider, @NonNull ViewPager weeklyCalendarPager, @NonNull ImageView previousDay, @NonNull TextView dateHeaderText, @NonNull ImageView nextDay, @NonNull TextView goToToday, @NonNull FrameLayout calendarDayViewContainer) {
    this.rootView = rootView;
    this.calendarSyncLayout = calendarSyncLayout;
    this.calendarSyncYourSchedule = calendarSyncYourSchedule;
    this.calendarSyncExpand = calendarSyncExpand;
    this.calendarSyncExplain = calendarSyncExplain;
    this.calendarSyncPromoDivider = calendarSyncPromoDivider;
    this.weeklyCalendarPager = weeklyCalendarPager;
    this.previousDay = previousDay;
    this.dateHeaderText = dateHeaderText;
    this.nextDay = nextDay;
    this.goToToday = goToToday;
    this.calendarDayViewContainer = calendarDayViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalendarDayViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the inflater applies no parent-derived layout
    // params to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarDayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attachToParent is true, so the inflater returns the layout root
    // rather than the parent. That root is what bind must search, and addView performs the
    // attachment afterwards.
    View root = inflater.inflate(R.layout.activity_calendar_day_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarDayViewBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that, on a break, it names exactly the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.calendarSyncLayout;
      LinearLayout calendarSyncLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarSyncLayout == null) {
        break missingId;
      }

      id = R.id.calendarSyncYourSchedule;
      TextView calendarSyncYourSchedule = ViewBindings.findChildViewById(rootView, id);
      if (calendarSyncYourSchedule == null) {
        break missingId;
      }

      id = R.id.calendarSyncExpand;
      ImageView calendarSyncExpand = ViewBindings.findChildViewById(rootView, id);
      if (calendarSyncExpand == null) {
        break missingId;
      }

      id = R.id.calendarSyncExplain;
      TextView calendarSyncExplain = ViewBindings.findChildViewById(rootView, id);
      if (calendarSyncExplain == null) {
        break missingId;
      }

      id = R.id.calendarSyncPromoDivider;
      View calendarSyncPromoDivider = ViewBindings.findChildViewById(rootView, id);
      if (calendarSyncPromoDivider == null) {
        break missingId;
      }

      id = R.id.weeklyCalendarPager;
      ViewPager weeklyCalendarPager = ViewBindings.findChildViewById(rootView, id);
      if (weeklyCalendarPager == null) {
        break missingId;
      }

      id = R.id.previousDay;
      ImageView previousDay = ViewBindings.findChildViewById(rootView, id);
      if (previousDay == null) {
        break missingId;
      }

      id = R.id.dateHeaderText;
      TextView dateHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (dateHeaderText == null) {
        break missingId;
      }

      id = R.id.nextDay;
      ImageView nextDay = ViewBindings.findChildViewById(rootView, id);
      if (nextDay == null) {
        break missingId;
      }

      id = R.id.goToToday;
      TextView goToToday = ViewBindings.findChildViewById(rootView, id);
      if (goToToday == null) {
        break missingId;
      }

      id = R.id.calendar_day_view_container;
      FrameLayout calendarDayViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (calendarDayViewContainer == null) {
        break missingId;
      }

      // All eleven lookups succeeded. The root is cast to LinearLayout, which matches getRoot's
      // return type; a different root element would fail here with ClassCastException.
      return new ActivityCalendarDayViewBinding((LinearLayout) rootView, calendarSyncLayout, calendarSyncYourSchedule, calendarSyncExpand, calendarSyncExplain, calendarSyncPromoDivider, weeklyCalendarPager, previousDay, dateHeaderText, nextDay, goToToday, calendarDayViewContainer);
    }
    // Example: if weeklyCalendarPager is absent, the five calendar-sync lookups pass and id is
    // left at R.id.weeklyCalendarPager. The exception text then ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
