/*
 * Wraps the business-hours day-picker layout and holds direct references to its header text, seven
 * day-of-week rows, done button and summary container. inflate() builds the view tree from the
 * layout resource, attaches it only if asked, and always passes it to bind(). bind() looks up each
 * required child by id and throws a NullPointerException naming the first id it cannot find. Each
 * day row is wrapped in its own IncludeProfileBusinessHoursDayOfWeekBinding, so callers reach a
 * day's inner views through that nested binding. Every reference is final and set once in the
 * private constructor, so an instance never changes which views it points to.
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

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class BusinessHoursChooseDaysBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot(), which returns it typed as LinearLayout
     * rather than as a plain View.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView businessHoursEditHoursHeaderTextView;

    /**
     * The seven day fields hold nested bindings, not raw views; each one was built from the
     * container view found under that day's id, so its own fields point into that container's
     * subtree.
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
     * Private, so instances come only from bind() after every required view has been found
     * non-null.
     */
    private BusinessHoursChooseDaysBinding(@NonNull LinearLayout rootView, @NonNull TextView businessHoursEditHoursHeaderTextView, @NonNull IncludeProfileBusinessHoursDayOfWeekBinding businessHoursFridayContainer, @NonNull IncludeProfileBusinessHoursDayOfWeekBinding businessHoursMondayContainer, @NonNull IncludeProfileBusinessHoursDayOfWeekBinding businessHoursSaturdayContainer, @NonNull IncludeProfileBusinessHoursDayOfWeekBinding businessHoursSundayContainer, @NonNull IncludeProfileBusinessHoursDayOfWeekBinding businessHoursThursdayContainer, @NonNull IncludeProfileBusinessHoursDayOfWeekBinding businessHoursTuesdayContainer, @NonNull IncludeProfileBusinessHoursDayOfWeekBinding businessHoursWednesdayContainer, @NonNull Button profileBusinessHoursOverviewEditHoursDailyHoursDoneButton, @NonNull LinearLayout profileBusinessHoursSummaryDaysContainer) {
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

    @NonNull
    public static BusinessHoursChooseDaysBinding bind(@NonNull View view) {
        // Declared ahead of the lookup chain because Friday's view is assigned inside the first if
        // condition, together with the header check.
        View fridayView;
        // id is reassigned just before each lookup and never after a failed one. When control
        // falls out of the nested ifs it therefore still holds the id that came back null, and the
        // final throw reports that id.
        int id = R.id.businessHoursEditHoursHeaderTextView;
        TextView businessHoursEditHoursHeaderTextView = (TextView) ViewBindings.findChildViewById(view, id);
        // Lookups run in alphabetical order of the id names, not in week order: header, Friday,
        // Monday, Saturday, Sunday, Thursday, Tuesday, Wednesday, then the done button and the
        // summary container. A missing view is reported only if every view checked before it was
        // found.
        if (businessHoursEditHoursHeaderTextView != null && (fridayView = ViewBindings.findChildViewById(view, (id = R.id.businessHoursFridayContainer))) != null) {
            // Each day container is bound as soon as it is found, so any exception thrown by the
            // nested bind for Friday propagates before Monday is even looked up.
            IncludeProfileBusinessHoursDayOfWeekBinding businessHoursFridayContainer = IncludeProfileBusinessHoursDayOfWeekBinding.bind(fridayView);
            id = R.id.businessHoursMondayContainer;
            View mondayView = ViewBindings.findChildViewById(view, id);
            if (mondayView != null) {
                IncludeProfileBusinessHoursDayOfWeekBinding businessHoursMondayContainer = IncludeProfileBusinessHoursDayOfWeekBinding.bind(mondayView);
                id = R.id.businessHoursSaturdayContainer;
                View saturdayView = ViewBindings.findChildViewById(view, id);
                if (saturdayView != null) {
                    IncludeProfileBusinessHoursDayOfWeekBinding businessHoursSaturdayContainer = IncludeProfileBusinessHoursDayOfWeekBinding.bind(saturdayView);
                    id = R.id.businessHoursSundayContainer;
                    View sundayView = ViewBindings.findChildViewById(view, id);
                    if (sundayView != null) {
                        IncludeProfileBusinessHoursDayOfWeekBinding businessHoursSundayContainer = IncludeProfileBusinessHoursDayOfWeekBinding.bind(sundayView);
                        id = R.id.businessHoursThursdayContainer;
                        View thursdayView = ViewBindings.findChildViewById(view, id);
                        if (thursdayView != null) {
                            IncludeProfileBusinessHoursDayOfWeekBinding businessHoursThursdayContainer = IncludeProfileBusinessHoursDayOfWeekBinding.bind(thursdayView);
                            id = R.id.businessHoursTuesdayContainer;
                            View tuesdayView = ViewBindings.findChildViewById(view, id);
                            if (tuesdayView != null) {
                                IncludeProfileBusinessHoursDayOfWeekBinding businessHoursTuesdayContainer = IncludeProfileBusinessHoursDayOfWeekBinding.bind(tuesdayView);
                                id = R.id.businessHoursWednesdayContainer;
                                View wednesdayView = ViewBindings.findChildViewById(view, id);
                                if (wednesdayView != null) {
                                    IncludeProfileBusinessHoursDayOfWeekBinding businessHoursWednesdayContainer = IncludeProfileBusinessHoursDayOfWeekBinding.bind(wednesdayView);
                                    id = R.id.profileBusinessHoursOverviewEditHoursDailyHoursDoneButton;
                                    Button doneButton = (Button) ViewBindings.findChildViewById(view, id);
                                    if (doneButton != null) {
                                        id = R.id.profileBusinessHoursSummaryDaysContainer;
                                        LinearLayout daysContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                        if (daysContainer != null) {
                                            // The root is cast to LinearLayout, so the view passed
                                            // to bind() must itself be a LinearLayout. Any other
                                            // type throws ClassCastException here, even when every
                                            // child was found.
                                            return new BusinessHoursChooseDaysBinding((LinearLayout) view, businessHoursEditHoursHeaderTextView, businessHoursFridayContainer, businessHoursMondayContainer, businessHoursSaturdayContainer, businessHoursSundayContainer, businessHoursThursdayContainer, businessHoursTuesdayContainer, businessHoursWednesdayContainer, doneButton, daysContainer);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the header and Friday are found but Monday is not, id still equals
        // R.id.businessHoursMondayContainer. The message is then the fixed prefix followed by the
        // full resource name that getResourceName returns for that id, ending in
        // id/businessHoursMondayContainer.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static BusinessHoursChooseDaysBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent. The inflater then has no container to build layout params
        // from, so the root's layout attributes take effect only once the caller adds the view to
        // a container.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static BusinessHoursChooseDaysBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed with attach set to false so the inflater can build layout params
        // from it, while the attaching itself is left to the flag below. A true attachToParent
        // requires a non-null viewGroup.
        View view = layoutInflater.inflate(R.layout.view_profile_business_hours_choose_days_to_edit_page, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        // bind() runs whether or not the view was attached, so a layout that lacks a required id
        // throws after the view may already have been added to the parent.
        return bind(view);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
