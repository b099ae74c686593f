/*
 * Binds the list_item_calendar_sync_help layout, whose root is itself a TextView. No child lookup
 * takes place; bind casts the root and stores that same object in both the root field and the
 * calendarSyncName field.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrino.pros.R;

public final class ListItemCalendarSyncHelpBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as rootView, since the layout's root view is the text view itself.
   */
  @NonNull
  public final TextView calendarSyncName;

  private ListItemCalendarSyncHelpBinding(@NonNull TextView rootView,
      @NonNull TextView calendarSyncName) {
    this.rootView = rootView;
    this.calendarSyncName = calendarSyncName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCalendarSyncHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCalendarSyncHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_calendar_sync_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCalendarSyncHelpBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException with the message rootView, instead of
    // failing later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a TextView; both fields then refer to
    // this one view.
    TextView calendarSyncName = (TextView) rootView;

    return new ListItemCalendarSyncHelpBinding((TextView) rootView, calendarSyncName);
  }
}
