/*
 * Holds typed references to the views of the view_opp_center_empty layout. The layout is a
 * ConstraintLayout holding a LinearLayout container, a title text view, a subtitle text view and a
 * PrimaryButton. inflate creates the layout and passes its root to bind. bind can also be called
 * on a view already in a hierarchy. It looks up each child by id and builds the binding only when
 * all four are found. A missing child ends in a NullPointerException that names its id, so every
 * returned instance has every field set.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belnomex.ui.components.button.PrimaryButton;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ViewOppCenterEmptyBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final LinearLayout emptyContainer;

    /**
     * findChildViewById returns a generic type that is cast on assignment. If the learn_more view
     * in the layout were some other class, this step would fail with a ClassCastException.
     */
    @androidx.annotation.NonNull
    public final PrimaryButton learnMore;

    @androidx.annotation.NonNull
    public final TextView opportunityLeadsEmptyStateSubTitle;

    @androidx.annotation.NonNull
    public final TextView opportunityLeadsEmptyStateTitle;

    private ViewOppCenterEmptyBinding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull LinearLayout emptyContainer, @androidx.annotation.NonNull PrimaryButton learnMore, @androidx.annotation.NonNull TextView opportunityLeadsEmptyStateSubTitle, @androidx.annotation.NonNull TextView opportunityLeadsEmptyStateTitle) {
        this.rootView = rootView;
        this.emptyContainer = emptyContainer;
        this.learnMore = learnMore;
        this.opportunityLeadsEmptyStateSubTitle = opportunityLeadsEmptyStateSubTitle;
        this.opportunityLeadsEmptyStateTitle = opportunityLeadsEmptyStateTitle;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ViewOppCenterEmptyBinding bind(@androidx.annotation.NonNull View rootView) {
        // Example: suppose empty_container and learn_more are found but
        // opportunity_leads_empty_state_sub_title is not. Then id equals
        // R.id.opportunity_leads_empty_state_sub_title at the break, and the title lookup never
        // runs.
        int id;
        missingId: {
            id = R.id.empty_container;
            LinearLayout emptyContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (emptyContainer == null) {
                break missingId;
            }
            id = R.id.learn_more;
            PrimaryButton learnMore = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (learnMore == null) {
                break missingId;
            }
            id = R.id.opportunity_leads_empty_state_sub_title;
            TextView opportunityLeadsEmptyStateSubTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (opportunityLeadsEmptyStateSubTitle == null) {
                break missingId;
            }
            id = R.id.opportunity_leads_empty_state_title;
            TextView opportunityLeadsEmptyStateTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (opportunityLeadsEmptyStateTitle == null) {
                break missingId;
            }
            // The cast requires the layout root to be a ConstraintLayout.
            return new ViewOppCenterEmptyBinding((ConstraintLayout) rootView, emptyContainer, learnMore,
                    opportunityLeadsEmptyStateSubTitle, opportunityLeadsEmptyStateTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static ViewOppCenterEmptyBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Gives a detached view, and the caller must add getRoot() to a container.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ViewOppCenterEmptyBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given, it still supplies the layout params for the root, even though
        // attachToRoot is false. Attaching happens separately below, and only on request.
        View root = inflater.inflate(R.layout.view_opp_center_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
