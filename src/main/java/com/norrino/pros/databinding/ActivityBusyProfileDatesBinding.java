/*
 * Binds the busy-profile dates layout, whose root is a LinearLayout, to five typed fields. inflate
 * builds the tree from R.layout.activity_busy_profile_dates and passes its root to bind, which
 * finds each child by id in field-name order and then calls the private constructor. Two fields
 * are Material TextInputLayouts and two are TextInputEditTexts; the lookups check only that each
 * id exists and has the declared type. The first absent id makes bind throw a NullPointerException
 * that names it.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norrino.pros.R;

public final class ActivityBusyProfileDatesBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; no public field refers to the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView busyProfileSubtext;

  @NonNull
  public final TextInputLayout endDateLayout;

  @NonNull
  public final TextInputEditText fromDateTv;

  @NonNull
  public final TextInputLayout startDateLayout;

  @NonNull
  public final TextInputEditText toDateTv;

  /**
   * Private, so instances come only from bind, after every argument has been checked against null.
   */
  private ActivityBusyProfileDatesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView busyProfileSubtext, @NonNull TextInputLayout endDateLayout,
      @NonNull TextInputEditText fromDateTv, @NonNull TextInputLayout startDateLayout,
      @NonNull TextInputEditText toDateTv) {
    this.rootView = rootView;
    this.busyProfileSubtext = busyProfileSubtext;
    this.endDateLayout = endDateLayout;
    this.fromDateTv = fromDateTv;
    this.startDateLayout = startDateLayout;
    this.toDateTv = toDateTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusyProfileDatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusyProfileDatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater still receives parent so it can build layout params for it. With attachToParent
    // true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_busy_profile_dates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusyProfileDatesBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.busy_profile_subtext;
      TextView busyProfileSubtext = ViewBindings.findChildViewById(rootView, id);
      if (busyProfileSubtext == null) {
        break missingId;
      }

      id = R.id.end_date_layout;
      TextInputLayout endDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (endDateLayout == null) {
        break missingId;
      }

      id = R.id.from_date_tv;
      TextInputEditText fromDateTv = ViewBindings.findChildViewById(rootView, id);
      if (fromDateTv == null) {
        break missingId;
      }

      id = R.id.start_date_layout;
      TextInputLayout startDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (startDateLayout == null) {
        break missingId;
      }

      id = R.id.to_date_tv;
      TextInputEditText toDateTv = ViewBindings.findChildViewById(rootView, id);
      if (toDateTv == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all five lookups succeed, so a wrong root type
      // surfaces as a ClassCastException rather than as the missing-view error.
      return new ActivityBusyProfileDatesBinding((LinearLayout) rootView, busyProfileSubtext,
          endDateLayout, fromDateTv, startDateLayout, toDateTv);
    }
    // For example, a missing to_date_tv yields "Missing required view with ID:
    // com.norrino.pros:id/to_date_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
