/*
 * Wraps one primary-calendar row: a RelativeLayout root holding a divider, a name TextView and a
 * RadioButton. inflate creates the row under an optional parent and hands it to bind. bind looks
 * up the three children in a fixed order and builds the binding only when all of them exist.
 * Otherwise it throws, naming the first view it could not find.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class ListItemEditCalendarPrimaryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so any kind of view with the calendar_divider id satisfies the lookup.
   */
  @NonNull
  public final View calendarDivider;

  @NonNull
  public final TextView calendarName;

  @NonNull
  public final RadioButton calendarRadioButton;

  private ListItemEditCalendarPrimaryBinding(@NonNull RelativeLayout rootView,
      @NonNull View calendarDivider, @NonNull TextView calendarName,
      @NonNull RadioButton calendarRadioButton) {
    this.rootView = rootView;
    this.calendarDivider = calendarDivider;
    this.calendarName = calendarName;
    this.calendarRadioButton = calendarRadioButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEditCalendarPrimaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEditCalendarPrimaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the row itself. The optional addView below does that, so a
    // parent such as a list can take the row without it being added twice.
    View root = inflater.inflate(R.layout.list_item_edit_calendar_primary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEditCalendarPrimaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in order: divider, name, radio button. The first miss breaks out with id
      // still holding that view's id. For example, if the divider and name are found but the radio
      // button is not, id stays R.id.calendar_radio_button and the error names it.
      id = R.id.calendar_divider;
      View calendarDivider = ViewBindings.findChildViewById(rootView, id);
      if (calendarDivider == null) {
        break missingId;
      }

      id = R.id.calendar_name;
      TextView calendarName = ViewBindings.findChildViewById(rootView, id);
      if (calendarName == null) {
        break missingId;
      }

      id = R.id.calendar_radio_button;
      RadioButton calendarRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (calendarRadioButton == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout. A root of another type throws
      // ClassCastException here, after all three children were found.
      return new ListItemEditCalendarPrimaryBinding((RelativeLayout) rootView, calendarDivider,
          calendarName, calendarRadioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
