/*
 * Gives typed access to the seven children of R.layout.view_next_steps_appt_reminder_bottom_sheet
 * under a LinearLayout root: two buttons, two image views, two text views and a DayAndTimePicker.
 * The two-argument inflate builds the layout and hands the root to bind, which can also take a
 * root inflated elsewhere. An instance is only constructed once all seven children are found, so
 * every public field is non-null.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;
import com.norrino.pros.views.DayAndTimePicker;

public final class ViewNextStepsApptReminderBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button nsarAddReminder;

  @NonNull
  public final ImageView nsarBack;

  @NonNull
  public final ImageView nsarClose;

  @NonNull
  public final DayAndTimePicker nsarDayTimePicker;

  @NonNull
  public final Button nsarDeleteReminder;

  @NonNull
  public final TextView nsarHeader;

  @NonNull
  public final TextView nsarTitle;

  private ViewNextStepsApptReminderBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull Button nsarAddReminder, @NonNull ImageView nsarBack, @NonNull ImageView nsarClose,
      @NonNull DayAndTimePicker nsarDayTimePicker, @NonNull Button nsarDeleteReminder,
      @NonNull TextView nsarHeader, @NonNull TextView nsarTitle) {
    this.rootView = rootView;
    this.nsarAddReminder = nsarAddReminder;
    this.nsarBack = nsarBack;
    this.nsarClose = nsarClose;
    this.nsarDayTimePicker = nsarDayTimePicker;
    this.nsarDeleteReminder = nsarDeleteReminder;
    this.nsarHeader = nsarHeader;
    this.nsarTitle = nsarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNextStepsApptReminderBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is left detached for
    // the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNextStepsApptReminderBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return this layout's root, which bind needs,
    // rather than parent. addView below then attaches it on request, throwing NullPointerException
    // if parent is null.
    View root = inflater.inflate(R.layout.view_next_steps_appt_reminder_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNextStepsApptReminderBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss. id is assigned before each one, so
    // the exception names that view. For example, if the add button and back icon are present but
    // the close icon is not, the message names nsarClose.
    missingId: {
      id = R.id.nsarAddReminder;
      Button nsarAddReminder = ViewBindings.findChildViewById(rootView, id);
      if (nsarAddReminder == null) {
        break missingId;
      }

      id = R.id.nsarBack;
      ImageView nsarBack = ViewBindings.findChildViewById(rootView, id);
      if (nsarBack == null) {
        break missingId;
      }

      id = R.id.nsarClose;
      ImageView nsarClose = ViewBindings.findChildViewById(rootView, id);
      if (nsarClose == null) {
        break missingId;
      }

      id = R.id.nsarDayTimePicker;
      // The lookup's generic result is cast to DayAndTimePicker on assignment, so a view with this
      // id of another class throws ClassCastException instead of being bound.
      DayAndTimePicker nsarDayTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (nsarDayTimePicker == null) {
        break missingId;
      }

      id = R.id.nsarDeleteReminder;
      Button nsarDeleteReminder = ViewBindings.findChildViewById(rootView, id);
      if (nsarDeleteReminder == null) {
        break missingId;
      }

      id = R.id.nsarHeader;
      TextView nsarHeader = ViewBindings.findChildViewById(rootView, id);
      if (nsarHeader == null) {
        break missingId;
      }

      id = R.id.nsarTitle;
      TextView nsarTitle = ViewBindings.findChildViewById(rootView, id);
      if (nsarTitle == null) {
        break missingId;
      }

      return new ViewNextStepsApptReminderBottomSheetBinding((LinearLayout) rootView,
          nsarAddReminder, nsarBack, nsarClose, nsarDayTimePicker, nsarDeleteReminder, nsarHeader,
          nsarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
