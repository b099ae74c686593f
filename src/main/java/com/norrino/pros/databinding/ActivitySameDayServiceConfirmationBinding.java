/*
 * Binds the activity_same_day_service_confirmation layout, whose root is a RelativeLayout, to
 * twenty typed fields. These are text views, image views, four Buttons, a nested RelativeLayout
 * header, a LinearLayout button container and three views typed as plain View. inflate builds the
 * tree from the layout resource and passes its root to bind. bind looks up each child by ID and
 * constructs the binding only when every one is found. The constructor is private and only bind
 * calls it, so each public field is non-null in any instance.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class ActivitySameDayServiceConfirmationBinding implements ViewBinding {
  /**
   * Private root, typed RelativeLayout by the cast in bind and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addToCalendarButtonTextView;

  @NonNull
  public final LinearLayout bottomButtonContainer;

  /**
   * bottomDivider, divider1 and divider2 are typed as plain View, so any view class in the layout
   * satisfies them, but no methods specific to a widget are available through these fields.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final Button callButtonTextView;

  @NonNull
  public final ImageView closeButtonImageView;

  @NonNull
  public final ImageView dateImageView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView driveTimeImageView;

  @NonNull
  public final TextView driveTimeTextView;

  /**
   * header is a RelativeLayout nested under the root and is distinct from rootView. headerTextView
   * is looked up from the root, not from header.
   */
  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final TextView leadStatusTextView;

  @NonNull
  public final TextView notifiedTextView;

  @NonNull
  public final ImageView srLocationImageView;

  @NonNull
  public final TextView srLocationTextView;

  @NonNull
  public final TextView taskTextView;

  @NonNull
  public final Button textOrMessageButtonTextView;

  @NonNull
  public final Button viewLeadDetailsButtonTextView;

  /**
   * Takes the root plus the twenty views in the same alphabetical order in which bind finds them.
   * Only bind calls it, after all the null checks.
   */
  private ActivitySameDayServiceConfirmationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button addToCalendarButtonTextView, @NonNull LinearLayout bottomButtonContainer,
      @NonNull View bottomDivider, @NonNull Button callButtonTextView,
      @NonNull ImageView closeButtonImageView, @NonNull ImageView dateImageView,
      @NonNull TextView dateTextView, @NonNull View divider1, @NonNull View divider2,
      @NonNull ImageView driveTimeImageView, @NonNull TextView driveTimeTextView,
      @NonNull RelativeLayout header, @NonNull TextView headerTextView,
      @NonNull TextView leadStatusTextView, @NonNull TextView notifiedTextView,
      @NonNull ImageView srLocationImageView, @NonNull TextView srLocationTextView,
      @NonNull TextView taskTextView, @NonNull Button textOrMessageButtonTextView,
      @NonNull Button viewLeadDetailsButtonTextView) {
    this.rootView = rootView;
    this.addToCalendarButtonTextView = addToCalendarButtonTextView;
    this.bottomButtonContainer = bottomButtonContainer;
    this.bottomDivider = bottomDivider;
    this.callButtonTextView = callButtonTextView;
    this.closeButtonImageView = closeButtonImageView;
    this.dateImageView = dateImageView;
    this.dateTextView = dateTextView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.driveTimeImageView = driveTimeImageView;
    this.driveTimeTextView = driveTimeTextView;
    this.header = header;
    this.headerTextView = headerTextView;
    this.leadStatusTextView = leadStatusTextView;
    this.notifiedTextView = notifiedTextView;
    this.srLocationImageView = srLocationImageView;
    this.srLocationTextView = srLocationTextView;
    this.taskTextView = taskTextView;
    this.textOrMessageButtonTextView = textOrMessageButtonTextView;
    this.viewLeadDetailsButtonTextView = viewLeadDetailsButtonTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySameDayServiceConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySameDayServiceConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters, with attachToParent false. If
    // attaching is requested, the addView below does it, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_same_day_service_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySameDayServiceConfirmationBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up. When a lookup fails, the break leaves the labeled block
    // with id still set to the missing view's ID, ready for the error message.
    int id;
    missingId: {
      // Each lookup goes through ViewBindings.findChildViewById on rootView, in field order. The
      // first null result ends the sequence, so when several views are absent only the earliest in
      // this order is reported.
      id = R.id.addToCalendarButtonTextView;
      Button addToCalendarButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (addToCalendarButtonTextView == null) {
        break missingId;
      }

      // Layout IDs with underscores, such as bottom_button_container, bottom_divider, divider_1
      // and divider_2, map to camel-case fields. It is the ID constant that has to match the
      // layout, not the field name.
      id = R.id.bottom_button_container;
      LinearLayout bottomButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonContainer == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.callButtonTextView;
      Button callButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (callButtonTextView == null) {
        break missingId;
      }

      id = R.id.closeButtonImageView;
      ImageView closeButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonImageView == null) {
        break missingId;
      }

      id = R.id.dateImageView;
      ImageView dateImageView = ViewBindings.findChildViewById(rootView, id);
      if (dateImageView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.driveTimeImageView;
      ImageView driveTimeImageView = ViewBindings.findChildViewById(rootView, id);
      if (driveTimeImageView == null) {
        break missingId;
      }

      id = R.id.driveTimeTextView;
      TextView driveTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (driveTimeTextView == null) {
        break missingId;
      }

      // The nested header container is itself a required view, looked up by ID like the leaf
      // views.
      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headerTextView;
      TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.leadStatusTextView;
      TextView leadStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (leadStatusTextView == null) {
        break missingId;
      }

      id = R.id.notifiedTextView;
      TextView notifiedTextView = ViewBindings.findChildViewById(rootView, id);
      if (notifiedTextView == null) {
        break missingId;
      }

      id = R.id.srLocationImageView;
      ImageView srLocationImageView = ViewBindings.findChildViewById(rootView, id);
      if (srLocationImageView == null) {
        break missingId;
      }

      id = R.id.srLocationTextView;
      TextView srLocationTextView = ViewBindings.findChildViewById(rootView, id);
      if (srLocationTextView == null) {
        break missingId;
      }

      id = R.id.taskTextView;
      TextView taskTextView = ViewBindings.findChildViewById(rootView, id);
      if (taskTextView == null) {
        break missingId;
      }

      id = R.id.textOrMessageButtonTextView;
      Button textOrMessageButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (textOrMessageButtonTextView == null) {
        break missingId;
      }

      // Last of the twenty lookups; getting past it means every field has a non-null view.
      id = R.id.viewLeadDetailsButtonTextView;
      Button viewLeadDetailsButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (viewLeadDetailsButtonTextView == null) {
        break missingId;
      }

      // The cast assumes the root of the layout is a RelativeLayout. A different root type throws
      // ClassCastException here, not the missing-view error.
      return new ActivitySameDayServiceConfirmationBinding((RelativeLayout) rootView,
          addToCalendarButtonTextView, bottomButtonContainer, bottomDivider, callButtonTextView,
          closeButtonImageView, dateImageView, dateTextView, divider1, divider2, driveTimeImageView,
          driveTimeTextView, header, headerTextView, leadStatusTextView, notifiedTextView,
          srLocationImageView, srLocationTextView, taskTextView, textOrMessageButtonTextView,
          viewLeadDetailsButtonTextView);
    }
    // The numeric ID is turned into its full resource name, for example
    // com.norrino.pros:id/dateTextView. It is thrown as a NullPointerException, so a layout
    // without that view fails at bind time and not later, when the field is used.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
