/*
 * Gives typed access to the views of the activity_already_rescheduled layout: two TextInputLayout
 * wrappers and two TextInputEditText fields under a LinearLayout root. Both inflate overloads
 * build the view tree and hand it to bind. Bind looks up each required view by id and passes them
 * all to the private constructor, so an instance only exists once every reference is non-null. A
 * layout lacking any of the four ids fails in bind with an exception naming the first one not
 * found.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norrino.pros.R;

public final class ActivityAlreadyRescheduledBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout dateLayout;

  @NonNull
  public final TextInputEditText etDate;

  @NonNull
  public final TextInputEditText etTime;

  @NonNull
  public final TextInputLayout timeLayout;

  private ActivityAlreadyRescheduledBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout dateLayout, @NonNull TextInputEditText etDate,
      @NonNull TextInputEditText etTime, @NonNull TextInputLayout timeLayout) {
    this.rootView = rootView;
    this.dateLayout = dateLayout;
    this.etDate = etDate;
    this.etTime = etTime;
    this.timeLayout = timeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlreadyRescheduledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlreadyRescheduledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the inflater use parent for the root's layout params, and attaching
    // is left to addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_already_rescheduled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlreadyRescheduledBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labelled block while id still holds that view's id. For
    // example, if et_time is absent, the time_layout lookup never runs and the message names
    // et_time.
    missingId: {
      id = R.id.date_layout;
      TextInputLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.et_date;
      TextInputEditText etDate = ViewBindings.findChildViewById(rootView, id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.et_time;
      TextInputEditText etTime = ViewBindings.findChildViewById(rootView, id);
      if (etTime == null) {
        break missingId;
      }

      id = R.id.time_layout;
      TextInputLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAlreadyRescheduledBinding((LinearLayout) rootView, dateLayout, etDate,
          etTime, timeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
