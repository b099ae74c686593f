/*
 * Inflates the category rating row and exposes its rating text, star rating bar and title under a
 * LinearLayout root. The inflate overloads create the root, optionally add it to a parent, and
 * pass it to bind. Bind resolves the three ids in order, and only a complete set reaches the
 * private constructor. The rating bar is a custom component type, so its lookup also checks the
 * view's class.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.StarRatingBar;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ViewCategoryRatingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView categoryRating;

    /**
     * Typed as StarRatingBar, so the view with this id must be an instance of that class, not just
     * any view.
     */
    @NonNull
    public final StarRatingBar categoryRatingBar;

    @NonNull
    public final TextView categoryRatingTitle;

    private ViewCategoryRatingBinding(@NonNull LinearLayout rootView,
            @NonNull TextView categoryRating,
            @NonNull StarRatingBar categoryRatingBar,
            @NonNull TextView categoryRatingTitle) {
        this.rootView = rootView;
        this.categoryRating = categoryRating;
        this.categoryRatingBar = categoryRatingBar;
        this.categoryRatingTitle = categoryRatingTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCategoryRatingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCategoryRatingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses parent only for layout params during inflation, and attachment is handled
        // separately.
        View root = inflater.inflate(R.layout.view_category_rating, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCategoryRatingBinding bind(@NonNull View rootView) {
        // Each id is kept before its lookup so a missing view can be named in the exception.
        int id;
        missingId: {
            // Checked first, so it is the id reported when several of the three views are missing.
            id = R.id.category_rating;
            TextView categoryRating = ViewBindings.findChildViewById(rootView, id);
            if (categoryRating == null) {
                break missingId;
            }

            id = R.id.category_rating_bar;
            // findChildViewById is generic, and assigning its result here casts it to
            // StarRatingBar. A view of another class with this id throws ClassCastException rather
            // than the missing-view exception.
            StarRatingBar categoryRatingBar = ViewBindings.findChildViewById(rootView, id);
            if (categoryRatingBar == null) {
                break missingId;
            }

            id = R.id.category_rating_title;
            TextView categoryRatingTitle = ViewBindings.findChildViewById(rootView, id);
            if (categoryRatingTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to pass.
            return new ViewCategoryRatingBinding((LinearLayout) rootView, categoryRating,
                    categoryRatingBar, categoryRatingTitle);
        }
        // getResourceName yields package:type/entry form. A missing category_rating_title, for
        // example, gives a name ending in id/category_rating_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
