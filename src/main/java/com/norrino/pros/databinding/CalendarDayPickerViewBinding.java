/*
 * Binds the calendar day picker layout, whose root is itself a CalendarDayPicker view holding one
 * required RecyclerView child. inflate optionally attaches the root to a parent and then calls
 * bind. bind casts the root and looks up the child by ID, throwing a NullPointerException with the
 * ID's name if the child is absent.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;
import com.norrino.pros.reschedule.view.calendardaypicker.CalendarDayPicker;

public final class CalendarDayPickerViewBinding implements ViewBinding {
  @NonNull
  private final CalendarDayPicker rootView;

  /**
   * The same object as rootView, since bind sets both from one cast.
   */
  @NonNull
  public final CalendarDayPicker calendarDayPicker;

  @NonNull
  public final RecyclerView calendarRv;

  private CalendarDayPickerViewBinding(@NonNull CalendarDayPicker rootView,
      @NonNull CalendarDayPicker calendarDayPicker, @NonNull RecyclerView calendarRv) {
    this.rootView = rootView;
    this.calendarDayPicker = calendarDayPicker;
    this.calendarRv = calendarRv;
  }

  @Override
  @NonNull
  public CalendarDayPicker getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDayPickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDayPickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the attaching is done below and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.calendar_day_picker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDayPickerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any ID is assigned, so a root of the wrong type throws
      // ClassCastException instead of reaching the missing-ID path.
      CalendarDayPicker calendarDayPicker = (CalendarDayPicker) rootView;

      id = R.id.calendar_rv;
      RecyclerView calendarRv = ViewBindings.findChildViewById(rootView, id);
      if (calendarRv == null) {
        break missingId;
      }

      return new CalendarDayPickerViewBinding((CalendarDayPicker) rootView, calendarDayPicker,
          calendarRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
