package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

/**
 * A view binding for <code>view_lead_details_bottom_sheet_next_steps_collapsed.xml</code> layout file
 */
@Instrumented
public final class LeadDetailsBottomSheetNextStepsCollapsedBinding implements ViewBinding {

    /**
     * The root view of this binding.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The <code>android.widget.TextView</code> with ID <code>leadDetailsBottomSheetNextStepsCollapsedTitle</code>
     */
    @NonNull
    public final TextView leadDetailsBottomSheetNextStepsCollapsedTitle;

    /**
     * Private; reached only through bind after the title has been found, so the field is never
     * null. The layout file carries a view_ prefix that the class name lacks.
     */
    private LeadDetailsBottomSheetNextStepsCollapsedBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView leadDetailsBottomSheetNextStepsCollapsedTitle
    ) {
        this.rootView = rootView;

        this.leadDetailsBottomSheetNextStepsCollapsedTitle = leadDetailsBottomSheetNextStepsCollapsedTitle;
    }

    /**
     * The root view of this binding.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate a new <code>LeadDetailsBottomSheetNextStepsCollapsedBinding</code> instance from the <code>view_lead_details_bottom_sheet_next_steps_collapsed.xml</code> layout file.
     *
     * @param inflater The LayoutInflater used to inflate the binding layout
     */
    @NonNull
    public static LeadDetailsBottomSheetNextStepsCollapsedBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new <code>LeadDetailsBottomSheetNextStepsCollapsedBinding</code> instance from the <code>view_lead_details_bottom_sheet_next_steps_collapsed.xml</code> layout file.
     *
     * @param inflater The LayoutInflater used to inflate the binding layout
     * @param parent An optional parent to be used for the inflated hierarchy
     * @param attachToParent set to <code>true</code> if the inflated layout should be attached to the <code>parent</code> <code>ViewGroup</code>
     */
    @NonNull
    public static LeadDetailsBottomSheetNextStepsCollapsedBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated without attaching, so the returned view is this layout's root, not parent.
        // parent still shapes the root's layout parameters.
        View root = inflater.inflate(R.layout.view_lead_details_bottom_sheet_next_steps_collapsed, parent, false);
        // A true value needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return LeadDetailsBottomSheetNextStepsCollapsedBinding.bind(root);
    }

    /**
     * Bind a <code>view_lead_details_bottom_sheet_next_steps_collapsed.xml</code> layout file to a set of UI views and generate a binding.
     *
     * @param rootView the root view containing the given layout file to bind to
     */
    @NonNull
    public static LeadDetailsBottomSheetNextStepsCollapsedBinding bind(@NonNull View rootView) {
        String missingId;

        // The ID is already camelCase in the layout, so the field and the ID share one spelling.
        // Renaming the ID in the XML renames the field.
        int id = R.id.leadDetailsBottomSheetNextStepsCollapsedTitle;
        TextView leadDetailsBottomSheetNextStepsCollapsedTitle = ViewBindings.findChildViewById(rootView, id);
        if (leadDetailsBottomSheetNextStepsCollapsedTitle == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a LinearLayout. The title is found only among its descendants, never as
        // the root itself.
        return new LeadDetailsBottomSheetNextStepsCollapsedBinding(
                ((LinearLayout) rootView),
                leadDetailsBottomSheetNextStepsCollapsedTitle
        );
    }
}
