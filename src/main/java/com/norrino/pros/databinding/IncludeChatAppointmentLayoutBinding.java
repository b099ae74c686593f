/*
 * Gives typed access to the include_chat_appointment_layout views: an icon, details and alert
 * texts, and confirm and reschedule text views under a ConstraintLayout root. Both inflate methods
 * end in bind, which finds all five children before the private constructor runs, so a returned
 * binding has no null fields. A missing child ends in a NullPointerException that names the ID
 * that failed first.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class IncludeChatAppointmentLayoutBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind casts the root it receives to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alertText;

  @NonNull
  public final TextView apptDetails;

  @NonNull
  public final ImageView apptIcon;

  @NonNull
  public final TextView confirmTextView;

  @NonNull
  public final TextView rescheduleTextView;

  private IncludeChatAppointmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alertText, @NonNull TextView apptDetails, @NonNull ImageView apptIcon,
      @NonNull TextView confirmTextView, @NonNull TextView rescheduleTextView) {
    this.rootView = rootView;
    this.alertText = alertText;
    this.apptDetails = apptDetails;
    this.apptIcon = apptIcon;
    this.confirmTextView = confirmTextView;
    this.rescheduleTextView = rescheduleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeChatAppointmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeChatAppointmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_chat_appointment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeChatAppointmentLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      // The first three IDs are snake_case and the last two camelCase; each must match the layout
      // exactly, or its lookup returns null.
      id = R.id.alert_text;
      TextView alertText = ViewBindings.findChildViewById(rootView, id);
      if (alertText == null) {
        break missingId;
      }

      id = R.id.appt_details;
      TextView apptDetails = ViewBindings.findChildViewById(rootView, id);
      if (apptDetails == null) {
        break missingId;
      }

      id = R.id.appt_icon;
      // The generic lookup is cast on assignment, so a view with this ID that is not an ImageView
      // throws ClassCastException here and does not report a missing ID.
      ImageView apptIcon = ViewBindings.findChildViewById(rootView, id);
      if (apptIcon == null) {
        break missingId;
      }

      id = R.id.confirmTextView;
      TextView confirmTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmTextView == null) {
        break missingId;
      }

      id = R.id.rescheduleTextView;
      TextView rescheduleTextView = ViewBindings.findChildViewById(rootView, id);
      if (rescheduleTextView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new IncludeChatAppointmentLayoutBinding((ConstraintLayout) rootView, alertText,
          apptDetails, apptIcon, confirmTextView, rescheduleTextView);
    }
    // If confirmTextView is missing, three lookups succeed, the fourth breaks, and
    // rescheduleTextView is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
