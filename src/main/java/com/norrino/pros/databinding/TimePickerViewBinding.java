/*
 * Wraps the time picker layout, holding two RecyclerViews (a header list and the picker list) and
 * a ScrollView. inflate() creates the view and passes it to bind(). bind() finds header_rv,
 * scroll_view and time_picker_rv in that order and throws a NullPointerException naming the first
 * one missing.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class TimePickerViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Both lists are plain RecyclerView references, and the binding sets no adapter or layout
     * manager on them, so callers must supply both before any items can show.
     */
    @NonNull
    public final RecyclerView headerRv;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final RecyclerView timePickerRv;

    private TimePickerViewBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView headerRv, @NonNull ScrollView scrollView, @NonNull RecyclerView timePickerRv) {
        this.rootView = rootView;
        this.headerRv = headerRv;
        this.scrollView = scrollView;
        this.timePickerRv = timePickerRv;
    }

    @NonNull
    public static TimePickerViewBinding bind(@NonNull View view) {
        // id tracks the lookup in progress. If header_rv is found but scroll_view is not, the
        // error names scroll_view, and time_picker_rv is never checked.
        int id = R.id.header_rv;
        RecyclerView headerRv = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (headerRv != null) {
            id = R.id.scroll_view;
            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, id);
            if (scrollView != null) {
                id = R.id.time_picker_rv;
                RecyclerView timePickerRv = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (timePickerRv != null) {
                    // The root cast needs the given view to be a LinearLayout; any other type
                    // throws ClassCastException.
                    return new TimePickerViewBinding((LinearLayout) view, headerRv, scrollView, timePickerRv);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static TimePickerViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static TimePickerViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params during inflation. Whether the view is added
        // depends on attachToParent, and a true value requires a non-null viewGroup.
        View view = layoutInflater.inflate(R.layout.time_picker_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
