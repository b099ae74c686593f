/*
 * Wraps the inflated page layout and holds typed references to its header text, a done button, a
 * summary container and seven per-day sections, each day section kept as its own nested binding
 * rather than a raw view. Either inflate method builds the view tree and hands it to bind, which
 * looks up every required child by id, wraps the day sections, and only then calls the private
 * constructor. Because instances come only from bind, every public field is non-null; a layout
 * lacking any required id makes bind throw rather than return a partial binding.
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

public final class ViewProfileBusinessHoursChooseDaysToEditPageBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts whatever view it receives to LinearLayout, so the
   * layout's top element must be a LinearLayout or bind fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView businessHoursEditHoursHeaderTextView;

  /**
   * Each of the seven day fields holds a nested binding built from the view found under that day's
   * id, so callers reach a day's inner views through it instead of searching again.
   */
  @NonNull
  public final IncludeProfileBusinessHoursDayOfWeekBinding businessHoursFridayContainer;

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
  public final Button profileBusinessHoursOverviewEditHoursDailyHoursDoneButton;

  @NonNull
  public final LinearLayout profileBusinessHoursSummaryDaysContainer;

  /**
   * Private, so the only caller is bind, after all lookups succeeded; the parameters are
   * positional and the seven day bindings share one type, so swapping two of them in bind's call
   * would still compile but mislabel the days.
   */
  private ViewProfileBusinessHoursChooseDaysToEditPageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView businessHoursEditHoursHeaderTextView,
      @NonNull IncludeProfileBusinessHoursDayOfWeekBinding businessHoursFridayContainer,
      @NonNull IncludeProfileBusinessHoursDayOfWeekBinding businessHoursMondayContainer,
      @NonNull IncludeProfileBusinessHoursDayOfWeekBinding businessHoursSaturdayContainer,
      @NonNull IncludeProfileBusinessHoursDayOfWeekBinding businessHoursSundayContainer,
      @NonNull IncludeProfileBusinessHoursDayOfWeekBinding businessHoursThursdayContainer,
      @NonNull IncludeProfileBusinessHoursDayOfWeekBinding businessHoursTuesdayContainer,
      @NonNull IncludeProfileBusinessHoursDayOfWeekBinding businessHoursWednesdayContainer,
      @NonNull Button profileBusinessHoursOverviewEditHoursDailyHoursDoneButton,
      @NonNull LinearLayout profileBusinessHoursSummaryDaysContainer) {
    this.rootView = rootView;
    this.businessHoursEditHoursHeaderTextView = businessHoursEditHoursHeaderTextView;
    this.businessHoursFridayContainer = businessHoursFridayContainer;
    this.businessHoursMondayContainer = businessHoursMondayContainer;
    this.businessHoursSaturdayContainer = businessHoursSaturdayContainer;
    this.businessHoursSundayContainer = businessHoursSundayContainer;
    this.businessHoursThursdayContainer = businessHoursThursdayContainer;
    this.businessHoursTuesdayContainer = businessHoursTuesdayContainer;
    this.businessHoursWednesdayContainer = businessHoursWednesdayContainer;
    this.profileBusinessHoursOverviewEditHoursDailyHoursDoneButton = profileBusinessHoursOverviewEditHoursDailyHoursDoneButton;
    this.profileBusinessHoursSummaryDaysContainer = profileBusinessHoursSummaryDaysContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached; the
   * caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ViewProfileBusinessHoursChooseDaysToEditPageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileBusinessHoursChooseDaysToEditPageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned view is the layout's own root,
    // which bind needs; parent only supplies layout params here, and attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.view_profile_business_hours_choose_days_to_edit_page, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in a fixed order, alphabetical by id name, and stops at the first one absent, so
   * only one missing view is reported per call even if several are absent.
   */
  @NonNull
  public static ViewProfileBusinessHoursChooseDaysToEditPageBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and falling through to
    // the throw below; the block itself always ends in a return, so the throw is reached only
    // through a break.
    missingId: {
      id = R.id.businessHoursEditHoursHeaderTextView;
      TextView businessHoursEditHoursHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (businessHoursEditHoursHeaderTextView == null) {
        break missingId;
      }

      id = R.id.businessHoursFridayContainer;
      View businessHoursFridayContainer = ViewBindings.findChildViewById(rootView, id);
      if (businessHoursFridayContainer == null) {
        break missingId;
      }
      // Wrapped right after its null check, so the nested bind always receives a non-null view;
      // the same find, check and wrap steps repeat for all seven days.
      IncludeProfileBusinessHoursDayOfWeekBinding businessHoursFridayContainerBinding = IncludeProfileBusinessHoursDayOfWeekBinding.bind(businessHoursFridayContainer);

      id = R.id.businessHoursMondayContainer;
      View businessHoursMondayContainer = ViewBindings.findChildViewById(rootView, id);
      if (businessHoursMondayContainer == null) {
        break missingId;
      }
      IncludeProfileBusinessHoursDayOfWeekBinding businessHoursMondayContainerBinding = IncludeProfileBusinessHoursDayOfWeekBinding.bind(businessHoursMondayContainer);

      id = R.id.businessHoursSaturdayContainer;
      View businessHoursSaturdayContainer = ViewBindings.findChildViewById(rootView, id);
      if (businessHoursSaturdayContainer == null) {
        break missingId;
      }
      IncludeProfileBusinessHoursDayOfWeekBinding businessHoursSaturdayContainerBinding = IncludeProfileBusinessHoursDayOfWeekBinding.bind(businessHoursSaturdayContainer);

      id = R.id.businessHoursSundayContainer;
      View businessHoursSundayContainer = ViewBindings.findChildViewById(rootView, id);
      if (businessHoursSundayContainer == null) {
        break missingId;
      }
      IncludeProfileBusinessHoursDayOfWeekBinding businessHoursSundayContainerBinding = IncludeProfileBusinessHoursDayOfWeekBinding.bind(businessHoursSundayContainer);

      id = R.id.businessHoursThursdayContainer;
      View businessHoursThursdayContainer = ViewBindings.findChildViewById(rootView, id);
      if (businessHoursThursdayContainer == null) {
        break missingId;
      }
      IncludeProfileBusinessHoursDayOfWeekBinding businessHoursThursdayContainerBinding = IncludeProfileBusinessHoursDayOfWeekBinding.bind(businessHoursThursdayContainer);

      id = R.id.businessHoursTuesdayContainer;
      View businessHoursTuesdayContainer = ViewBindings.findChildViewById(rootView, id);
      if (businessHoursTuesdayContainer == null) {
        break missingId;
      }
      IncludeProfileBusinessHoursDayOfWeekBinding businessHoursTuesdayContainerBinding = IncludeProfileBusinessHoursDayOfWeekBinding.bind(businessHoursTuesdayContainer);

      id = R.id.businessHoursWednesdayContainer;
      View businessHoursWednesdayContainer = ViewBindings.findChildViewById(rootView, id);
      if (businessHoursWednesdayContainer == null) {
        break missingId;
      }
      IncludeProfileBusinessHoursDayOfWeekBinding businessHoursWednesdayContainerBinding = IncludeProfileBusinessHoursDayOfWeekBinding.bind(businessHoursWednesdayContainer);

      id = R.id.profileBusinessHoursOverviewEditHoursDailyHoursDoneButton;
      Button profileBusinessHoursOverviewEditHoursDailyHoursDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (profileBusinessHoursOverviewEditHoursDailyHoursDoneButton == null) {
        break missingId;
      }

      id = R.id.profileBusinessHoursSummaryDaysContainer;
      LinearLayout profileBusinessHoursSummaryDaysContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileBusinessHoursSummaryDaysContainer == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; rootView itself is never searched for, only
      // cast.
      return new ViewProfileBusinessHoursChooseDaysToEditPageBinding((LinearLayout) rootView,
          businessHoursEditHoursHeaderTextView, businessHoursFridayContainerBinding,
          businessHoursMondayContainerBinding, businessHoursSaturdayContainerBinding,
          businessHoursSundayContainerBinding, businessHoursThursdayContainerBinding,
          businessHoursTuesdayContainerBinding, businessHoursWednesdayContainerBinding,
          profileBusinessHoursOverviewEditHoursDailyHoursDoneButton,
          profileBusinessHoursSummaryDaysContainer);
    }
    // id still holds the lookup that failed, and getResourceName gives its full package:type/entry
    // name, so a missing done button yields a message ending in
    // id/profileBusinessHoursOverviewEditHoursDailyHoursDoneButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
