/*
 * Binds the lead board's empty-state layout: a ConstraintLayout root holding a LinearLayout
 * container, title and subtitle TextViews, and a PrimaryButton. Inflation creates the view tree
 * from R.layout.leads_lead_board_empty_view and hands it to bind. bind looks up the four children
 * by ID and builds no binding unless every one is present.
 */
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

import com.belnomex.ui.components.button.PrimaryButton;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class LeadBoardEmptyViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout emptyContainer;
    @NonNull
    public final TextView leadBoardEmptyStateSubTitle;
    @NonNull
    public final TextView leadBoardEmptyStateTitle;
    /**
     * Exposed only through getRoot, while the four public fields are views found beneath it.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final PrimaryButton turnOnPush;

    private LeadBoardEmptyViewBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout emptyContainer, @NonNull TextView leadBoardEmptyStateSubTitle, @NonNull TextView leadBoardEmptyStateTitle, @NonNull PrimaryButton turnOnPush) {
        this.rootView = rootView;
        this.emptyContainer = emptyContainer;
        this.leadBoardEmptyStateSubTitle = leadBoardEmptyStateSubTitle;
        this.leadBoardEmptyStateTitle = leadBoardEmptyStateTitle;
        this.turnOnPush = turnOnPush;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LeadBoardEmptyViewBinding bind(@NonNull View rootView) {
        // id always holds the ID being looked up, so when a lookup returns null the exception
        // below names that view. For example, if empty_container is found but
        // lead_board_empty_state_sub_title is not, the chain stops at the second check and the
        // message reports the subtitle ID.
        int id = R.id.empty_container;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (linearLayout != null) {
            id = R.id.lead_board_empty_state_sub_title;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView != null) {
                id = R.id.lead_board_empty_state_title;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textView2 != null) {
                    id = R.id.turn_on_push;
                    PrimaryButton primaryButton = (PrimaryButton) ViewBindings.findChildViewById(rootView, id);
                    if (primaryButton != null) {
                        // The root is cast only after all four lookups succeed. A root that is not
                        // a ConstraintLayout therefore fails with ClassCastException here rather
                        // than with the missing-view error.
                        return new LeadBoardEmptyViewBinding((ConstraintLayout) rootView, linearLayout, textView, textView2, primaryButton);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static LeadBoardEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LeadBoardEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the parent, if given, still supplies layout params. Attaching is
        // left to addView, which throws NullPointerException when attachToParent is true and
        // parent is null.
        View root = inflater.inflate(R.layout.leads_lead_board_empty_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
