/*
 * Binds the view_lead_details_bottom_sheet layout, whose views are inflated straight into a parent
 * the caller supplies. The root held here is therefore that parent, not a view of the layout's
 * own. inflate puts the layout's views into the parent and then binds the parent. bind finds three
 * views beneath it: the interaction-blocking view, the content FrameLayout and the expand/collapse
 * ImageView. All three must be present or bind throws, so a returned binding has no null fields.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ViewLeadDetailsBottomSheetBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Typed as a plain View because it is whatever view was bound, such as the parent passed to
     * inflate, not a specific layout class.
     */
    @androidx.annotation.NonNull
    private final View rootView;

    @androidx.annotation.NonNull
    public final View leadDetailsBottomSheetBlockInteraction;

    @androidx.annotation.NonNull
    public final FrameLayout leadDetailsBottomSheetContentContainer;

    @androidx.annotation.NonNull
    public final ImageView leadDetailsBottomSheetExpandCollapse;

    private ViewLeadDetailsBottomSheetBinding(@androidx.annotation.NonNull View rootView, @androidx.annotation.NonNull View leadDetailsBottomSheetBlockInteraction, @androidx.annotation.NonNull FrameLayout leadDetailsBottomSheetContentContainer, @androidx.annotation.NonNull ImageView leadDetailsBottomSheetExpandCollapse) {
        this.rootView = rootView;
        this.leadDetailsBottomSheetBlockInteraction = leadDetailsBottomSheetBlockInteraction;
        this.leadDetailsBottomSheetContentContainer = leadDetailsBottomSheetContentContainer;
        this.leadDetailsBottomSheetExpandCollapse = leadDetailsBottomSheetExpandCollapse;
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ViewLeadDetailsBottomSheetBinding bind(@androidx.annotation.NonNull View rootView) {
        // Each lookup sets id before it searches, so at a break id is the first required child
        // that was not found. When several children are missing, the order of the checks decides
        // which one is reported.
        int id;
        missingId: {
            id = R.id.leadDetailsBottomSheetBlockInteraction;
            View leadDetailsBottomSheetBlockInteraction = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (leadDetailsBottomSheetBlockInteraction == null) {
                break missingId;
            }
            id = R.id.leadDetailsBottomSheetContentContainer;
            FrameLayout leadDetailsBottomSheetContentContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (leadDetailsBottomSheetContentContainer == null) {
                break missingId;
            }
            id = R.id.leadDetailsBottomSheetExpandCollapse;
            ImageView leadDetailsBottomSheetExpandCollapse = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (leadDetailsBottomSheetExpandCollapse == null) {
                break missingId;
            }
            // No cast is applied. The root is kept as given, whatever its type.
            return new ViewLeadDetailsBottomSheetBinding(rootView, leadDetailsBottomSheetBlockInteraction, leadDetailsBottomSheetContentContainer,
                    leadDetailsBottomSheetExpandCollapse);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static ViewLeadDetailsBottomSheetBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.NonNull ViewGroup parent) {
        // This layout has no standalone form here, because its views are added into parent. A null
        // parent is therefore rejected up front, with a message that names the argument.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate adds the inflated views to parent, so the required children are
        // then found by searching parent itself, and the return value is not needed.
        inflater.inflate(R.layout.view_lead_details_bottom_sheet, parent);
        return bind(parent);
    }
}
