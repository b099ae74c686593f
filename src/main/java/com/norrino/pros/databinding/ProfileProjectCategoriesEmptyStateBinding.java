/*
 * Binds the project categories empty state layout, which exposes only its LinearLayout root and no
 * child views. inflate builds the view and hands it to bind, which only checks for null and casts
 * the root.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ProfileProjectCategoriesEmptyStateBinding implements ViewBinding {
    /**
     * The only reference held; there are no child fields to resolve.
     */
    @NonNull
    private final LinearLayout rootView;

    private ProfileProjectCategoriesEmptyStateBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileProjectCategoriesEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileProjectCategoriesEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent provides layout params only; the view is added to it below when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.profile_project_categories_empty_state, parent, false);
        // A null parent here fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileProjectCategoriesEmptyStateBinding bind(@NonNull View rootView) {
        // Explicit runtime check, since the @NonNull annotation alone does not stop a null from
        // being passed; the exception names the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // With no child ids to look up, the cast is the only requirement, and it throws
        // ClassCastException for a non-LinearLayout root.
        return new ProfileProjectCategoriesEmptyStateBinding((LinearLayout) rootView);
    }
}
