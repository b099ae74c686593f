/*
 * Wraps the business-hours overview layout in a holder with one typed field per view. inflate
 * builds the tree from R.layout.activity_profile_business_hours_overview and passes it to bind.
 * bind finds each required view by ID and hands them to the private constructor. The root must be
 * a FrameLayout, and businessHoursMainContainer here is a separate ConstraintLayout found by ID.
 * Each of the seven day rows is found as a plain View and passed to
 * IncludeProfileBusinessHoursDayOfWeekBinding.bind, so callers reach a day's inner views through
 * that nested binding. A missing view stops bind with an exception naming its ID.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.norrino.pros.R;

public final class ActivityProfileBusinessHoursOverviewBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind stores the view it was given, cast to FrameLayout, and getRoot
   * returns it unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwitchMaterial available247Switch;

  @NonNull
  public final TextView available247TextView;

  @NonNull
  public final TextView businessHoursCurrentHoursTextView;

  @NonNull
  public final Button businessHoursEditHoursButton;

  @NonNull
  public final LinearLayout businessHoursEditHoursButtonContainer;

  @NonNull
  public final Button businessHoursEmptyBottomButton;

  /**
   * The class only holds references: it sets no visibility, text or listeners on this container,
   * the switches or any other view, so all such state is applied by the caller.
   */
  @NonNull
  public final ConstraintLayout businessHoursEmptyContainer;

  @NonNull
  public final TextView businessHoursEmptyTextView;

  /**
   * Day-row fields hold nested bindings rather than views; this class keeps no separate field for
   * the row view itself.
   */
  @NonNull
  public final IncludeProfileBusinessHoursDayOfWeekBinding businessHoursFridayContainer;

  /**
   * Looked up by ID under the root rather than taken from the root itself, unlike the other
   * fields, which all come from lookups or nested binds.
   */
  @NonNull
  public final ConstraintLayout businessHoursMainContainer;

  @NonNull
  public final IncludeProfileBusinessHoursDayOfWeekBinding businessHoursMondayContainer;

  @NonNull
  public final IncludeProfileBusinessHoursDayOfWeekBinding businessHoursSaturdayContainer;

  @NonNull
  public final IncludeProfileBusinessHoursDayOfWeekBinding businessHoursSundayContainer;

  @NonNull
  public final IncludeProfileBusinessHoursDayOfWeekBinding businessHoursThursdayContainer;

  @NonNull
  public final IncludeProfileBusinessHoursDayOfWeekBinding businessHoursTuesdayContainer;

  @NonNull
  public final IncludeProfileBusinessHoursDayOfWeekBinding businessHoursWednesdayContainer;

  @NonNull
  public final SwitchMaterial displayHoursOnProfileSwitch;

  @NonNull
  public final TextView displayHoursOnProfileTextView;

  @NonNull
  public final LinearLayout profileBusinessHoursSummaryDaysContainer;

  /**
   * Private; instances come only from bind. Parameters follow alphabetical ID order, and since
   * several share a type (seven day bindings, several TextViews), a swapped argument in bind would
   * still compile and wire the wrong day.
   */
  private ActivityProfileBusinessHoursOverviewBinding(@NonNull FrameLayout rootView,
      @NonNull SwitchMaterial available247Switch, @NonNull TextView available247TextView,
      @NonNull TextView businessHoursCurrentHoursTextView,
      @NonNull Button businessHoursEditHoursButton,
      @NonNull LinearLayout businessHoursEditHoursButtonContainer,
      @NonNull Button businessHoursEmptyBottomButton,
      @NonNull ConstraintLayout businessHoursEmptyContainer,
      @NonNull TextView businessHoursEmptyTextView,
      @NonNull IncludeProfileBusinessHoursDayOfWeekBinding businessHoursFridayContainer,
      @NonNull ConstraintLayout businessHoursMainContainer,
      @NonNull IncludeProfileBusinessHoursDayOfWeekBinding businessHoursMondayContainer,
      @NonNull IncludeProfileBusinessHoursDayOfWeekBinding businessHoursSaturdayContainer,
      @NonNull IncludeProfileBusinessHoursDayOfWeekBinding businessHoursSundayContainer,
      @NonNull IncludeProfileBusinessHoursDayOfWeekBinding businessHoursThursdayContainer,
      @NonNull IncludeProfileBusinessHoursDayOfWeekBinding businessHoursTuesdayContainer,
      @NonNull IncludeProfileBusinessHoursDayOfWeekBinding businessHoursWednesdayContainer,
      @NonNull SwitchMaterial displayHoursOnProfileSwitch,
      @NonNull TextView displayHoursOnProfileTextView,
      @NonNull LinearLayout profileBusinessHoursSummaryDaysContainer) {
    this.rootView = rootView;
    this.available247Switch = available247Switch;
    this.available247TextView = available247TextView;
    this.businessHoursCurrentHoursTextView = businessHoursCurrentHoursTextView;
    this.businessHoursEditHoursButton = businessHoursEditHoursButton;
    this.businessHoursEditHoursButtonContainer = businessHoursEditHoursButtonContainer;
    this.businessHoursEmptyBottomButton = businessHoursEmptyBottomButton;
    this.businessHoursEmptyContainer = businessHoursEmptyContainer;
    this.businessHoursEmptyTextView = businessHoursEmptyTextView;
    this.businessHoursFridayContainer = businessHoursFridayContainer;
    this.businessHoursMainContainer = businessHoursMainContainer;
    this.businessHoursMondayContainer = businessHoursMondayContainer;
    this.businessHoursSaturdayContainer = businessHoursSaturdayContainer;
    this.businessHoursSundayContainer = businessHoursSundayContainer;
    this.businessHoursThursdayContainer = businessHoursThursdayContainer;
    this.businessHoursTuesdayContainer = businessHoursTuesdayContainer;
    this.businessHoursWednesdayContainer = businessHoursWednesdayContainer;
    this.displayHoursOnProfileSwitch = displayHoursOnProfileSwitch;
    this.displayHoursOnProfileTextView = displayHoursOnProfileTextView;
    this.profileBusinessHoursSummaryDaysContainer = profileBusinessHoursSummaryDaysContainer;
  }

  /**
   * Returns the FrameLayout given to bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; placing getRoot in a hierarchy is left to the
   * caller.
   */
  @NonNull
  public static ActivityProfileBusinessHoursOverviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static ActivityProfileBusinessHoursOverviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's root instead of parent; a
    // given parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_profile_business_hours_overview, parent, false);
    // Added before binding, so if bind throws, the inflated view remains in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout, but the cast happens only in the final constructor call, after
   * all lookups. A root of the wrong type that has every view therefore throws ClassCastException
   * only at the very end.
   */
  @NonNull
  public static ActivityProfileBusinessHoursOverviewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    // Single-exit labeled block: id is set before each search, so after a break it holds the ID
    // that failed. Order is alphabetical by ID; with both available247TextView and
    // displayHoursOnProfileSwitch missing, the message names available247TextView.
    missingId: {
      id = R.id.available247Switch;
      SwitchMaterial available247Switch = ViewBindings.findChildViewById(rootView, id);
      if (available247Switch == null) {
        break missingId;
      }

      id = R.id.available247TextView;
      TextView available247TextView = ViewBindings.findChildViewById(rootView, id);
      if (available247TextView == null) {
        break missingId;
      }

      id = R.id.businessHoursCurrentHoursTextView;
      TextView businessHoursCurrentHoursTextView = ViewBindings.findChildViewById(rootView, id);
      if (businessHoursCurrentHoursTextView == null) {
        break missingId;
      }

      id = R.id.businessHoursEditHoursButton;
      Button businessHoursEditHoursButton = ViewBindings.findChildViewById(rootView, id);
      if (businessHoursEditHoursButton == null) {
        break missingId;
      }

      id = R.id.businessHoursEditHoursButtonContainer;
      LinearLayout businessHoursEditHoursButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (businessHoursEditHoursButtonContainer == null) {
        break missingId;
      }

      id = R.id.businessHoursEmptyBottomButton;
      Button businessHoursEmptyBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (businessHoursEmptyBottomButton == null) {
        break missingId;
      }

      id = R.id.businessHoursEmptyContainer;
      ConstraintLayout businessHoursEmptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (businessHoursEmptyContainer == null) {
        break missingId;
      }

      id = R.id.businessHoursEmptyTextView;
      TextView businessHoursEmptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (businessHoursEmptyTextView == null) {
        break missingId;
      }

      // The row is fetched as a plain View; only its presence is checked here, and the typed
      // access comes from the nested bind below.
      id = R.id.businessHoursFridayContainer;
      View businessHoursFridayContainer = ViewBindings.findChildViewById(rootView, id);
      if (businessHoursFridayContainer == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Any exception it throws is not caught
      // here, so it propagates directly, skips the missing-ID message below, and leaves later
      // views unchecked.
      IncludeProfileBusinessHoursDayOfWeekBinding binding_businessHoursFridayContainer = IncludeProfileBusinessHoursDayOfWeekBinding.bind(businessHoursFridayContainer);

      id = R.id.businessHoursMainContainer;
      ConstraintLayout businessHoursMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (businessHoursMainContainer == null) {
        break missingId;
      }

      // The same find-then-bind pair repeats for each remaining day. id is updated before each
      // find, so a missing Monday row is reported as R.id.businessHoursMondayContainer, not by an
      // ID inside the row.
      id = R.id.businessHoursMondayContainer;
      View businessHoursMondayContainer = ViewBindings.findChildViewById(rootView, id);
      if (businessHoursMondayContainer == null) {
        break missingId;
      }
      IncludeProfileBusinessHoursDayOfWeekBinding binding_businessHoursMondayContainer = IncludeProfileBusinessHoursDayOfWeekBinding.bind(businessHoursMondayContainer);

      id = R.id.businessHoursSaturdayContainer;
      View businessHoursSaturdayContainer = ViewBindings.findChildViewById(rootView, id);
      if (businessHoursSaturdayContainer == null) {
        break missingId;
      }
      IncludeProfileBusinessHoursDayOfWeekBinding binding_businessHoursSaturdayContainer = IncludeProfileBusinessHoursDayOfWeekBinding.bind(businessHoursSaturdayContainer);

      id = R.id.businessHoursSundayContainer;
      View businessHoursSundayContainer = ViewBindings.findChildViewById(rootView, id);
      if (businessHoursSundayContainer == null) {
        break missingId;
      }
      IncludeProfileBusinessHoursDayOfWeekBinding binding_businessHoursSundayContainer = IncludeProfileBusinessHoursDayOfWeekBinding.bind(businessHoursSundayContainer);

      id = R.id.businessHoursThursdayContainer;
      View businessHoursThursdayContainer = ViewBindings.findChildViewById(rootView, id);
      if (businessHoursThursdayContainer == null) {
        break missingId;
      }
      IncludeProfileBusinessHoursDayOfWeekBinding binding_businessHoursThursdayContainer = IncludeProfileBusinessHoursDayOfWeekBinding.bind(businessHoursThursdayContainer);

      id = R.id.businessHoursTuesdayContainer;
      View businessHoursTuesdayContainer = ViewBindings.findChildViewById(rootView, id);
      if (businessHoursTuesdayContainer == null) {
        break missingId;
      }
      IncludeProfileBusinessHoursDayOfWeekBinding binding_businessHoursTuesdayContainer = IncludeProfileBusinessHoursDayOfWeekBinding.bind(businessHoursTuesdayContainer);

      id = R.id.businessHoursWednesdayContainer;
      View businessHoursWednesdayContainer = ViewBindings.findChildViewById(rootView, id);
      if (businessHoursWednesdayContainer == null) {
        break missingId;
      }
      IncludeProfileBusinessHoursDayOfWeekBinding binding_businessHoursWednesdayContainer = IncludeProfileBusinessHoursDayOfWeekBinding.bind(businessHoursWednesdayContainer);

      id = R.id.displayHoursOnProfileSwitch;
      SwitchMaterial displayHoursOnProfileSwitch = ViewBindings.findChildViewById(rootView, id);
      if (displayHoursOnProfileSwitch == null) {
        break missingId;
      }

      id = R.id.displayHoursOnProfileTextView;
      TextView displayHoursOnProfileTextView = ViewBindings.findChildViewById(rootView, id);
      if (displayHoursOnProfileTextView == null) {
        break missingId;
      }

      id = R.id.profileBusinessHoursSummaryDaysContainer;
      LinearLayout profileBusinessHoursSummaryDaysContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileBusinessHoursSummaryDaysContainer == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the constructor receives the nested day
      // bindings, not the raw row views.
      return new ActivityProfileBusinessHoursOverviewBinding((FrameLayout) rootView,
          available247Switch, available247TextView, businessHoursCurrentHoursTextView,
          businessHoursEditHoursButton, businessHoursEditHoursButtonContainer,
          businessHoursEmptyBottomButton, businessHoursEmptyContainer, businessHoursEmptyTextView,
          binding_businessHoursFridayContainer, businessHoursMainContainer,
          binding_businessHoursMondayContainer, binding_businessHoursSaturdayContainer,
          binding_businessHoursSundayContainer, binding_businessHoursThursdayContainer,
          binding_businessHoursTuesdayContainer, binding_businessHoursWednesdayContainer,
          displayHoursOnProfileSwitch, displayHoursOnProfileTextView,
          profileBusinessHoursSummaryDaysContainer);
    }
    // Converts the failing integer ID into its full resource name, so the message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this exception, so it propagates out of bind and out of either inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
