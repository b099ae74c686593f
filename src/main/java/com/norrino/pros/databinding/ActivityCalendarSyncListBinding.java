/*
 * Ties the calendar-sync list layout to typed fields for its help button and RecyclerView. inflate
 * creates the view tree from that layout and passes the root to bind, which resolves both children
 * by id and throws on the first one that is absent.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class ActivityCalendarSyncListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button calendarSyncListNeedHelp;

  @NonNull
  public final RecyclerView calendarSyncRecycler;

  private ActivityCalendarSyncListBinding(@NonNull LinearLayout rootView,
      @NonNull Button calendarSyncListNeedHelp, @NonNull RecyclerView calendarSyncRecycler) {
    this.rootView = rootView;
    this.calendarSyncListNeedHelp = calendarSyncListNeedHelp;
    this.calendarSyncRecycler = calendarSyncRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalendarSyncListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarSyncListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_calendar_sync_list, parent, false);
    // addView is the only attach step, since the inflation above never attaches, and it needs a
    // non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarSyncListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    // findChildViewById searches the root's children and their descendants, so these views may sit
    // at any depth, but the root itself is never matched.
    missingId: {
      id = R.id.calendar_sync_list_need_help;
      Button calendarSyncListNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (calendarSyncListNeedHelp == null) {
        break missingId;
      }

      id = R.id.calendar_sync_recycler;
      RecyclerView calendarSyncRecycler = ViewBindings.findChildViewById(rootView, id);
      if (calendarSyncRecycler == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a LinearLayout.
      return new ActivityCalendarSyncListBinding((LinearLayout) rootView,
          calendarSyncListNeedHelp, calendarSyncRecycler);
    }
    // getResourceName turns the numeric id into its package:type/name form. With both views
    // absent, calendar_sync_list_need_help is reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
