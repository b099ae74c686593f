/*
 * Holds typed references to every view of a single-day hours editor page: a header image and text,
 * three dividers, a closed switch with its label and container, opening and closing time sections
 * each made of a container, top row, label, value text and TimePicker, and a save button. The
 * inflate methods build the tree from the page layout and pass it to bind, which looks up all
 * nineteen required children by id and calls the private constructor only if every one is found.
 * The root is cast to ConstraintLayout, and a missing id ends in an exception naming it, so a
 * returned binding has no null field.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.norrino.pros.R;

public final class ViewProfileBusinessHoursEditDayHoursPageBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so the layout's top element must be a
   * ConstraintLayout or bind fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView businessHoursEditHoursEditDayHeaderImageView;

  @NonNull
  public final TextView businessHoursEditHoursEditDayHeaderTextView;

  /**
   * The three dividers are bound as plain View, so the layout may use any view type under these
   * ids, and callers get only View methods without casting.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final ConstraintLayout profileBusinessHoursEditDayClosedContainer;

  @NonNull
  public final TextView profileBusinessHoursEditDayClosedLabelTextView;

  /**
   * Comes from the Material Components library; the lookup in bind is generic, so if the view
   * under this id is of another class, the assignment there fails with ClassCastException instead
   * of returning null.
   */
  @NonNull
  public final SwitchMaterial profileBusinessHoursEditDayClosedSwitch;

  @NonNull
  public final ConstraintLayout profileBusinessHoursEditDayClosingTimeContainer;

  @NonNull
  public final TextView profileBusinessHoursEditDayClosingTimeLabelTextView;

  /**
   * Opening and closing times each have a parallel set of five views; bind and the constructor
   * handle the closing set first because the ids are taken in alphabetical order.
   */
  @NonNull
  public final TimePicker profileBusinessHoursEditDayClosingTimePicker;

  @NonNull
  public final ConstraintLayout profileBusinessHoursEditDayClosingTimeTopRow;

  @NonNull
  public final TextView profileBusinessHoursEditDayClosingTimeValueTextView;

  @NonNull
  public final ConstraintLayout profileBusinessHoursEditDayOpeningTimeContainer;

  @NonNull
  public final TextView profileBusinessHoursEditDayOpeningTimeLabelTextView;

  @NonNull
  public final TimePicker profileBusinessHoursEditDayOpeningTimePicker;

  @NonNull
  public final ConstraintLayout profileBusinessHoursEditDayOpeningTimeTopRow;

  @NonNull
  public final TextView profileBusinessHoursEditDayOpeningTimeValueTextView;

  @NonNull
  public final Button profileBusinessHoursEditDaySaveButton;

  /**
   * Private, so instances come only from bind after all nineteen lookups succeeded. Its twenty
   * parameters are positional and many share a type, with six TextViews, six ConstraintLayouts
   * counting the root, two TimePickers and three Views, so swapping two same-typed arguments in
   * bind would compile but attach the wrong view to a field.
   */
  private ViewProfileBusinessHoursEditDayHoursPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView businessHoursEditHoursEditDayHeaderImageView,
      @NonNull TextView businessHoursEditHoursEditDayHeaderTextView, @NonNull View divider1,
      @NonNull View divider2, @NonNull View divider3,
      @NonNull ConstraintLayout profileBusinessHoursEditDayClosedContainer,
      @NonNull TextView profileBusinessHoursEditDayClosedLabelTextView,
      @NonNull SwitchMaterial profileBusinessHoursEditDayClosedSwitch,
      @NonNull ConstraintLayout profileBusinessHoursEditDayClosingTimeContainer,
      @NonNull TextView profileBusinessHoursEditDayClosingTimeLabelTextView,
      @NonNull TimePicker profileBusinessHoursEditDayClosingTimePicker,
      @NonNull ConstraintLayout profileBusinessHoursEditDayClosingTimeTopRow,
      @NonNull TextView profileBusinessHoursEditDayClosingTimeValueTextView,
      @NonNull ConstraintLayout profileBusinessHoursEditDayOpeningTimeContainer,
      @NonNull TextView profileBusinessHoursEditDayOpeningTimeLabelTextView,
      @NonNull TimePicker profileBusinessHoursEditDayOpeningTimePicker,
      @NonNull ConstraintLayout profileBusinessHoursEditDayOpeningTimeTopRow,
      @NonNull TextView profileBusinessHoursEditDayOpeningTimeValueTextView,
      @NonNull Button profileBusinessHoursEditDaySaveButton) {
    this.rootView = rootView;
    this.businessHoursEditHoursEditDayHeaderImageView = businessHoursEditHoursEditDayHeaderImageView;
    this.businessHoursEditHoursEditDayHeaderTextView = businessHoursEditHoursEditDayHeaderTextView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.profileBusinessHoursEditDayClosedContainer = profileBusinessHoursEditDayClosedContainer;
    this.profileBusinessHoursEditDayClosedLabelTextView = profileBusinessHoursEditDayClosedLabelTextView;
    this.profileBusinessHoursEditDayClosedSwitch = profileBusinessHoursEditDayClosedSwitch;
    this.profileBusinessHoursEditDayClosingTimeContainer = profileBusinessHoursEditDayClosingTimeContainer;
    this.profileBusinessHoursEditDayClosingTimeLabelTextView = profileBusinessHoursEditDayClosingTimeLabelTextView;
    this.profileBusinessHoursEditDayClosingTimePicker = profileBusinessHoursEditDayClosingTimePicker;
    this.profileBusinessHoursEditDayClosingTimeTopRow = profileBusinessHoursEditDayClosingTimeTopRow;
    this.profileBusinessHoursEditDayClosingTimeValueTextView = profileBusinessHoursEditDayClosingTimeValueTextView;
    this.profileBusinessHoursEditDayOpeningTimeContainer = profileBusinessHoursEditDayOpeningTimeContainer;
    this.profileBusinessHoursEditDayOpeningTimeLabelTextView = profileBusinessHoursEditDayOpeningTimeLabelTextView;
    this.profileBusinessHoursEditDayOpeningTimePicker = profileBusinessHoursEditDayOpeningTimePicker;
    this.profileBusinessHoursEditDayOpeningTimeTopRow = profileBusinessHoursEditDayOpeningTimeTopRow;
    this.profileBusinessHoursEditDayOpeningTimeValueTextView = profileBusinessHoursEditDayOpeningTimeValueTextView;
    this.profileBusinessHoursEditDaySaveButton = profileBusinessHoursEditDaySaveButton;
  }

  /**
   * Returns the same ConstraintLayout that bind received, satisfying the ViewBinding contract.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no container layout params and is not attached; the caller
   * adds getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ViewProfileBusinessHoursEditDayHoursPageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileBusinessHoursEditDayHoursPageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so LayoutInflater returns the layout's own root, which bind needs,
    // rather than the parent; parent only supplies layout params for the root.
    View root = inflater.inflate(R.layout.view_profile_business_hours_edit_day_hours_page, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches for each required child in alphabetical id order and stops at the first absent one,
   * so if both divider2 and the save button are missing, only divider2's id is reported.
   */
  @NonNull
  public static ViewProfileBusinessHoursEditDayHoursPageBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and reaching the
    // throw below; the block ends in a return, so the throw runs only after a break.
    missingId: {
      id = R.id.businessHoursEditHoursEditDayHeaderImageView;
      ImageView businessHoursEditHoursEditDayHeaderImageView = ViewBindings.findChildViewById(rootView, id);
      if (businessHoursEditHoursEditDayHeaderImageView == null) {
        break missingId;
      }

      id = R.id.businessHoursEditHoursEditDayHeaderTextView;
      TextView businessHoursEditHoursEditDayHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (businessHoursEditHoursEditDayHeaderTextView == null) {
        break missingId;
      }

      // Looked up as plain View, so only a missing id fails here, never a type mismatch.
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.profileBusinessHoursEditDayClosedContainer;
      ConstraintLayout profileBusinessHoursEditDayClosedContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileBusinessHoursEditDayClosedContainer == null) {
        break missingId;
      }

      id = R.id.profileBusinessHoursEditDayClosedLabelTextView;
      TextView profileBusinessHoursEditDayClosedLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (profileBusinessHoursEditDayClosedLabelTextView == null) {
        break missingId;
      }

      // The declared type fixes the cast applied to the generic lookup's result, so changing a
      // field's type means changing it here and in the constructor together.
      id = R.id.profileBusinessHoursEditDayClosedSwitch;
      SwitchMaterial profileBusinessHoursEditDayClosedSwitch = ViewBindings.findChildViewById(rootView, id);
      if (profileBusinessHoursEditDayClosedSwitch == null) {
        break missingId;
      }

      id = R.id.profileBusinessHoursEditDayClosingTimeContainer;
      ConstraintLayout profileBusinessHoursEditDayClosingTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileBusinessHoursEditDayClosingTimeContainer == null) {
        break missingId;
      }

      id = R.id.profileBusinessHoursEditDayClosingTimeLabelTextView;
      TextView profileBusinessHoursEditDayClosingTimeLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (profileBusinessHoursEditDayClosingTimeLabelTextView == null) {
        break missingId;
      }

      // Checked before the opening picker; if both pickers are absent, the exception names the
      // closing picker's id.
      id = R.id.profileBusinessHoursEditDayClosingTimePicker;
      TimePicker profileBusinessHoursEditDayClosingTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (profileBusinessHoursEditDayClosingTimePicker == null) {
        break missingId;
      }

      id = R.id.profileBusinessHoursEditDayClosingTimeTopRow;
      ConstraintLayout profileBusinessHoursEditDayClosingTimeTopRow = ViewBindings.findChildViewById(rootView, id);
      if (profileBusinessHoursEditDayClosingTimeTopRow == null) {
        break missingId;
      }

      id = R.id.profileBusinessHoursEditDayClosingTimeValueTextView;
      TextView profileBusinessHoursEditDayClosingTimeValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (profileBusinessHoursEditDayClosingTimeValueTextView == null) {
        break missingId;
      }

      id = R.id.profileBusinessHoursEditDayOpeningTimeContainer;
      ConstraintLayout profileBusinessHoursEditDayOpeningTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileBusinessHoursEditDayOpeningTimeContainer == null) {
        break missingId;
      }

      id = R.id.profileBusinessHoursEditDayOpeningTimeLabelTextView;
      TextView profileBusinessHoursEditDayOpeningTimeLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (profileBusinessHoursEditDayOpeningTimeLabelTextView == null) {
        break missingId;
      }

      id = R.id.profileBusinessHoursEditDayOpeningTimePicker;
      TimePicker profileBusinessHoursEditDayOpeningTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (profileBusinessHoursEditDayOpeningTimePicker == null) {
        break missingId;
      }

      id = R.id.profileBusinessHoursEditDayOpeningTimeTopRow;
      ConstraintLayout profileBusinessHoursEditDayOpeningTimeTopRow = ViewBindings.findChildViewById(rootView, id);
      if (profileBusinessHoursEditDayOpeningTimeTopRow == null) {
        break missingId;
      }

      id = R.id.profileBusinessHoursEditDayOpeningTimeValueTextView;
      TextView profileBusinessHoursEditDayOpeningTimeValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (profileBusinessHoursEditDayOpeningTimeValueTextView == null) {
        break missingId;
      }

      id = R.id.profileBusinessHoursEditDaySaveButton;
      Button profileBusinessHoursEditDaySaveButton = ViewBindings.findChildViewById(rootView, id);
      if (profileBusinessHoursEditDaySaveButton == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the argument order must match the
      // constructor's parameter list exactly.
      return new ViewProfileBusinessHoursEditDayHoursPageBinding((ConstraintLayout) rootView,
          businessHoursEditHoursEditDayHeaderImageView, businessHoursEditHoursEditDayHeaderTextView,
          divider1, divider2, divider3, profileBusinessHoursEditDayClosedContainer,
          profileBusinessHoursEditDayClosedLabelTextView, profileBusinessHoursEditDayClosedSwitch,
          profileBusinessHoursEditDayClosingTimeContainer,
          profileBusinessHoursEditDayClosingTimeLabelTextView,
          profileBusinessHoursEditDayClosingTimePicker, profileBusinessHoursEditDayClosingTimeTopRow,
          profileBusinessHoursEditDayClosingTimeValueTextView,
          profileBusinessHoursEditDayOpeningTimeContainer,
          profileBusinessHoursEditDayOpeningTimeLabelTextView,
          profileBusinessHoursEditDayOpeningTimePicker, profileBusinessHoursEditDayOpeningTimeTopRow,
          profileBusinessHoursEditDayOpeningTimeValueTextView, profileBusinessHoursEditDaySaveButton);
    }
    // id still holds the lookup that failed; getResourceName returns its package:type/entry form,
    // so a missing divider3 gives a message ending in id/divider3.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never get a binding with some views absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
