/*
 * Wraps the calendar day availability list layout, whose root is a RelativeLayout: inflate
 * inflates it, optionally attaches it to a parent, and passes the root to bind. bind fetches six
 * required children by ID in a fixed order, including a RecyclerView and a
 * SwipeRefreshLayoutFixed. It builds the binding only when all six are found, and otherwise throws
 * a NullPointerException naming the first missing ID.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;
import com.norrino.views.SwipeRefreshLayoutFixed;

public final class CalendarDayAvailabilityListViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button availabilityErrorRefresh;

  @NonNull
  public final Button blockEntireDay;

  @NonNull
  public final RecyclerView calendarDayRecyclerView;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final TextView noWorkingHours;

  /**
   * Found by ID like the others, so the layout must declare a SwipeRefreshLayoutFixed or a
   * subclass under swipe_container, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwipeRefreshLayoutFixed swipeContainer;

  private CalendarDayAvailabilityListViewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button availabilityErrorRefresh, @NonNull Button blockEntireDay,
      @NonNull RecyclerView calendarDayRecyclerView, @NonNull FrameLayout header,
      @NonNull TextView noWorkingHours,
      @NonNull SwipeRefreshLayoutFixed swipeContainer) {
    this.rootView = rootView;
    this.availabilityErrorRefresh = availabilityErrorRefresh;
    this.blockEntireDay = blockEntireDay;
    this.calendarDayRecyclerView = calendarDayRecyclerView;
    this.header = header;
    this.noWorkingHours = noWorkingHours;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDayAvailabilityListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDayAvailabilityListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that attaching happens only through the explicit addView below;
    // parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.calendar_day_availability_list_view, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDayAvailabilityListViewBinding bind(@NonNull View rootView) {
    int id;
    // Every null check breaks out of this block to the throw, leaving id on the ID that failed.
    missingId: {
      id = R.id.availability_error_refresh;
      Button availabilityErrorRefresh = ViewBindings.findChildViewById(rootView, id);
      if (availabilityErrorRefresh == null) {
        break missingId;
      }

      id = R.id.block_entire_day;
      Button blockEntireDay = ViewBindings.findChildViewById(rootView, id);
      if (blockEntireDay == null) {
        break missingId;
      }

      id = R.id.calendar_day_recycler_view;
      RecyclerView calendarDayRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (calendarDayRecyclerView == null) {
        break missingId;
      }

      id = R.id.header;
      FrameLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.no_working_hours;
      TextView noWorkingHours = ViewBindings.findChildViewById(rootView, id);
      if (noWorkingHours == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayoutFixed swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a RelativeLayout throws
      // ClassCastException here even after all the children were found.
      return new CalendarDayAvailabilityListViewBinding((RelativeLayout) rootView,
          availabilityErrorRefresh, blockEntireDay, calendarDayRecyclerView, header, noWorkingHours,
          swipeContainer);
    }
    // Example: if the layout had every view except no_working_hours, the four earlier lookups
    // would pass, id would be R.id.no_working_hours, and the message would end with that ID's
    // resource name; the swipe_container check would never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
