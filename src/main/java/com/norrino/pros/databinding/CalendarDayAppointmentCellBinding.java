/*
 * Wraps the calendar day appointment cell layout: the two inflate methods inflate the layout and
 * pass the root to bind, which looks up each required child view by ID and stores it in a final
 * field for direct access. bind checks the children in a fixed order and stops at the first one
 * that is absent, throwing a NullPointerException that names that ID's resource. The root must be
 * a RelativeLayout, and it is held twice: privately as rootView and publicly as
 * unconfirmedAppointmentCell.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class CalendarDayAppointmentCellBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as unconfirmedAppointmentCell once bind has run.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout appointmentConfirmedContainer;

  @NonNull
  public final ImageView appointmentConfirmedIcon;

  @NonNull
  public final TextView appointmentConfirmedMessage;

  @NonNull
  public final LinearLayout appointmentExpiredContainer;

  @NonNull
  public final ImageView appointmentPendingHomeownerResponseIcon;

  @NonNull
  public final TextView appointmentTask;

  @NonNull
  public final TextView appointmentTimes;

  @NonNull
  public final TextView appointmentType;

  /**
   * Declared as a Button, so the view under appointment_unconfirmed_container must be a Button or
   * a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final Button appointmentUnconfirmedContainer;

  @NonNull
  public final FrameLayout buttonRow;

  @NonNull
  public final TextView consumerName;

  @NonNull
  public final LinearLayout pendingHomeownerResponseContainer;

  /**
   * Refers to the root view itself, not a child, and bind fills it by casting rootView rather than
   * by an ID lookup.
   */
  @NonNull
  public final RelativeLayout unconfirmedAppointmentCell;

  private CalendarDayAppointmentCellBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout appointmentConfirmedContainer,
      @NonNull ImageView appointmentConfirmedIcon,
      @NonNull TextView appointmentConfirmedMessage,
      @NonNull LinearLayout appointmentExpiredContainer,
      @NonNull ImageView appointmentPendingHomeownerResponseIcon, @NonNull TextView appointmentTask,
      @NonNull TextView appointmentTimes, @NonNull TextView appointmentType,
      @NonNull Button appointmentUnconfirmedContainer, @NonNull FrameLayout buttonRow,
      @NonNull TextView consumerName,
      @NonNull LinearLayout pendingHomeownerResponseContainer,
      @NonNull RelativeLayout unconfirmedAppointmentCell) {
    this.rootView = rootView;
    this.appointmentConfirmedContainer = appointmentConfirmedContainer;
    this.appointmentConfirmedIcon = appointmentConfirmedIcon;
    this.appointmentConfirmedMessage = appointmentConfirmedMessage;
    this.appointmentExpiredContainer = appointmentExpiredContainer;
    this.appointmentPendingHomeownerResponseIcon = appointmentPendingHomeownerResponseIcon;
    this.appointmentTask = appointmentTask;
    this.appointmentTimes = appointmentTimes;
    this.appointmentType = appointmentType;
    this.appointmentUnconfirmedContainer = appointmentUnconfirmedContainer;
    this.buttonRow = buttonRow;
    this.consumerName = consumerName;
    this.pendingHomeownerResponseContainer = pendingHomeownerResponseContainer;
    this.unconfirmedAppointmentCell = unconfirmedAppointmentCell;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached; the caller must add it to a hierarchy later.
   */
  @NonNull
  public static CalendarDayAppointmentCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDayAppointmentCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params
    // from parent without attaching the view, which leaves attaching to the branch below.
    View root = inflater.inflate(R.layout.calendar_day_appointment_cell, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child ID is missing, the exception is thrown after root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static CalendarDayAppointmentCellBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the first child that was
    // not found.
    int id;
    // Each break leaves this labeled block and lands on the throw below, so the block returns only
    // when every lookup succeeds.
    missingId: {
      id = R.id.appointment_confirmed_container;
      // findChildViewById returns null when no descendant of rootView has the ID, and that null is
      // what each check below tests.
      LinearLayout appointmentConfirmedContainer = ViewBindings.findChildViewById(rootView, id);
      if (appointmentConfirmedContainer == null) {
        break missingId;
      }

      id = R.id.appointment_confirmed_icon;
      ImageView appointmentConfirmedIcon = ViewBindings.findChildViewById(rootView, id);
      if (appointmentConfirmedIcon == null) {
        break missingId;
      }

      id = R.id.appointment_confirmed_message;
      TextView appointmentConfirmedMessage = ViewBindings.findChildViewById(rootView, id);
      if (appointmentConfirmedMessage == null) {
        break missingId;
      }

      id = R.id.appointment_expired_container;
      LinearLayout appointmentExpiredContainer = ViewBindings.findChildViewById(rootView, id);
      if (appointmentExpiredContainer == null) {
        break missingId;
      }

      id = R.id.appointment_pending_homeowner_response_icon;
      ImageView appointmentPendingHomeownerResponseIcon = ViewBindings.findChildViewById(rootView, id);
      if (appointmentPendingHomeownerResponseIcon == null) {
        break missingId;
      }

      id = R.id.appointment_task;
      TextView appointmentTask = ViewBindings.findChildViewById(rootView, id);
      if (appointmentTask == null) {
        break missingId;
      }

      id = R.id.appointment_times;
      TextView appointmentTimes = ViewBindings.findChildViewById(rootView, id);
      if (appointmentTimes == null) {
        break missingId;
      }

      id = R.id.appointment_type;
      TextView appointmentType = ViewBindings.findChildViewById(rootView, id);
      if (appointmentType == null) {
        break missingId;
      }

      id = R.id.appointment_unconfirmed_container;
      Button appointmentUnconfirmedContainer = ViewBindings.findChildViewById(rootView, id);
      if (appointmentUnconfirmedContainer == null) {
        break missingId;
      }

      id = R.id.button_row;
      FrameLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }

      id = R.id.consumer_name;
      TextView consumerName = ViewBindings.findChildViewById(rootView, id);
      if (consumerName == null) {
        break missingId;
      }

      id = R.id.pending_homeowner_response_container;
      LinearLayout pendingHomeownerResponseContainer = ViewBindings.findChildViewById(rootView, id);
      if (pendingHomeownerResponseContainer == null) {
        break missingId;
      }

      // No lookup here: this field is the root itself, cast to RelativeLayout, so a root of any
      // other type throws ClassCastException.
      RelativeLayout unconfirmedAppointmentCell = (RelativeLayout) rootView;

      return new CalendarDayAppointmentCellBinding((RelativeLayout) rootView,
          appointmentConfirmedContainer, appointmentConfirmedIcon, appointmentConfirmedMessage,
          appointmentExpiredContainer, appointmentPendingHomeownerResponseIcon, appointmentTask,
          appointmentTimes, appointmentType, appointmentUnconfirmedContainer, buttonRow,
          consumerName, pendingHomeownerResponseContainer, unconfirmedAppointmentCell);
    }
    // For example, if appointment_task were absent, id would still hold R.id.appointment_task, the
    // checks after it would never run, and the message would end with that ID's name in the
    // package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
