/*
 * Binds the response time screen: a ConstraintLayout root with two guidelines, a loading
 * indicator, a recycler view, several text views for titles, info, a see-more link and an action,
 * a LinearLayout around the info, and two nested bindings for a help toggle and a top bar. bind
 * checks twelve ids in a fixed order and builds the object only when all resolve; the two nested
 * subtrees are bound by passing their found roots to those classes' bind methods. The inflate
 * overloads inflate the layout detached, optionally attach it, then call bind.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ResponseTimeBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final Guideline guidelineStart;

    /**
     * Nested binding over the help_view subtree, built by passing that subtree's root to
     * HelpToggleViewBinding.bind.
     */
    @NonNull
    public final HelpToggleViewBinding helpView;

    @NonNull
    public final TextView improveActionView;

    @NonNull
    public final ProgressBar loadingIndicator;

    /**
     * bind sets neither an adapter nor a layout manager on this list; it only captures the
     * reference.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView responseTimeInsightInfo;

    @NonNull
    public final LinearLayout responseTimeInsightInfoContainer;

    @NonNull
    public final TextView responseTimeInsightInfoSeeMore;

    @NonNull
    public final TextView responseTimeTitle;

    /**
     * Nested binding over the top_bar_view subtree, built the same way as helpView but later in
     * the lookup order.
     */
    @NonNull
    public final ResponseTimeTopBarBinding topBarView;

    @NonNull
    public final TextView waysToImproveTitle;

    private ResponseTimeBinding(@NonNull ConstraintLayout constraintLayout,
            @NonNull Guideline guideline,
            @NonNull Guideline guideline2,
            @NonNull HelpToggleViewBinding helpToggleViewBinding,
            @NonNull TextView textView,
            @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView textView2,
            @NonNull LinearLayout linearLayout,
            @NonNull TextView textView3,
            @NonNull TextView textView4,
            @NonNull ResponseTimeTopBarBinding responseTimeTopBarBinding,
            @NonNull TextView textView5) {
        this.rootView = constraintLayout;
        this.guidelineEnd = guideline;
        this.guidelineStart = guideline2;
        this.helpView = helpToggleViewBinding;
        this.improveActionView = textView;
        this.loadingIndicator = progressBar;
        this.recyclerView = recyclerView;
        this.responseTimeInsightInfo = textView2;
        this.responseTimeInsightInfoContainer = linearLayout;
        this.responseTimeInsightInfoSeeMore = textView3;
        this.responseTimeTitle = textView4;
        this.topBarView = responseTimeTopBarBinding;
        this.waysToImproveTitle = textView5;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ResponseTimeBinding bind(@NonNull View view) {
        // Both subtree roots are assigned inside if conditions and used only on the paths where
        // those assignments ran.
        View helpViewRoot;
        View topBarViewRoot;
        int id = R.id.guideline_end;
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, id);
        if (guideline != null) {
            id = R.id.guideline_start;
            Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, id);
            // With &&, id becomes help_view only after guideline_start is found, so a missing
            // guideline_start is reported by its own id.
            if (guideline2 != null && (helpViewRoot = ViewBindings.findChildViewById(view, (id = R.id.help_view))) != null) {
                // The help subtree is bound in the middle of the sequence; the lookups that follow
                // still search the outer view, not the help subtree.
                HelpToggleViewBinding bind = HelpToggleViewBinding.bind(helpViewRoot);
                id = R.id.improve_action_view;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = R.id.loading_indicator;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                    if (progressBar != null) {
                        id = R.id.recyclerView;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                        if (recyclerView != null) {
                            id = R.id.response_time_insight_info;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView2 != null) {
                                id = R.id.response_time_insight_info_container;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (linearLayout != null) {
                                    id = R.id.response_time_insight_info_see_more;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView3 != null) {
                                        id = R.id.response_time_title;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                        // Same short-circuit as above: id moves to top_bar_view
                                        // only after response_time_title is found, keeping the
                                        // reported id accurate.
                                        if (textView4 != null && (topBarViewRoot = ViewBindings.findChildViewById(view, (id = R.id.top_bar_view))) != null) {
                                            // The top bar binding is created before
                                            // ways_to_improve_title is checked, so it is discarded
                                            // if that last lookup fails.
                                            ResponseTimeTopBarBinding bind2 = ResponseTimeTopBarBinding.bind(topBarViewRoot);
                                            id = R.id.ways_to_improve_title;
                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (textView5 != null) {
                                                // The root is cast to ConstraintLayout only after
                                                // all twelve lookups succeed; a root of another type
                                                // throws ClassCastException here.
                                                return new ResponseTimeBinding((ConstraintLayout) view, guideline, guideline2, bind, textView, progressBar, recyclerView, textView2, linearLayout, textView3, textView4, bind2, textView5);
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
        // Example: if loading_indicator is missing, id holds R.id.loading_indicator and the
        // message ends with that id's resource name; later missing ids are not reported.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ResponseTimeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ResponseTimeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so the inflater hands back the screen root itself, which bind must
        // receive.
        View inflate = layoutInflater.inflate(R.layout.fragment_response_time, viewGroup, false);
        // A true flag needs a non-null viewGroup; otherwise addView throws NullPointerException.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
