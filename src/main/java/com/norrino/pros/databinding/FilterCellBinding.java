/*
 * Holds typed references to the views of the filter_cell_layout row, so callers reach them without
 * repeated lookups. inflate builds the view tree from the layout and hands its root to bind. bind
 * looks up each required child in a fixed order and either returns a fully populated binding or
 * throws, naming the first child it could not find. Every field is set once in the private
 * constructor and never reassigned.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class FilterCellBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Same object as filterRootView, because bind passes the one cast root for both; it stays
     * private and is exposed through getRoot.
     */
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final View filterDivider;

    @androidx.annotation.NonNull
    public final TextView filterExtraTv;

    @androidx.annotation.NonNull
    public final View filterFullbleedDivider;

    @androidx.annotation.NonNull
    public final TextView filterHeaderTv;

    @androidx.annotation.NonNull
    public final LinearLayout filterInfoLayout;

    @androidx.annotation.NonNull
    public final TextView filterNameTv;

    /**
     * Not found by a child lookup: bind fills this from the root view itself, so it is the
     * instance getRoot returns.
     */
    @androidx.annotation.NonNull
    public final ConstraintLayout filterRootView;

    @androidx.annotation.NonNull
    public final ImageView selectedFilterCheck;

    /**
     * Private, so instances come only from bind, which has already rejected every null argument.
     */
    private FilterCellBinding(
            @androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull View filterDivider,
            @androidx.annotation.NonNull TextView filterExtraTv,
            @androidx.annotation.NonNull View filterFullbleedDivider,
            @androidx.annotation.NonNull TextView filterHeaderTv,
            @androidx.annotation.NonNull LinearLayout filterInfoLayout,
            @androidx.annotation.NonNull TextView filterNameTv,
            @androidx.annotation.NonNull ConstraintLayout filterRootView,
            @androidx.annotation.NonNull ImageView selectedFilterCheck
    ) {
        this.rootView = rootView;
        this.filterDivider = filterDivider;
        this.filterExtraTv = filterExtraTv;
        this.filterFullbleedDivider = filterFullbleedDivider;
        this.filterHeaderTv = filterHeaderTv;
        this.filterInfoLayout = filterInfoLayout;
        this.filterNameTv = filterNameTv;
        this.filterRootView = filterRootView;
        this.selectedFilterCheck = selectedFilterCheck;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no container to build layout params from, so the caller
     * must supply them when it adds the root.
     */
    @androidx.annotation.NonNull
    public static FilterCellBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FilterCellBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is never asked to attach. Passing the parent with false still lets it build
        // layout params that fit that parent, and the explicit addView below then attaches using
        // them.
        View root = inflater.inflate(R.layout.filter_cell_layout, parent, false);
        // attachToParent true requires a non-null parent; with null, addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FilterCellBinding bind(@androidx.annotation.NonNull View rootView) {
        // id always holds the resource id of the lookup in progress. When a lookup returns null
        // and control falls out of the nest, the exception can name exactly the missing view.
        int id;
        id = R.id.filter_divider;
        // findChildViewById searches the root's descendants, not the root itself. A null at any
        // step skips all later lookups.
        View filterDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (filterDivider != null) {
            id = R.id.filter_extra_tv;
            TextView filterExtraTv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (filterExtraTv != null) {
                id = R.id.filter_fullbleed_divider;
                View filterFullbleedDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (filterFullbleedDivider != null) {
                    id = R.id.filter_header_tv;
                    TextView filterHeaderTv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (filterHeaderTv != null) {
                        id = R.id.filter_info_layout;
                        LinearLayout filterInfoLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (filterInfoLayout != null) {
                            id = R.id.filter_name_tv;
                            TextView filterNameTv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (filterNameTv != null) {
                                // The root itself serves as the filter root view, so it is cast
                                // instead of searched for. A root that is not a ConstraintLayout
                                // fails here with ClassCastException rather than the message
                                // below.
                                ConstraintLayout filterRootView = (ConstraintLayout) rootView;
                                id = R.id.selected_filter_check;
                                ImageView selectedFilterCheck = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                if (selectedFilterCheck != null) {
                                    return new FilterCellBinding(
                                            (ConstraintLayout) rootView,
                                            filterDivider,
                                            filterExtraTv,
                                            filterFullbleedDivider,
                                            filterHeaderTv,
                                            filterInfoLayout,
                                            filterNameTv,
                                            filterRootView,
                                            selectedFilterCheck
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. For example, if filter_divider and
        // filter_extra_tv are found but filter_fullbleed_divider is not, id still holds
        // R.id.filter_fullbleed_divider. The message then ends with that view's full resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
