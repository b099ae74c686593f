/*
 * Wraps the services_locations_footer_row layout so callers reach its divider and its two text
 * views through typed fields instead of repeated lookups. There are two ways to get an instance.
 * You can call inflate, which inflates the layout and passes the new root to bind. Or you can call
 * bind directly on a view tree that already exists. bind finds every child before the constructor
 * runs, so a built instance never holds a null view.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ServicesLocationsFooterRowBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final View divider1;

    @androidx.annotation.NonNull
    public final TextView helpContentTextView;

    @androidx.annotation.NonNull
    public final TextView helpLabelTextView;

    /**
     * Private, so bind is the only way to build one, and bind has already confirmed that all three
     * views exist.
     */
    private ServicesLocationsFooterRowBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull View divider1, @androidx.annotation.NonNull TextView helpContentTextView, @androidx.annotation.NonNull TextView helpLabelTextView) {
        this.rootView = rootView;
        this.divider1 = divider1;
        this.helpContentTextView = helpContentTextView;
        this.helpLabelTextView = helpLabelTextView;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ServicesLocationsFooterRowBinding bind(@androidx.annotation.NonNull View rootView) {
        // id holds the resource id being searched right now. When a lookup fails, the labeled
        // block is left with id still set, so the error below names the view that was missing.
        int id;
        missingId: {
            id = R.id.divider_1;
            View divider1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }
            id = R.id.helpContentTextView;
            TextView helpContentTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (helpContentTextView == null) {
                break missingId;
            }
            id = R.id.helpLabelTextView;
            TextView helpLabelTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (helpLabelTextView == null) {
                break missingId;
            }
            // The cast assumes the layout's root is a LinearLayout. Binding a root of any other
            // type fails here with a ClassCastException, not the missing-view error.
            return new ServicesLocationsFooterRowBinding((LinearLayout) rootView, divider1, helpContentTextView,
                    helpLabelTextView);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static ServicesLocationsFooterRowBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // With no parent, the root element's layout params are not resolved against any container,
        // and the caller must add getRoot() somewhere itself.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ServicesLocationsFooterRowBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so root is the inflated layout itself and not the
        // parent, which is what bind needs. If attachToParent is true while parent is null,
        // addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.services_locations_footer_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
