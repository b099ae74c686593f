/*
 * Binds the views of the view_custom_hours_item layout to typed fields: a checkbox, an edit text
 * button, a constraint Group and five text views. Both inflate overloads inflate the layout
 * unattached, add it to the parent only when asked, and then pass the new root to bind. bind looks
 * up each child by ID in a fixed order and stops at the first one missing, throwing with its
 * resource name. When every child is found, it casts the root to ConstraintLayout and builds the
 * binding.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class ViewCustomHoursItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox hoursCheckbox;

  @NonNull
  public final TextView hoursEditButton;

  @NonNull
  public final Group hoursGroup;

  @NonNull
  public final TextView hoursTimeLeadsPaused;

  @NonNull
  public final TextView hoursTimeRangeFromText;

  @NonNull
  public final TextView hoursTimeRangeHyphenText;

  @NonNull
  public final TextView hoursTimeRangeTimeZoneText;

  @NonNull
  public final TextView hoursTimeRangeToText;

  private ViewCustomHoursItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox hoursCheckbox, @NonNull TextView hoursEditButton, @NonNull Group hoursGroup,
      @NonNull TextView hoursTimeLeadsPaused, @NonNull TextView hoursTimeRangeFromText,
      @NonNull TextView hoursTimeRangeHyphenText, @NonNull TextView hoursTimeRangeTimeZoneText,
      @NonNull TextView hoursTimeRangeToText) {
    this.rootView = rootView;
    this.hoursCheckbox = hoursCheckbox;
    this.hoursEditButton = hoursEditButton;
    this.hoursGroup = hoursGroup;
    this.hoursTimeLeadsPaused = hoursTimeLeadsPaused;
    this.hoursTimeRangeFromText = hoursTimeRangeFromText;
    this.hoursTimeRangeHyphenText = hoursTimeRangeHyphenText;
    this.hoursTimeRangeTimeZoneText = hoursTimeRangeTimeZoneText;
    this.hoursTimeRangeToText = hoursTimeRangeToText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind cast to ConstraintLayout, so callers get the layout type
    // without casting.
    return rootView;
  }

  @NonNull
  public static ViewCustomHoursItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and asks for no attachment, so the root stands alone until the caller adds
    // getRoot() to a view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomHoursItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached at this step, even when parent is given. parent may be null
    // here, and attaching happens separately below.
    View root = inflater.inflate(R.layout.view_custom_hours_item, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws a NullPointerException.
      // Callers that ask for attachment must therefore pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomHoursItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource ID.
    int id;
    missingId: {
      id = R.id.hours_checkbox;
      CheckBox hoursCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (hoursCheckbox == null) {
        break missingId;
      }

      id = R.id.hours_edit_button;
      TextView hoursEditButton = ViewBindings.findChildViewById(rootView, id);
      if (hoursEditButton == null) {
        break missingId;
      }

      id = R.id.hours_group;
      Group hoursGroup = ViewBindings.findChildViewById(rootView, id);
      if (hoursGroup == null) {
        break missingId;
      }

      id = R.id.hours_time_leads_paused;
      TextView hoursTimeLeadsPaused = ViewBindings.findChildViewById(rootView, id);
      if (hoursTimeLeadsPaused == null) {
        break missingId;
      }

      id = R.id.hours_time_range_from_text;
      TextView hoursTimeRangeFromText = ViewBindings.findChildViewById(rootView, id);
      if (hoursTimeRangeFromText == null) {
        break missingId;
      }

      id = R.id.hours_time_range_hyphen_text;
      TextView hoursTimeRangeHyphenText = ViewBindings.findChildViewById(rootView, id);
      if (hoursTimeRangeHyphenText == null) {
        break missingId;
      }

      id = R.id.hours_time_range_time_zone_text;
      TextView hoursTimeRangeTimeZoneText = ViewBindings.findChildViewById(rootView, id);
      if (hoursTimeRangeTimeZoneText == null) {
        break missingId;
      }

      id = R.id.hours_time_range_to_text;
      TextView hoursTimeRangeToText = ViewBindings.findChildViewById(rootView, id);
      if (hoursTimeRangeToText == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. Any other view type throws
      // ClassCastException here, and only after all eight children were found.
      return new ViewCustomHoursItemBinding((ConstraintLayout) rootView, hoursCheckbox,
          hoursEditButton, hoursGroup, hoursTimeLeadsPaused, hoursTimeRangeFromText,
          hoursTimeRangeHyphenText, hoursTimeRangeTimeZoneText, hoursTimeRangeToText);
    }
    // Reached only by a break, so id holds the last ID checked. For example, if the checkbox and
    // edit button were found but the group was not, this reports hours_group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
