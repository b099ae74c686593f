/*
 * View binding for the fragment_home_new_opportunities layout, whose FrameLayout root holds two
 * ConstraintLayouts, three TextViews, a tag view, a RecyclerView and an included shimmer layout.
 * The inflate overloads inflate the layout, optionally add it to the parent, and call bind, which
 * resolves all eight children by id in a fixed order. Seven of them become fields directly; the
 * shimmer view is wrapped in its own HomeNewOpportunitiesShimmerBinding. Any missing id ends in
 * one NullPointerException naming the first id not found.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.tag.AngiTag;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class FragmentHomeNewOpportunitiesBinding implements ViewBinding {

    @NonNull
    public final TextView buyMoreLeads;

    @NonNull
    public final ConstraintLayout headerContainer;

    @NonNull
    public final ConstraintLayout newOpportunitiesContainer;

    @NonNull
    public final TextView newOpportunitiesTitle;

    @NonNull
    public final TextView newOpportunitiesViewAllButton;

    @NonNull
    public final AngiTag newTag;

    @NonNull
    public final RecyclerView opportunitiesRecyclerView;

    /**
     * Not a view but the binding of the included shimmer layout, built in bind from the view with
     * id shimmer; the shimmer views are reached through it.
     */
    @NonNull
    public final HomeNewOpportunitiesShimmerBinding shimmer;

    /**
     * Private; ViewBinding callers reach it through getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    private FragmentHomeNewOpportunitiesBinding(@NonNull FrameLayout rootView, @NonNull TextView buyMoreLeads,
                                                @NonNull ConstraintLayout headerContainer,
                                                @NonNull ConstraintLayout newOpportunitiesContainer,
                                                @NonNull TextView newOpportunitiesTitle,
                                                @NonNull TextView newOpportunitiesViewAllButton,
                                                @NonNull AngiTag newTag,
                                                @NonNull RecyclerView opportunitiesRecyclerView,
                                                @NonNull HomeNewOpportunitiesShimmerBinding shimmer) {
        this.rootView = rootView;
        this.buyMoreLeads = buyMoreLeads;
        this.headerContainer = headerContainer;
        this.newOpportunitiesContainer = newOpportunitiesContainer;
        this.newOpportunitiesTitle = newOpportunitiesTitle;
        this.newOpportunitiesViewAllButton = newOpportunitiesViewAllButton;
        this.newTag = newTag;
        this.opportunitiesRecyclerView = opportunitiesRecyclerView;
        this.shimmer = shimmer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeNewOpportunitiesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is neither attached nor given a parent's layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeNewOpportunitiesBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by addView below rather than during inflation, so passing true
        // with a null parent throws on that call.
        View root = inflater.inflate(R.layout.fragment_home_new_opportunities, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeNewOpportunitiesBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id first, so when a check fails the block breaks with id naming
        // that view. With buyMoreLeads and header_container present but newOpportunitiesContainer
        // absent, the message names newOpportunitiesContainer.
        missingId: {
            id = R.id.buyMoreLeads;
            TextView buyMoreLeads = ViewBindings.findChildViewById(rootView, id);
            if (buyMoreLeads != null) {
                id = R.id.header_container;
                ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
                if (headerContainer != null) {
                    id = R.id.newOpportunitiesContainer;
                    ConstraintLayout newOpportunitiesContainer = ViewBindings.findChildViewById(rootView, id);
                    if (newOpportunitiesContainer != null) {
                        id = R.id.new_Opportunities_title;
                        TextView newOpportunitiesTitle = ViewBindings.findChildViewById(rootView, id);
                        if (newOpportunitiesTitle != null) {
                            id = R.id.new_Opportunities_view_all_button;
                            TextView newOpportunitiesViewAllButton = ViewBindings.findChildViewById(rootView, id);
                            if (newOpportunitiesViewAllButton != null) {
                                id = R.id.newTag;
                                // The declared type only narrows the result of findChildViewById;
                                // a view of another class under this id fails with
                                // ClassCastException, not with the missing-view message.
                                AngiTag newTag = ViewBindings.findChildViewById(rootView, id);
                                if (newTag != null) {
                                    id = R.id.opportunities_recycler_view;
                                    RecyclerView opportunitiesRecyclerView = ViewBindings.findChildViewById(rootView, id);
                                    if (opportunitiesRecyclerView != null) {
                                        id = R.id.shimmer;
                                        View shimmer = ViewBindings.findChildViewById(rootView, id);
                                        if (shimmer != null) {
                                            // The shimmer view is handed to the nested binding's
                                            // bind, and that result, not the raw view, is stored;
                                            // if the call throws, no binding of this class is
                                            // returned.
                                            HomeNewOpportunitiesShimmerBinding binding = HomeNewOpportunitiesShimmerBinding.bind(shimmer);
                                            // The root is cast to FrameLayout, so a root of
                                            // another class throws ClassCastException.
                                            return new FragmentHomeNewOpportunitiesBinding((FrameLayout) rootView,
                                                    buyMoreLeads, headerContainer, newOpportunitiesContainer,
                                                    newOpportunitiesTitle, newOpportunitiesViewAllButton, newTag,
                                                    opportunitiesRecyclerView, binding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName turns the numeric id back into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
