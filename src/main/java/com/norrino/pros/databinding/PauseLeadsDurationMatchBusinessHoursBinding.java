package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

/**
 * A view binding for <code>view_pause_leads_duration_match_business_hours.xml</code> layout file
 */
@Instrumented
public final class PauseLeadsDurationMatchBusinessHoursBinding implements ViewBinding {

    /**
     * The root view of this binding.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The <code>android.widget.LinearLayout</code> with ID <code>durations_container</code>
     */
    @NonNull
    public final LinearLayout durationsContainer;

    /**
     * The <code>android.widget.LinearLayout</code> with ID <code>loading_indicator</code>
     */
    @NonNull
    public final LinearLayout loadingIndicator;

    /**
     * The <code>android.widget.TextView</code> with ID <code>pause_leads_how_long_description</code>
     */
    @NonNull
    public final TextView pauseLeadsHowLongDescription;

    /**
     * The <code>android.widget.TextView</code> with ID <code>pause_leads_how_long_header</code>
     */
    @NonNull
    public final TextView pauseLeadsHowLongHeader;

    /**
     * The <code>androidx.constraintlayout.widget.ConstraintLayout</code> with ID <code>pause_leads_how_long_header_container</code>
     */
    @NonNull
    public final ConstraintLayout pauseLeadsHowLongHeaderContainer;

    /**
     * The binding of the included layout with ID <code>toolbar</code>
     *
     * @see com.norrino.pros.databinding.CustomToolbarBinding
     */
    @NonNull
    public final CustomToolbarBinding toolbar;

    /**
     * Private; bind supplies all six parts after checking each, so none is null. toolbar holds a
     * nested binding, not a view, and its root view is toolbar.getRoot().
     */
    private PauseLeadsDurationMatchBusinessHoursBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LinearLayout durationsContainer,
            @NonNull LinearLayout loadingIndicator,
            @NonNull TextView pauseLeadsHowLongDescription,
            @NonNull TextView pauseLeadsHowLongHeader,
            @NonNull ConstraintLayout pauseLeadsHowLongHeaderContainer,
            @NonNull CustomToolbarBinding toolbar
    ) {
        this.rootView = rootView;

        this.durationsContainer = durationsContainer;
        this.loadingIndicator = loadingIndicator;
        this.pauseLeadsHowLongDescription = pauseLeadsHowLongDescription;
        this.pauseLeadsHowLongHeader = pauseLeadsHowLongHeader;
        this.pauseLeadsHowLongHeaderContainer = pauseLeadsHowLongHeaderContainer;
        this.toolbar = toolbar;
    }

    /**
     * The root view of this binding.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate a new <code>PauseLeadsDurationMatchBusinessHoursBinding</code> instance from the <code>view_pause_leads_duration_match_business_hours.xml</code> layout file.
     *
     * @param inflater The LayoutInflater used to inflate the binding layout
     */
    @NonNull
    public static PauseLeadsDurationMatchBusinessHoursBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new <code>PauseLeadsDurationMatchBusinessHoursBinding</code> instance from the <code>view_pause_leads_duration_match_business_hours.xml</code> layout file.
     *
     * @param inflater The LayoutInflater used to inflate the binding layout
     * @param parent An optional parent to be used for the inflated hierarchy
     * @param attachToParent set to <code>true</code> if the inflated layout should be attached to the <code>parent</code> <code>ViewGroup</code>
     */
    @NonNull
    public static PauseLeadsDurationMatchBusinessHoursBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot stays false, so the returned view is the layout root. parent, if any, only
        // provides layout parameters.
        View root = inflater.inflate(R.layout.pause_leads_duration_match_business_hours, parent, false);
        // A true value requires a non-null parent. The root joins parent before bind, so a bind
        // failure leaves it attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return PauseLeadsDurationMatchBusinessHoursBinding.bind(root);
    }

    /**
     * Bind a <code>view_pause_leads_duration_match_business_hours.xml</code> layout file to a set of UI views and generate a binding.
     *
     * @param rootView the root view containing the given layout file to bind to
     */
    @NonNull
    public static PauseLeadsDurationMatchBusinessHoursBinding bind(@NonNull View rootView) {
        String missingId;

        // Lookups run in field order and stop at the first absent ID, which alone is named in the
        // exception. Each searches below rootView only, so the ConstraintLayout root can never
        // satisfy pause_leads_how_long_header_container.
        int id = R.id.durations_container;
        LinearLayout durationsContainer = ViewBindings.findChildViewById(rootView, id);
        if (durationsContainer == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // loading_indicator must be a LinearLayout. Another type at this ID throws
        // ClassCastException here.
        id = R.id.loading_indicator;
        LinearLayout loadingIndicator = ViewBindings.findChildViewById(rootView, id);
        if (loadingIndicator == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.pause_leads_how_long_description;
        TextView pauseLeadsHowLongDescription = ViewBindings.findChildViewById(rootView, id);
        if (pauseLeadsHowLongDescription == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.pause_leads_how_long_header;
        TextView pauseLeadsHowLongHeader = ViewBindings.findChildViewById(rootView, id);
        if (pauseLeadsHowLongHeader == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.pause_leads_how_long_header_container;
        ConstraintLayout pauseLeadsHowLongHeaderContainer = ViewBindings.findChildViewById(rootView, id);
        if (pauseLeadsHowLongHeaderContainer == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // For an included layout this is the ID set on the include tag, so the view found is the
        // included layout's root.
        id = R.id.toolbar;
        View toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Binding the included layout checks its own required views. Any exception it throws ends
        // this bind as well.
        CustomToolbarBinding toolbarBinding = CustomToolbarBinding.bind(toolbar);

        // The cast to ConstraintLayout runs last, after every lookup and the nested bind.
        return new PauseLeadsDurationMatchBusinessHoursBinding(
                ((ConstraintLayout) rootView),
                durationsContainer,
                loadingIndicator,
                pauseLeadsHowLongDescription,
                pauseLeadsHowLongHeader,
                pauseLeadsHowLongHeaderContainer,
                toolbarBinding
        );
    }
}
