/*
 * Gives typed access to the fourteen children of R.layout.view_next_steps_reminder_bottom_sheet
 * under a LinearLayout root: two LinearLayout containers, four buttons, two image views, four text
 * views, a ViewFlipper and a DayAndTimePicker. inflate builds the view tree and passes the root to
 * bind, which looks every child up by id and builds the binding only if all are present. Callers
 * reach the root through getRoot and the children through the public final fields, which are never
 * null on a constructed instance.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;
import com.norrino.pros.views.DayAndTimePicker;

public final class ViewNextStepsReminderBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout nsrActionContainer;

  @NonNull
  public final Button nsrAddReminder;

  @NonNull
  public final ImageView nsrBack;

  @NonNull
  public final ImageView nsrClose;

  @NonNull
  public final Button nsrCustom;

  @NonNull
  public final DayAndTimePicker nsrDayTimePicker;

  @NonNull
  public final Button nsrDeleteReminder;

  @NonNull
  public final ViewFlipper nsrFlipper;

  @NonNull
  public final TextView nsrHeader1;

  @NonNull
  public final TextView nsrHeader2;

  @NonNull
  public final Button nsrMessage;

  @NonNull
  public final LinearLayout nsrMessageContainer;

  @NonNull
  public final TextView nsrMessageHeader;

  @NonNull
  public final TextView nsrTitle;

  private ViewNextStepsReminderBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout nsrActionContainer, @NonNull Button nsrAddReminder,
      @NonNull ImageView nsrBack, @NonNull ImageView nsrClose, @NonNull Button nsrCustom,
      @NonNull DayAndTimePicker nsrDayTimePicker, @NonNull Button nsrDeleteReminder,
      @NonNull ViewFlipper nsrFlipper, @NonNull TextView nsrHeader1, @NonNull TextView nsrHeader2,
      @NonNull Button nsrMessage, @NonNull LinearLayout nsrMessageContainer,
      @NonNull TextView nsrMessageHeader, @NonNull TextView nsrTitle) {
    this.rootView = rootView;
    this.nsrActionContainer = nsrActionContainer;
    this.nsrAddReminder = nsrAddReminder;
    this.nsrBack = nsrBack;
    this.nsrClose = nsrClose;
    this.nsrCustom = nsrCustom;
    this.nsrDayTimePicker = nsrDayTimePicker;
    this.nsrDeleteReminder = nsrDeleteReminder;
    this.nsrFlipper = nsrFlipper;
    this.nsrHeader1 = nsrHeader1;
    this.nsrHeader2 = nsrHeader2;
    this.nsrMessage = nsrMessage;
    this.nsrMessageContainer = nsrMessageContainer;
    this.nsrMessageHeader = nsrMessageHeader;
    this.nsrTitle = nsrTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNextStepsReminderBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNextStepsReminderBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root, which bind expects,
    // rather than parent. parent still provides layout params. The addView below handles attaching
    // and throws NullPointerException when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.view_next_steps_reminder_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNextStepsReminderBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, so breaking out of this block leaves id naming
    // the first missing child. With nsrActionContainer through nsrFlipper present but nsrHeader1
    // absent, the message reports nsrHeader1 even if later views are missing too.
    missingId: {
      id = R.id.nsrActionContainer;
      // Assignment casts the found view to the variable's type, so a view with this id that is not
      // a LinearLayout throws ClassCastException. The same holds for each lookup below, including
      // the ViewFlipper and DayAndTimePicker.
      LinearLayout nsrActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsrActionContainer == null) {
        break missingId;
      }

      id = R.id.nsrAddReminder;
      Button nsrAddReminder = ViewBindings.findChildViewById(rootView, id);
      if (nsrAddReminder == null) {
        break missingId;
      }

      id = R.id.nsrBack;
      ImageView nsrBack = ViewBindings.findChildViewById(rootView, id);
      if (nsrBack == null) {
        break missingId;
      }

      id = R.id.nsrClose;
      ImageView nsrClose = ViewBindings.findChildViewById(rootView, id);
      if (nsrClose == null) {
        break missingId;
      }

      id = R.id.nsrCustom;
      Button nsrCustom = ViewBindings.findChildViewById(rootView, id);
      if (nsrCustom == null) {
        break missingId;
      }

      id = R.id.nsrDayTimePicker;
      DayAndTimePicker nsrDayTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (nsrDayTimePicker == null) {
        break missingId;
      }

      id = R.id.nsrDeleteReminder;
      Button nsrDeleteReminder = ViewBindings.findChildViewById(rootView, id);
      if (nsrDeleteReminder == null) {
        break missingId;
      }

      id = R.id.nsrFlipper;
      ViewFlipper nsrFlipper = ViewBindings.findChildViewById(rootView, id);
      if (nsrFlipper == null) {
        break missingId;
      }

      id = R.id.nsrHeader1;
      TextView nsrHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (nsrHeader1 == null) {
        break missingId;
      }

      id = R.id.nsrHeader2;
      TextView nsrHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (nsrHeader2 == null) {
        break missingId;
      }

      id = R.id.nsrMessage;
      Button nsrMessage = ViewBindings.findChildViewById(rootView, id);
      if (nsrMessage == null) {
        break missingId;
      }

      id = R.id.nsrMessageContainer;
      LinearLayout nsrMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsrMessageContainer == null) {
        break missingId;
      }

      id = R.id.nsrMessageHeader;
      TextView nsrMessageHeader = ViewBindings.findChildViewById(rootView, id);
      if (nsrMessageHeader == null) {
        break missingId;
      }

      id = R.id.nsrTitle;
      TextView nsrTitle = ViewBindings.findChildViewById(rootView, id);
      if (nsrTitle == null) {
        break missingId;
      }

      // Several arguments share a type, such as the four TextViews and four Buttons, so swapping
      // two of them would still compile; the order has to follow the constructor's parameters. The
      // root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ViewNextStepsReminderBottomSheetBinding((LinearLayout) rootView,
          nsrActionContainer, nsrAddReminder, nsrBack, nsrClose, nsrCustom, nsrDayTimePicker,
          nsrDeleteReminder, nsrFlipper, nsrHeader1, nsrHeader2, nsrMessage, nsrMessageContainer,
          nsrMessageHeader, nsrTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the stored id into its package:type/entry form for the message. A
    // missing child is therefore reported as a NullPointerException rather than as a resource
    // error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
