/*
 * Binds the list_item_edit_calendar_additional layout, a RelativeLayout root with an
 * AppCompatCheckBox, a plain View and a TextView, to typed fields. inflate creates the views and
 * calls bind, which finds the three children by id and constructs the binding only when each one
 * is found. The first absent child raises a NullPointerException carrying its resource name.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class ListItemEditCalendarAdditionalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox calendarCheckBox;

  /**
   * Typed only as View, so the binding exposes it without any widget-specific methods.
   */
  @NonNull
  public final View calendarDivider;

  @NonNull
  public final TextView calendarName;

  private ListItemEditCalendarAdditionalBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox calendarCheckBox, @NonNull View calendarDivider,
      @NonNull TextView calendarName) {
    this.rootView = rootView;
    this.calendarCheckBox = calendarCheckBox;
    this.calendarDivider = calendarDivider;
    this.calendarName = calendarName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEditCalendarAdditionalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEditCalendarAdditionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; with attachToRoot false the inflater returns the
    // RelativeLayout root that bind expects.
    View root = inflater.inflate(R.layout.list_item_edit_calendar_additional, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEditCalendarAdditionalBinding bind(@NonNull View rootView) {
    // Looks up each required child in order and reports the first one missing.
    int id;
    missingId: {
      id = R.id.calendar_check_box;
      // The check box is the first lookup, so if it is absent the error names calendar_check_box
      // even when other children are missing too.
      AppCompatCheckBox calendarCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (calendarCheckBox == null) {
        break missingId;
      }

      id = R.id.calendar_divider;
      // Any view type is accepted for this id, because the lookup result is stored as a plain
      // View.
      View calendarDivider = ViewBindings.findChildViewById(rootView, id);
      if (calendarDivider == null) {
        break missingId;
      }

      id = R.id.calendar_name;
      TextView calendarName = ViewBindings.findChildViewById(rootView, id);
      if (calendarName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new ListItemEditCalendarAdditionalBinding((RelativeLayout) rootView, calendarCheckBox,
          calendarDivider, calendarName);
    }
    // id holds whichever lookup failed, giving a message such as Missing required view with ID:
    // com.norrino.pros:id/calendar_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
