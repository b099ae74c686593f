/*
 * Wraps one inflated layout and keeps typed references to its root LinearLayout and five required
 * children, so callers reach those views through fields instead of repeated id lookups. Both
 * inflate overloads end in bind, which resolves every child by id and then either builds the
 * wrapper or throws, naming the first id it could not find. The fields are final and set only in
 * the private constructor, so an instance stays tied to the view tree it was built from.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class ViewPauseLeadsDurationMatchBusinessHoursBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout customDateRange;

  @NonNull
  public final LinearLayout durationsContainer;

  @NonNull
  public final TextView pauseLeadsHowLongDescription;

  @NonNull
  public final TextView pauseLeadsHowLongHeader;

  @NonNull
  public final ConstraintLayout pauseLeadsHowLongHeaderContainer;

  /**
   * Private so that every instance comes from bind, which has already checked each argument for
   * null.
   */
  private ViewPauseLeadsDurationMatchBusinessHoursBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customDateRange, @NonNull LinearLayout durationsContainer,
      @NonNull TextView pauseLeadsHowLongDescription, @NonNull TextView pauseLeadsHowLongHeader,
      @NonNull ConstraintLayout pauseLeadsHowLongHeaderContainer) {
    this.rootView = rootView;
    this.customDateRange = customDateRange;
    this.durationsContainer = durationsContainer;
    this.pauseLeadsHowLongDescription = pauseLeadsHowLongDescription;
    this.pauseLeadsHowLongHeader = pauseLeadsHowLongHeader;
    this.pauseLeadsHowLongHeaderContainer = pauseLeadsHowLongHeaderContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays detached until the
   * caller adds it somewhere.
   */
  @NonNull
  public static ViewPauseLeadsDurationMatchBusinessHoursBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPauseLeadsDurationMatchBusinessHoursBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // stays false here, so the returned view is the layout root itself and not the parent.
    View root = inflater.inflate(R.layout.view_pause_leads_duration_match_business_hours, parent, false);
    // Passing true requires a non-null parent, because addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPauseLeadsDurationMatchBusinessHoursBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by id.
    int id;
    // Lookups run in a fixed order, so if several children are missing, only the earliest one is
    // reported. For example, if both custom_date_range and durations_container are absent, the
    // message names custom_date_range.
    missingId: {
      id = R.id.custom_date_range;
      LinearLayout customDateRange = ViewBindings.findChildViewById(rootView, id);
      if (customDateRange == null) {
        break missingId;
      }

      id = R.id.durations_container;
      LinearLayout durationsContainer = ViewBindings.findChildViewById(rootView, id);
      if (durationsContainer == null) {
        break missingId;
      }

      id = R.id.pause_leads_how_long_description;
      TextView pauseLeadsHowLongDescription = ViewBindings.findChildViewById(rootView, id);
      if (pauseLeadsHowLongDescription == null) {
        break missingId;
      }

      id = R.id.pause_leads_how_long_header;
      TextView pauseLeadsHowLongHeader = ViewBindings.findChildViewById(rootView, id);
      if (pauseLeadsHowLongHeader == null) {
        break missingId;
      }

      id = R.id.pause_leads_how_long_header_container;
      ConstraintLayout pauseLeadsHowLongHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (pauseLeadsHowLongHeaderContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout. A different root type
      // fails here with ClassCastException rather than the missing-view error.
      return new ViewPauseLeadsDurationMatchBusinessHoursBinding((LinearLayout) rootView,
          customDateRange, durationsContainer, pauseLeadsHowLongDescription, pauseLeadsHowLongHeader,
          pauseLeadsHowLongHeaderContainer);
    }
    // This point is reached only through a break, so id still holds the resource that failed.
    // getResourceName expands it to its full package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
