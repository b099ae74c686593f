/*
 * Gives typed access to one day cell: three text views plus the FrameLayout root, which is also
 * exposed as dayView. inflate creates the cell and calls bind. bind finds the current-day,
 * day-number and past-day views by id in that order, then builds the binding. The same root object
 * is reachable through both getRoot and dayView.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class RescheduleDayItemBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView currentDayView;

    @NonNull
    public final TextView dayNumberView;

    /**
     * This is the same object as rootView. Changes made through dayView, such as background or
     * click handling, apply to the whole cell.
     */
    @NonNull
    public final FrameLayout dayView;

    @NonNull
    public final TextView pastDayView;

    private RescheduleDayItemBinding(@NonNull FrameLayout rootView, @NonNull TextView currentDayView,
                                     @NonNull TextView dayNumberView, @NonNull FrameLayout dayView,
                                     @NonNull TextView pastDayView) {
        this.rootView = rootView;
        this.currentDayView = currentDayView;
        this.dayNumberView = dayNumberView;
        this.dayView = dayView;
        this.pastDayView = pastDayView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RescheduleDayItemBinding bind(@NonNull View rootView) {
        // Updated before each id search. The dayView step changes nothing here, so a break always
        // reports a real missing id.
        int id;
        // The searches run current day, then day number, then past day, and the first null stops
        // them. If only past_day_view is missing, its id is the one reported.
        missingId: {
            id = R.id.current_day_view;
            TextView currentDayView = ViewBindings.findChildViewById(rootView, id);
            if (currentDayView == null) {
                break missingId;
            }

            id = R.id.day_number_view;
            TextView dayNumberView = ViewBindings.findChildViewById(rootView, id);
            if (dayNumberView == null) {
                break missingId;
            }

            // The root layout itself serves as the day view.
            FrameLayout dayView = (FrameLayout) rootView;

            // This lookup comes after the root is reused as dayView. A missing past-day view
            // therefore still causes an exception, even though dayView itself cannot be missing.
            id = R.id.past_day_view;
            TextView pastDayView = ViewBindings.findChildViewById(rootView, id);
            if (pastDayView == null) {
                break missingId;
            }

            // The root is passed twice, once as the root and once as dayView, so getRoot() ==
            // dayView always holds for an instance.
            return new RescheduleDayItemBinding((FrameLayout) rootView, currentDayView,
                    dayNumberView, dayView, pastDayView);
        }
        // This is reached only after one of the three lookups fails. The resource name of that id
        // goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RescheduleDayItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RescheduleDayItemBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching returns the cell's own root, which bind
        // needs. addView attaches it only if the caller asks.
        View root = inflater.inflate(R.layout.reschedule_day_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
