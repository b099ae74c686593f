/*
 * Wraps the calendar list header layout, keeping its root LinearLayout and its title TextView.
 * inflate creates the views and always ends in bind. bind either returns a binding whose required
 * child is present or throws, so the public field never holds null.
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

public final class ListItemEditCalendarHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView calendarListTitle;

  private ListItemEditCalendarHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView calendarListTitle) {
    this.rootView = rootView;
    this.calendarListTitle = calendarListTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEditCalendarHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEditCalendarHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, even when attachToParent is true. The parent then gives
    // only layout parameters, and addView attaches the view once, so it is not added twice.
    View root = inflater.inflate(R.layout.list_item_edit_calendar_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEditCalendarHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.calendar_list_title;
      TextView calendarListTitle = ViewBindings.findChildViewById(rootView, id);
      if (calendarListTitle == null) {
        break missingId;
      }

      return new ListItemEditCalendarHeaderBinding((LinearLayout) rootView, calendarListTitle);
    }
    // getResourceName turns the failing id into a name of the form package:type/entry, here ending
    // in id/calendar_list_title. That name goes into the message of the NullPointerException
    // below. With only one required view, this path runs only when that title is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
