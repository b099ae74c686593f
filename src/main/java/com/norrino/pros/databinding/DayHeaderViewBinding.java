/*
 * View binding for the day_header_view layout, whose root must be a FrameLayout holding a
 * LinearLayout and two TextViews. Both inflate overloads inflate the layout, optionally add it to
 * the parent, and hand the root to bind. bind looks up each child by id in a fixed order and
 * either returns a binding holding them or throws naming the first id it could not find.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class DayHeaderViewBinding implements ViewBinding {

    @NonNull
    public final LinearLayout containerHeader;

    @NonNull
    public final TextView tvHeaderDate;

    @NonNull
    public final TextView tvHeaderDay;

    /**
     * Kept private and exposed through getRoot, as the ViewBinding interface requires.
     */
    @NonNull
    private final FrameLayout rootView;

    private DayHeaderViewBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout containerHeader,
                                 @NonNull TextView tvHeaderDate, @NonNull TextView tvHeaderDay) {
        this.rootView = rootView;
        this.containerHeader = containerHeader;
        this.tvHeaderDate = tvHeaderDate;
        this.tvHeaderDay = tvHeaderDay;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DayHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DayHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent still supplies layout parameters while the view stays unattached; attaching
        // is done separately with addView, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.day_header_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DayHeaderViewBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block sends every failed lookup to a single throw. id always holds the last
        // id tried, so for a layout missing tv_header_date the message names that id even though
        // container_header was found.
        missingId: {
            id = R.id.container_header;
            LinearLayout containerHeader = ViewBindings.findChildViewById(rootView, id);
            if (containerHeader != null) {
                id = R.id.tv_header_date;
                TextView tvHeaderDate = ViewBindings.findChildViewById(rootView, id);
                if (tvHeaderDate != null) {
                    id = R.id.tv_header_day;
                    TextView tvHeaderDay = ViewBindings.findChildViewById(rootView, id);
                    if (tvHeaderDay != null) {
                        // The root is cast to FrameLayout, so binding a view of another class
                        // throws ClassCastException.
                        return new DayHeaderViewBinding((FrameLayout) rootView, containerHeader, tvHeaderDate, tvHeaderDay);
                    }
                }
            }
            break missingId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
