/*
 * Gives typed, direct references to the views of the insights card shimmer placeholder layout, so
 * callers do not repeat id lookups. Either inflate overload builds the layout's view tree and
 * passes its root to bind. bind looks up nine required child views by id and stops at the first
 * one that is absent, throwing a NullPointerException that names it. All fields are assigned once
 * in the private constructor, and getRoot returns the ShimmerLayout under which every lookup
 * searched.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.ShimmerLayout;
import com.google.android.material.card.MaterialCardView;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class HomeSectionInsightsCardVariation2ShimmerBinding implements ViewBinding {
    @NonNull
    private final ShimmerLayout rootView;
    @NonNull
    public final TextView competitorResponseTime;
    @NonNull
    public final TextView competitorSubTitle;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ConstraintLayout footer;
    @NonNull
    public final TextView infoSection;
    @NonNull
    public final MaterialCardView responseTimeCard;
    @NonNull
    public final ConstraintLayout responseTimeTitle;
    @NonNull
    public final TextView spResponseTime;
    @NonNull
    public final TextView spResponseTimeSubTitle;
    /**
     * Private, so instances come only from bind, which passes a view for every parameter only
     * after checking each lookup for null.
     */
    private HomeSectionInsightsCardVariation2ShimmerBinding(@NonNull ShimmerLayout rootView, @NonNull TextView competitorResponseTime, @NonNull TextView competitorSubTitle, @NonNull ConstraintLayout container, @NonNull ConstraintLayout footer, @NonNull TextView infoSection, @NonNull MaterialCardView responseTimeCard, @NonNull ConstraintLayout responseTimeTitle, @NonNull TextView spResponseTime, @NonNull TextView spResponseTimeSubTitle) {
        this.rootView = rootView;
        this.competitorResponseTime = competitorResponseTime;
        this.competitorSubTitle = competitorSubTitle;
        this.container = container;
        this.footer = footer;
        this.infoSection = infoSection;
        this.responseTimeCard = responseTimeCard;
        this.responseTimeTitle = responseTimeTitle;
        this.spResponseTime = spResponseTime;
        this.spResponseTimeSubTitle = spResponseTimeSubTitle;
    }

    @NonNull
    public static HomeSectionInsightsCardVariation2ShimmerBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a lookup fails the nested checks fall
        // through with id still naming that view. For example, if footer is absent, id holds
        // R.id.footer and the message ends with a resource name of the form package:id/footer.
        int id = R.id.competitorResponseTime;
        // findChildViewById returns null if rootView is not a ViewGroup or if no view under its
        // children has this id; the cast assumes the layout declares a TextView here.
        TextView competitorResponseTime = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (competitorResponseTime != null) {
            id = R.id.competitorSubTitle;
            TextView competitorSubTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (competitorSubTitle != null) {
                id = R.id.container;
                ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (container != null) {
                    id = R.id.footer;
                    ConstraintLayout footer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (footer != null) {
                        id = R.id.infoSection;
                        TextView infoSection = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (infoSection != null) {
                            id = R.id.responseTimeCard;
                            MaterialCardView responseTimeCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                            if (responseTimeCard != null) {
                                id = R.id.responseTimeTitle;
                                ConstraintLayout responseTimeTitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                if (responseTimeTitle != null) {
                                    id = R.id.spResponseTime;
                                    TextView spResponseTime = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (spResponseTime != null) {
                                        id = R.id.spResponseTimeSubTitle;
                                        TextView spResponseTimeSubTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (spResponseTimeSubTitle != null) {
                                            // The root itself is cast to ShimmerLayout, so a root
                                            // of any other type throws ClassCastException even
                                            // when every child was found.
                                            return new HomeSectionInsightsCardVariation2ShimmerBinding((ShimmerLayout) rootView, competitorResponseTime, competitorSubTitle, container, footer, infoSection, responseTimeCard, responseTimeTitle, spResponseTime, spResponseTimeSubTitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the remembered id
        // into its package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static HomeSectionInsightsCardVariation2ShimmerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflated root gets no layout params from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeSectionInsightsCardVariation2ShimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so that inflate returns the layout's own root rather
        // than the parent, while the parent is still used to build the root's layout params;
        // attaching is then done separately.
        View root = inflater.inflate(R.layout.home_section_insights_card_variation2_shimmer, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ShimmerLayout getRoot() {
        return rootView;
    }
}
