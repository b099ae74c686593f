/*
 * Holds typed references to the views of a response time insights card: two response time texts
 * with subtitles, a footer, an info section, a period label, the card, its title, a details link
 * and a nested shimmer binding. bind walks the required ids in a fixed order and builds the object
 * only when every one resolves; the shimmer subtree is bound by handing its root to the nested
 * binding class's bind. Both inflate overloads inflate the card layout and end in the same bind
 * call, so every entry point applies the same checks.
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

import com.google.android.material.card.MaterialCardView;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class HomeSectionInsightsCardVariation2Binding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView competitorResponseTime;

    @NonNull
    public final TextView competitorSubTitle;

    /**
     * Not looked up by id; bind fills it with the root view, so container and getRoot() return the
     * same object.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ConstraintLayout footer;

    @NonNull
    public final TextView infoSection;

    @NonNull
    public final TextView lastDays;

    @NonNull
    public final MaterialCardView responseTimeCard;

    @NonNull
    public final TextView responseTimeTitle;

    /**
     * A binding over the shimmer subtree rather than a single view; the placeholder views are
     * reached through its own fields.
     */
    @NonNull
    public final HomeSectionInsightsCardVariation2ShimmerBinding shimmerLayout;

    @NonNull
    public final TextView spResponseTime;

    @NonNull
    public final TextView spResponseTimeSubTitle;

    @NonNull
    public final TextView viewDetails;

    private HomeSectionInsightsCardVariation2Binding(@NonNull ConstraintLayout constraintLayout,
            @NonNull TextView textView,
            @NonNull TextView textView2,
            @NonNull ConstraintLayout constraintLayout2,
            @NonNull ConstraintLayout constraintLayout3,
            @NonNull TextView textView3,
            @NonNull TextView textView4,
            @NonNull MaterialCardView materialCardView,
            @NonNull TextView textView5,
            @NonNull HomeSectionInsightsCardVariation2ShimmerBinding homeSectionInsightsCardVariation2ShimmerBinding,
            @NonNull TextView textView6,
            @NonNull TextView textView7,
            @NonNull TextView textView8) {
        this.rootView = constraintLayout;
        this.competitorResponseTime = textView;
        this.competitorSubTitle = textView2;
        this.container = constraintLayout2;
        this.footer = constraintLayout3;
        this.infoSection = textView3;
        this.lastDays = textView4;
        this.responseTimeCard = materialCardView;
        this.responseTimeTitle = textView5;
        this.shimmerLayout = homeSectionInsightsCardVariation2ShimmerBinding;
        this.spResponseTime = textView6;
        this.spResponseTimeSubTitle = textView7;
        this.viewDetails = textView8;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static HomeSectionInsightsCardVariation2Binding bind(@NonNull View view) {
        // Assigned inside the if condition that also checks responseTimeTitle, and read only on
        // the path where that assignment ran.
        View shimmerRoot;
        int id = R.id.competitorResponseTime;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.competitorSubTitle;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView2 != null) {
                // The root view doubles as the "container" view
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                // The root was already cast to ConstraintLayout just above, so a root of another
                // type fails with ClassCastException right after the first two lookups, before
                // footer is searched.
                id = R.id.footer;
                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                if (constraintLayout2 != null) {
                    id = R.id.infoSection;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView3 != null) {
                        id = R.id.last_days;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView4 != null) {
                            id = R.id.responseTimeCard;
                            MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(view, id);
                            if (materialCardView != null) {
                                id = R.id.responseTimeTitle;
                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, id);
                                // The && short-circuits, so id switches to shimmer_layout only
                                // after responseTimeTitle was found; if the title is missing, the
                                // throw still reports responseTimeTitle rather than the shimmer
                                // id.
                                if (textView5 != null && (shimmerRoot = ViewBindings.findChildViewById(view, (id = R.id.shimmer_layout))) != null) {
                                    // The found shimmer root is passed to the nested class's bind,
                                    // and its result becomes the shimmerLayout field; the lookups
                                    // after this point still search the outer card view.
                                    HomeSectionInsightsCardVariation2ShimmerBinding bind = HomeSectionInsightsCardVariation2ShimmerBinding.bind(shimmerRoot);
                                    id = R.id.spResponseTime;
                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView6 != null) {
                                        id = R.id.spResponseTimeSubTitle;
                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (textView7 != null) {
                                            id = R.id.view_details;
                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (textView8 != null) {
                                                // constraintLayout is passed twice, once as rootView
                                                // and once as container, so both fields alias one
                                                // view.
                                                return new HomeSectionInsightsCardVariation2Binding(constraintLayout, textView, textView2, constraintLayout, constraintLayout2, textView3, textView4, materialCardView, textView5, bind, textView6, textView7, textView8);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id names the last lookup attempted; for example, a card with every view except
        // view_details reports view_details here, and a card missing both footer and view_details
        // reports only footer.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static HomeSectionInsightsCardVariation2Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static HomeSectionInsightsCardVariation2Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the card root that bind
        // expects; attaching happens separately below.
        View inflate = layoutInflater.inflate(R.layout.home_section_insights_card_variation2, viewGroup, false);
        // When true, viewGroup must be non-null, otherwise addView throws NullPointerException.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
