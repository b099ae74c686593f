/*
 * Binds the hours-in-day list layout to typed fields: a FrameLayout root holding a divider view
 * and a LinearLayout hours list. Callers either use one of the two inflate overloads, which both
 * end in bind, or pass an already inflated root to bind directly. Either way the result is a fully
 * populated holder, or a NullPointerException that names the missing ID.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class HoursInDayListBinding implements ViewBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout hoursList;
    @NonNull
    private final FrameLayout rootView;
    
    private HoursInDayListBinding(@NonNull final FrameLayout rootView, @NonNull final View divider, @NonNull final LinearLayout hoursList) {
        this.rootView = rootView;
        this.divider = divider;
        this.hoursList = hoursList;
    }
    
    @NonNull
    public static HoursInDayListBinding bind(@NonNull final View view) {
        final int dividerId = R.id.divider;
        final View dividerView = ViewBindings.findChildViewById(view, dividerId);
        if (dividerView != null) {
            final int hoursListId = R.id.hours_list;
            final LinearLayout linearLayout = ViewBindings.findChildViewById(view, hoursListId);
            if (linearLayout != null) {
                return new HoursInDayListBinding((FrameLayout)view, dividerView, linearLayout);
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(hoursListId)));
        }
        else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(dividerId)));
        }
    }
    
    @NonNull
    public static HoursInDayListBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        // Passes a null parent and false, so the root is inflated detached and gets no layout
        // params from a parent.
        return inflate(layoutInflater, null, false);
    }
    
    @NonNull
    public static HoursInDayListBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        // Always inflates with attachToRoot false and attaches by hand afterwards, so the returned
        // view is the inflated root, which bind needs, rather than the parent. When attachToParent
        // is true, viewGroup must be non-null despite its Nullable annotation, or addView throws.
        final View root = layoutInflater.inflate(R.layout.hours_in_day_list_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
