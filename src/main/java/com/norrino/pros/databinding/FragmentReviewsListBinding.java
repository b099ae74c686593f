/*
 * Binds the fragment_reviews_list layout. bind finds the error-state view, the recycler view and
 * the toolbar view in that order, wraps the toolbar in a CustomToolbarBinding, and returns a
 * binding whose getRoot is the root cast to LinearLayout. The inflate overloads inflate the layout
 * and call bind.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.EmptyStateView;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class FragmentReviewsListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final EmptyStateView reviewsErrorState;
    @NonNull
    public final RecyclerView reviewsRecyclerView;
    @NonNull
    public final CustomToolbarBinding toolbar;

    private FragmentReviewsListBinding(@NonNull LinearLayout rootView, @NonNull EmptyStateView reviewsErrorState, @NonNull RecyclerView reviewsRecyclerView, @NonNull CustomToolbarBinding toolbar) {
        this.rootView = rootView;
        this.reviewsErrorState = reviewsErrorState;
        this.reviewsRecyclerView = reviewsRecyclerView;
        this.toolbar = toolbar;
    }

    @NonNull
    public static FragmentReviewsListBinding bind(@NonNull View view) {
        // The resource ids are snake_case while the fields are camelCase. A missing view is
        // reported by its resource name, so a layout lacking the recycler view gives a message
        // with the reviews_recycler_view name, and the toolbar is never searched.
        int id = R.id.reviews_error_state;
        EmptyStateView reviewsErrorState = (EmptyStateView) ViewBindings.findChildViewById(view, id);
        if (reviewsErrorState != null) {
            id = R.id.reviews_recycler_view;
            RecyclerView reviewsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (reviewsRecyclerView != null) {
                id = R.id.toolbar;
                View toolbarView = ViewBindings.findChildViewById(view, id);
                if (toolbarView != null) {
                    // CustomToolbarBinding.bind runs on the toolbar view before the constructor,
                    // so any failure inside it escapes from this bind, and the root cast here
                    // throws if the root is not a LinearLayout.
                    return new FragmentReviewsListBinding((LinearLayout) view, reviewsErrorState, reviewsRecyclerView, CustomToolbarBinding.bind(toolbarView));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentReviewsListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentReviewsListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot false keeps the returned view the layout root; viewGroup must be non-null
        // when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.fragment_reviews_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
