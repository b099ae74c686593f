/*
 * Binds the view_app_review_bar layout, which is inflated straight into a caller-supplied parent,
 * so the parent itself becomes the binding's root. inflate adds the layout's views to parent and
 * then hands parent to bind. bind looks up the two buttons and the text view by ID under it.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

/**
 * A view binding for the App Review Bar View.
 */
public final class ViewAppReviewBarBinding implements ViewBinding {

    /**
     * The root is typed as plain View because it is whatever parent or view the caller supplies,
     * not a view created from the layout.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final Button reviewBarNegative;
    @NonNull
    public final Button reviewBarPositive;
    @NonNull
    public final TextView reviewBarText;

    private ViewAppReviewBarBinding(@NonNull View rootView, @NonNull Button reviewBarNegative, @NonNull Button reviewBarPositive, @NonNull TextView reviewBarText) {
        this.rootView = rootView;
        this.reviewBarNegative = reviewBarNegative;
        this.reviewBarPositive = reviewBarPositive;
        this.reviewBarText = reviewBarText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAppReviewBarBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent is rejected up front with a NullPointerException naming it, since parent
        // is both the attach target and the root passed to bind.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent because parent is non-null, and its return
        // value is unused since bind searches parent directly.
        inflater.inflate(R.layout.view_app_review_bar, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewAppReviewBarBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.review_bar_negative;
            Button reviewBarNegative = ViewBindings.findChildViewById(rootView, id);
            if (reviewBarNegative == null) {
                break missingId;
            }

            id = R.id.review_bar_positive;
            Button reviewBarPositive = ViewBindings.findChildViewById(rootView, id);
            if (reviewBarPositive == null) {
                break missingId;
            }

            id = R.id.review_bar_text;
            TextView reviewBarText = ViewBindings.findChildViewById(rootView, id);
            if (reviewBarText == null) {
                break missingId;
            }

            return new ViewAppReviewBarBinding(rootView, reviewBarNegative, reviewBarPositive,
                    reviewBarText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
