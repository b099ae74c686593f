/*
 * Gives typed access to the page that asks whether each day has the same hours: a header, a text
 * line and separate No and Yes buttons. inflate builds the tree and hands it to bind. bind
 * resolves all four children in field order, then calls the private constructor, so every field of
 * a returned binding is non-null.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

/**
 * Instances come only from bind. Telling the two answers apart is left to listeners that callers
 * set on the No and Yes buttons.
 */
public final class ViewProfileBusinessHoursSameHoursEachDayPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView businessHoursEditHoursSameHoursEachDayHeaderTextView;

  @NonNull
  public final TextView businessHoursEditHoursSameHoursEachDayTextView;

  @NonNull
  public final Button profileBusinessHoursEditHoursSameHoursEachDayNoButton;

  @NonNull
  public final Button profileBusinessHoursEditHoursSameHoursEachDayYesButton;

  private ViewProfileBusinessHoursSameHoursEachDayPageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView businessHoursEditHoursSameHoursEachDayHeaderTextView,
      @NonNull TextView businessHoursEditHoursSameHoursEachDayTextView,
      @NonNull Button profileBusinessHoursEditHoursSameHoursEachDayNoButton,
      @NonNull Button profileBusinessHoursEditHoursSameHoursEachDayYesButton) {
    this.rootView = rootView;
    this.businessHoursEditHoursSameHoursEachDayHeaderTextView = businessHoursEditHoursSameHoursEachDayHeaderTextView;
    this.businessHoursEditHoursSameHoursEachDayTextView = businessHoursEditHoursSameHoursEachDayTextView;
    this.profileBusinessHoursEditHoursSameHoursEachDayNoButton = profileBusinessHoursEditHoursSameHoursEachDayNoButton;
    this.profileBusinessHoursEditHoursSameHoursEachDayYesButton = profileBusinessHoursEditHoursSameHoursEachDayYesButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileBusinessHoursSameHoursEachDayPageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params to the inflater, and attachment happens through addView
   * when attachToParent is true. With a null parent that call throws NullPointerException, and
   * bind never runs.
   */
  @NonNull
  public static ViewProfileBusinessHoursSameHoursEachDayPageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_profile_business_hours_same_hours_each_day_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws while the view may already be
    // attached to parent.
    return bind(root);
  }

  @NonNull
  public static ViewProfileBusinessHoursSameHoursEachDayPageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // A failed lookup breaks out of this block to the throw after it, with id still naming the
    // view that came back null.
    missingId: {
      id = R.id.businessHoursEditHoursSameHoursEachDayHeaderTextView;
      TextView businessHoursEditHoursSameHoursEachDayHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (businessHoursEditHoursSameHoursEachDayHeaderTextView == null) {
        break missingId;
      }

      id = R.id.businessHoursEditHoursSameHoursEachDayTextView;
      TextView businessHoursEditHoursSameHoursEachDayTextView = ViewBindings.findChildViewById(rootView, id);
      if (businessHoursEditHoursSameHoursEachDayTextView == null) {
        break missingId;
      }

      // The No button is looked up before the Yes button, so if both are missing, the No button's
      // ID is reported.
      id = R.id.profileBusinessHoursEditHoursSameHoursEachDayNoButton;
      Button profileBusinessHoursEditHoursSameHoursEachDayNoButton = ViewBindings.findChildViewById(rootView, id);
      if (profileBusinessHoursEditHoursSameHoursEachDayNoButton == null) {
        break missingId;
      }

      id = R.id.profileBusinessHoursEditHoursSameHoursEachDayYesButton;
      Button profileBusinessHoursEditHoursSameHoursEachDayYesButton = ViewBindings.findChildViewById(rootView, id);
      if (profileBusinessHoursEditHoursSameHoursEachDayYesButton == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all four lookups pass. Any other root type throws
      // ClassCastException here.
      return new ViewProfileBusinessHoursSameHoursEachDayPageBinding((LinearLayout) rootView,
          businessHoursEditHoursSameHoursEachDayHeaderTextView, businessHoursEditHoursSameHoursEachDayTextView,
          profileBusinessHoursEditHoursSameHoursEachDayNoButton,
          profileBusinessHoursEditHoursSameHoursEachDayYesButton);
    }
    // Example: if the text line is absent, id is
    // R.id.businessHoursEditHoursSameHoursEachDayTextView at the break, and the message ends with
    // that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
