/*
 * Binds the fragment_filter_and_sort_leads layout, whose LinearLayout root holds a toolbar and a
 * RecyclerView. Both inflate paths end in bind, which finds the two views by id and wraps the
 * toolbar view in its own CustomToolbarBinding. bind throws naming the first id it cannot find.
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

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class FilterAndSortLeadsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested binding rather than a raw view, so callers reach the toolbar's children through
     * this object.
     */
    @NonNull
    public final CustomToolbarBinding mainToolbar;

    @NonNull
    public final RecyclerView recyclerView;

    private FilterAndSortLeadsBinding(@NonNull LinearLayout rootView, @NonNull CustomToolbarBinding mainToolbar,
                                      @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.mainToolbar = mainToolbar;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilterAndSortLeadsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilterAndSortLeadsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_filter_and_sort_leads, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilterAndSortLeadsBinding bind(@NonNull View root) {
        int id;
        missingId: {
            id = R.id.main_toolbar;
            View mainToolbar = ViewBindings.findChildViewById(root, id);
            if (mainToolbar == null) {
                break missingId;
            }
            // Delegates to CustomToolbarBinding.bind with the found toolbar view as its root; if a
            // view inside the toolbar is missing, that nested bind throws with its own id, before
            // recycler_view is ever checked.
            CustomToolbarBinding binding_mainToolbar = CustomToolbarBinding.bind(mainToolbar);

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout here, so a different root type fails with
            // ClassCastException only after both lookups have succeeded.
            return new FilterAndSortLeadsBinding((LinearLayout) root, binding_mainToolbar, recyclerView);
        }
        // Reports whichever id was last assigned, either main_toolbar or recycler_view, as a full
        // resource name.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
