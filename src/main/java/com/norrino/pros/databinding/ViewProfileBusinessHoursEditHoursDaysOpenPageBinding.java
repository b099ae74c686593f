/*
 * Gives typed access to the days-open page: a header text, seven day toggles and a next button.
 * Either inflate overload builds the view tree and passes it to bind, and callers may also call
 * bind on a tree inflated elsewhere. bind resolves every child once, and the private constructor
 * runs only after all of them are found. As a result, every public field of a returned binding is
 * non-null and fixed. getRoot hands back the LinearLayout that the layout's top element must be.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

/**
 * An instance exists only through bind, so a binding is never partly filled and holds no state
 * beyond these view references.
 */
public final class ViewProfileBusinessHoursEditHoursDaysOpenPageBinding implements ViewBinding {
  /**
   * The top of the inflated tree is kept private and exposed through getRoot, which the
   * ViewBinding interface declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView businessHoursEditHoursDaysOpenHeaderTextView;

  /**
   * The seven days are separate fields rather than a collection, so code that reads which days are
   * open must query each toggle's checked state on its own.
   */
  @NonNull
  public final ToggleButton profileBusinessHoursEditHoursDaysOpenFridayButton;

  @NonNull
  public final ToggleButton profileBusinessHoursEditHoursDaysOpenMondayButton;

  @NonNull
  public final Button profileBusinessHoursEditHoursDaysOpenNextButton;

  @NonNull
  public final ToggleButton profileBusinessHoursEditHoursDaysOpenSaturdayButton;

  @NonNull
  public final ToggleButton profileBusinessHoursEditHoursDaysOpenSundayButton;

  @NonNull
  public final ToggleButton profileBusinessHoursEditHoursDaysOpenThursdayButton;

  @NonNull
  public final ToggleButton profileBusinessHoursEditHoursDaysOpenTuesdayButton;

  @NonNull
  public final ToggleButton profileBusinessHoursEditHoursDaysOpenWednesdayButton;

  private ViewProfileBusinessHoursEditHoursDaysOpenPageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView businessHoursEditHoursDaysOpenHeaderTextView,
      @NonNull ToggleButton profileBusinessHoursEditHoursDaysOpenFridayButton,
      @NonNull ToggleButton profileBusinessHoursEditHoursDaysOpenMondayButton,
      @NonNull Button profileBusinessHoursEditHoursDaysOpenNextButton,
      @NonNull ToggleButton profileBusinessHoursEditHoursDaysOpenSaturdayButton,
      @NonNull ToggleButton profileBusinessHoursEditHoursDaysOpenSundayButton,
      @NonNull ToggleButton profileBusinessHoursEditHoursDaysOpenThursdayButton,
      @NonNull ToggleButton profileBusinessHoursEditHoursDaysOpenTuesdayButton,
      @NonNull ToggleButton profileBusinessHoursEditHoursDaysOpenWednesdayButton) {
    this.rootView = rootView;
    this.businessHoursEditHoursDaysOpenHeaderTextView = businessHoursEditHoursDaysOpenHeaderTextView;
    this.profileBusinessHoursEditHoursDaysOpenFridayButton = profileBusinessHoursEditHoursDaysOpenFridayButton;
    this.profileBusinessHoursEditHoursDaysOpenMondayButton = profileBusinessHoursEditHoursDaysOpenMondayButton;
    this.profileBusinessHoursEditHoursDaysOpenNextButton = profileBusinessHoursEditHoursDaysOpenNextButton;
    this.profileBusinessHoursEditHoursDaysOpenSaturdayButton = profileBusinessHoursEditHoursDaysOpenSaturdayButton;
    this.profileBusinessHoursEditHoursDaysOpenSundayButton = profileBusinessHoursEditHoursDaysOpenSundayButton;
    this.profileBusinessHoursEditHoursDaysOpenThursdayButton = profileBusinessHoursEditHoursDaysOpenThursdayButton;
    this.profileBusinessHoursEditHoursDaysOpenTuesdayButton = profileBusinessHoursEditHoursDaysOpenTuesdayButton;
    this.profileBusinessHoursEditHoursDaysOpenWednesdayButton = profileBusinessHoursEditHoursDaysOpenWednesdayButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to resolve the root's XML layout_ params against, so
   * the root comes back detached and without them.
   */
  @NonNull
  public static ViewProfileBusinessHoursEditHoursDaysOpenPageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater only so the root gets layout params from it, but attachToRoot is
   * always false. Attaching is done by addView below, so the binding's root is the inflated layout
   * and not parent.
   */
  @NonNull
  public static ViewProfileBusinessHoursEditHoursDaysOpenPageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_profile_business_hours_edit_hours_days_open_page, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing, the exception is thrown while the view is
    // already inside parent.
    return bind(root);
  }

  /**
   * Lookups run in field-name order, not weekday order: Friday, then Monday, then Next and so on.
   * When several children are missing, the one earliest in that order is named.
   */
  @NonNull
  public static ViewProfileBusinessHoursEditHoursDaysOpenPageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // The labeled block lets any failed lookup skip the return and fall through to the throw
    // below. At that point, id still holds the ID that came back null.
    missingId: {
      id = R.id.businessHoursEditHoursDaysOpenHeaderTextView;
      // findChildViewById searches under rootView and yields null, rather than throwing, when no
      // view carries the ID.
      TextView businessHoursEditHoursDaysOpenHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (businessHoursEditHoursDaysOpenHeaderTextView == null) {
        break missingId;
      }

      id = R.id.profileBusinessHoursEditHoursDaysOpenFridayButton;
      ToggleButton profileBusinessHoursEditHoursDaysOpenFridayButton = ViewBindings.findChildViewById(rootView, id);
      if (profileBusinessHoursEditHoursDaysOpenFridayButton == null) {
        break missingId;
      }

      id = R.id.profileBusinessHoursEditHoursDaysOpenMondayButton;
      ToggleButton profileBusinessHoursEditHoursDaysOpenMondayButton = ViewBindings.findChildViewById(rootView, id);
      if (profileBusinessHoursEditHoursDaysOpenMondayButton == null) {
        break missingId;
      }

      id = R.id.profileBusinessHoursEditHoursDaysOpenNextButton;
      Button profileBusinessHoursEditHoursDaysOpenNextButton = ViewBindings.findChildViewById(rootView, id);
      if (profileBusinessHoursEditHoursDaysOpenNextButton == null) {
        break missingId;
      }

      id = R.id.profileBusinessHoursEditHoursDaysOpenSaturdayButton;
      ToggleButton profileBusinessHoursEditHoursDaysOpenSaturdayButton = ViewBindings.findChildViewById(rootView, id);
      if (profileBusinessHoursEditHoursDaysOpenSaturdayButton == null) {
        break missingId;
      }

      id = R.id.profileBusinessHoursEditHoursDaysOpenSundayButton;
      ToggleButton profileBusinessHoursEditHoursDaysOpenSundayButton = ViewBindings.findChildViewById(rootView, id);
      if (profileBusinessHoursEditHoursDaysOpenSundayButton == null) {
        break missingId;
      }

      id = R.id.profileBusinessHoursEditHoursDaysOpenThursdayButton;
      ToggleButton profileBusinessHoursEditHoursDaysOpenThursdayButton = ViewBindings.findChildViewById(rootView, id);
      if (profileBusinessHoursEditHoursDaysOpenThursdayButton == null) {
        break missingId;
      }

      id = R.id.profileBusinessHoursEditHoursDaysOpenTuesdayButton;
      ToggleButton profileBusinessHoursEditHoursDaysOpenTuesdayButton = ViewBindings.findChildViewById(rootView, id);
      if (profileBusinessHoursEditHoursDaysOpenTuesdayButton == null) {
        break missingId;
      }

      id = R.id.profileBusinessHoursEditHoursDaysOpenWednesdayButton;
      ToggleButton profileBusinessHoursEditHoursDaysOpenWednesdayButton = ViewBindings.findChildViewById(rootView, id);
      if (profileBusinessHoursEditHoursDaysOpenWednesdayButton == null) {
        break missingId;
      }

      // The cast runs only after all nine lookups succeed. A root of another type therefore throws
      // ClassCastException here, not the missing-view message.
      return new ViewProfileBusinessHoursEditHoursDaysOpenPageBinding((LinearLayout) rootView,
          businessHoursEditHoursDaysOpenHeaderTextView, profileBusinessHoursEditHoursDaysOpenFridayButton,
          profileBusinessHoursEditHoursDaysOpenMondayButton, profileBusinessHoursEditHoursDaysOpenNextButton,
          profileBusinessHoursEditHoursDaysOpenSaturdayButton, profileBusinessHoursEditHoursDaysOpenSundayButton,
          profileBusinessHoursEditHoursDaysOpenThursdayButton, profileBusinessHoursEditHoursDaysOpenTuesdayButton,
          profileBusinessHoursEditHoursDaysOpenWednesdayButton);
    }
    // Example: if the Monday toggle is absent, id equals
    // R.id.profileBusinessHoursEditHoursDaysOpenMondayButton. The message then ends with
    // id/profileBusinessHoursEditHoursDaysOpenMondayButton.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null is what lets callers rely on the @NonNull result of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
