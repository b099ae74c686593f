/*
 * Binds the recommendations section: a ConstraintLayout root with a title, a see-all TextView, a
 * RecyclerView, a ShimmerLayout and an included dismissed-state layout held as a nested binding.
 * bind finds the five children in a fixed order and throws for the first one missing; inflate
 * creates the layout and passes it to bind. The fields only hold references, so showing or hiding
 * the shimmer, the list or the dismissed state is left to callers.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.ShimmerLayout;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class HomeSectionRecommendationsBinding implements ViewBinding {
    @NonNull
    public final HomeRecommendationsDismissedStateBinding dismissState;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView seeAllButton;
    @NonNull
    public final ShimmerLayout shimmerLayout;
    @NonNull
    public final TextView title;

    private HomeSectionRecommendationsBinding(@NonNull ConstraintLayout constraintLayout, @NonNull HomeRecommendationsDismissedStateBinding homeRecommendationsDismissedStateBinding, @NonNull RecyclerView recyclerView, @NonNull TextView textView, @NonNull ShimmerLayout shimmerLayout, @NonNull TextView titleView) {
        this.rootView = constraintLayout;
        this.dismissState = homeRecommendationsDismissedStateBinding;
        this.recyclerView = recyclerView;
        this.seeAllButton = textView;
        this.shimmerLayout = shimmerLayout;
        this.title = titleView;
    }

    @NonNull
    public static HomeSectionRecommendationsBinding bind(@NonNull View view) {
        // The dismissed-state view is checked first and bound at once into
        // HomeRecommendationsDismissedStateBinding. A problem inside that nested layout therefore
        // surfaces before the recycler, see-all, shimmer and title lookups run.
        int id = R.id.dismiss_state;
        View dismissStateView = ViewBindings.findChildViewById(view, id);
        if (dismissStateView != null) {
            HomeRecommendationsDismissedStateBinding bind = HomeRecommendationsDismissedStateBinding.bind(dismissStateView);
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                // seeAllButton is cast to TextView, so any view with that ID must be a TextView or
                // a subclass, or the cast throws ClassCastException.
                id = R.id.seeAllButton;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = R.id.shimmer_layout;
                    ShimmerLayout shimmerLayout = (ShimmerLayout) ViewBindings.findChildViewById(view, id);
                    if (shimmerLayout != null) {
                        id = R.id.title;
                        TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (titleView != null) {
                            // All five lookups have passed at this point; the root must be a
                            // ConstraintLayout for the cast to succeed.
                            return new HomeSectionRecommendationsBinding((ConstraintLayout) view, bind, recyclerView, textView, shimmerLayout, titleView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static HomeSectionRecommendationsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static HomeSectionRecommendationsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent supplies layout params only. The root is added to viewGroup below when
        // attachToParent is true, which then requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.home_section_recommendations, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
