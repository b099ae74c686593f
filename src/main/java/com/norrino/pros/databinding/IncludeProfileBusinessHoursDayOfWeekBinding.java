/*
 * Binds a single day-of-week row of a business-hours profile section and gives typed access to its
 * title, range text and edit button. Inflate creates the row and passes it to bind. bind resolves
 * the three text views in order and throws naming the first absent id, so a returned instance
 * never holds a null field.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class IncludeProfileBusinessHoursDayOfWeekBinding implements ViewBinding {
  /**
   * Top ConstraintLayout of the row, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView businessHoursDayOfWeekEditButton;

  @NonNull
  public final TextView businessHoursDayOfWeekRangeTextView;

  @NonNull
  public final TextView businessHoursDayOfWeekTitleTextView;

  private IncludeProfileBusinessHoursDayOfWeekBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView businessHoursDayOfWeekEditButton,
      @NonNull TextView businessHoursDayOfWeekRangeTextView,
      @NonNull TextView businessHoursDayOfWeekTitleTextView) {
    this.rootView = rootView;
    this.businessHoursDayOfWeekEditButton = businessHoursDayOfWeekEditButton;
    this.businessHoursDayOfWeekRangeTextView = businessHoursDayOfWeekRangeTextView;
    this.businessHoursDayOfWeekTitleTextView = businessHoursDayOfWeekTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeProfileBusinessHoursDayOfWeekBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is detached and gets no parent layout params until it is
    // added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeProfileBusinessHoursDayOfWeekBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the row itself rather than the parent.
    // Attaching, if asked, is done by hand below and requires parent to be non-null.
    View root = inflater.inflate(R.layout.include_profile_business_hours_day_of_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeProfileBusinessHoursDayOfWeekBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // The three lookups run in order, and a null result breaks out of the block with id left at
    // the failing view. For example, id is R.id.businessHoursDayOfWeekRangeTextView when only the
    // edit button is found.
    missingId: {
      id = R.id.businessHoursDayOfWeekEditButton;
      TextView businessHoursDayOfWeekEditButton = ViewBindings.findChildViewById(rootView, id);
      if (businessHoursDayOfWeekEditButton == null) {
        break missingId;
      }

      id = R.id.businessHoursDayOfWeekRangeTextView;
      TextView businessHoursDayOfWeekRangeTextView = ViewBindings.findChildViewById(rootView, id);
      if (businessHoursDayOfWeekRangeTextView == null) {
        break missingId;
      }

      id = R.id.businessHoursDayOfWeekTitleTextView;
      TextView businessHoursDayOfWeekTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (businessHoursDayOfWeekTitleTextView == null) {
        break missingId;
      }

      // The cast means this binding accepts only a row whose root is a ConstraintLayout; any other
      // root type throws ClassCastException.
      return new IncludeProfileBusinessHoursDayOfWeekBinding((ConstraintLayout) rootView,
          businessHoursDayOfWeekEditButton, businessHoursDayOfWeekRangeTextView,
          businessHoursDayOfWeekTitleTextView);
    }
    // getResourceName turns the numeric id into its full package:id/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
