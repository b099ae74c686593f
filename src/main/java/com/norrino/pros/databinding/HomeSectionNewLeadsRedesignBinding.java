/*
 * Inflates the new-leads section layout and hands callers typed, non-null references to its
 * container, title, view-all button, horizontal scroll list and shimmer views. Both inflate
 * overloads end in bind, which resolves each required id in a fixed order and throws on the first
 * one that is absent. Only a fully resolved set reaches the private constructor. The view with id
 * shimmer_layout is wrapped by its own binding class rather than kept as a plain View.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class HomeSectionNewLeadsRedesignBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot. The cast in bind guarantees it is a
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout newLeadsContainer;

    @NonNull
    public final LinearLayout newLeadsList;

    @NonNull
    public final HorizontalScrollView newLeadsScrollview;

    @NonNull
    public final TextView newLeadsTitle;

    @NonNull
    public final TextView newLeadsViewAllButton;

    @NonNull
    public final LinearLayout shimmerContainer;

    /**
     * Holds the nested binding made from the shimmer_layout view, not the View itself.
     */
    @NonNull
    public final HomeSectionNewLeadsShimmerBinding shimmerLayout;

    private HomeSectionNewLeadsRedesignBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout newLeadsContainer,
            @NonNull LinearLayout newLeadsList,
            @NonNull HorizontalScrollView newLeadsScrollview,
            @NonNull TextView newLeadsTitle,
            @NonNull TextView newLeadsViewAllButton,
            @NonNull LinearLayout shimmerContainer,
            @NonNull HomeSectionNewLeadsShimmerBinding shimmerLayout) {
        this.rootView = rootView;
        this.newLeadsContainer = newLeadsContainer;
        this.newLeadsList = newLeadsList;
        this.newLeadsScrollview = newLeadsScrollview;
        this.newLeadsTitle = newLeadsTitle;
        this.newLeadsViewAllButton = newLeadsViewAllButton;
        this.shimmerContainer = shimmerContainer;
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeSectionNewLeadsRedesignBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes have nothing to resolve against, and the
        // caller must attach the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeSectionNewLeadsRedesignBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach set to false lets parent supply layout params for the root,
        // while attaching is left to the step below.
        View root = inflater.inflate(R.layout.home_section_new_leads_redesign, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeSectionNewLeadsRedesignBinding bind(@NonNull View rootView) {
        // Each id is kept before its lookup so a missing view can be named in the exception.
        int id;
        // A break at the first null lookup leaves this block and falls through to the exception
        // code. Success returns from inside the block.
        missingId: {
            id = R.id.newLeadsContainer;
            // Lookups stop at the first miss. If both new_leads_title and
            // new_leads_view_all_button are absent, only new_leads_title is reported.
            ConstraintLayout newLeadsContainer = ViewBindings.findChildViewById(rootView, id);
            if (newLeadsContainer == null) {
                break missingId;
            }

            id = R.id.new_leads_list;
            LinearLayout newLeadsList = ViewBindings.findChildViewById(rootView, id);
            if (newLeadsList == null) {
                break missingId;
            }

            id = R.id.new_leads_scrollview;
            HorizontalScrollView newLeadsScrollview = ViewBindings.findChildViewById(rootView, id);
            if (newLeadsScrollview == null) {
                break missingId;
            }

            id = R.id.new_leads_title;
            TextView newLeadsTitle = ViewBindings.findChildViewById(rootView, id);
            if (newLeadsTitle == null) {
                break missingId;
            }

            id = R.id.new_leads_view_all_button;
            TextView newLeadsViewAllButton = ViewBindings.findChildViewById(rootView, id);
            if (newLeadsViewAllButton == null) {
                break missingId;
            }

            id = R.id.shimmer_container;
            LinearLayout shimmerContainer = ViewBindings.findChildViewById(rootView, id);
            if (shimmerContainer == null) {
                break missingId;
            }

            id = R.id.shimmer_layout;
            View shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }
            // Runs only after the shimmer_layout view itself was found, so the nested bind always
            // receives a non-null view.
            HomeSectionNewLeadsShimmerBinding binding_shimmerLayout = HomeSectionNewLeadsShimmerBinding.bind(shimmerLayout);

            // Requires the bound root to be a ConstraintLayout. Any other root type throws
            // ClassCastException here, after every lookup has passed.
            return new HomeSectionNewLeadsRedesignBinding((ConstraintLayout) rootView, newLeadsContainer,
                    newLeadsList, newLeadsScrollview, newLeadsTitle, newLeadsViewAllButton,
                    shimmerContainer, binding_shimmerLayout);
        }
        // getResourceName gives the id in package:type/entry form. An absent new_leads_list, for
        // example, is reported with a name ending in id/new_leads_list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
