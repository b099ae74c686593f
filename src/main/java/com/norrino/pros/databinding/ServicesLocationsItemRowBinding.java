/*
 * Binds a list row layout with a RelativeLayout root holding two TextViews and an ImageView. bind
 * resolves the three child IDs in order and throws, naming the ID, on the first that is missing;
 * inflate builds the row from R.layout.services_locations_item_row and routes it through bind.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ServicesLocationsItemRowBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView tvCity;
    /**
     * Declared as ImageView, so bind casts the found view to that class and throws
     * ClassCastException for any other view type.
     */
    @NonNull
    public final ImageView tvEditButton;
    @NonNull
    public final TextView tvSelectedZipCodeCount;

    private ServicesLocationsItemRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCity, @NonNull ImageView tvEditButton, @NonNull TextView tvSelectedZipCodeCount) {
        this.rootView = rootView;
        this.tvCity = tvCity;
        this.tvEditButton = tvEditButton;
        this.tvSelectedZipCodeCount = tvSelectedZipCodeCount;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ServicesLocationsItemRowBinding bind(@NonNull View rootView) {
        String missingId;
        // i is updated before each lookup so the error below names the first missing view. For
        // example, if tv_city is present but tv_edit_button is absent, the message names
        // tv_edit_button and the third lookup never runs.
        int i = R.id.tv_city;
        TextView tvCity = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_city);
        if (tvCity != null) {
            i = R.id.tv_edit_button;
            ImageView tvEditButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.tv_edit_button);
            if (tvEditButton != null) {
                i = R.id.tv_selected_zip_code_count;
                TextView tvSelectedZipCodeCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_selected_zip_code_count);
                if (tvSelectedZipCodeCount != null) {
                    // The root cast to RelativeLayout is made only after every child is found.
                    return new ServicesLocationsItemRowBinding((RelativeLayout) rootView, tvCity, tvEditButton, tvSelectedZipCodeCount);
                }
            }
        }
        // getResourceName gives the package:id/name string for the failing ID held in i.
        missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ServicesLocationsItemRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ServicesLocationsItemRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attach false returns the inflated root itself, and parent is used only for
        // layout params; when attachToParent is true the root is added by hand, so parent must be
        // non-null.
        View root = inflater.inflate(R.layout.services_locations_item_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
