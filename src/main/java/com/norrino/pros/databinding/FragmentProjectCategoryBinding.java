/*
 * Binds the project category screen. It combines a search field in its own container, a clear-all
 * text, a category list, a loading indicator, an add-category button in its container, and an
 * empty-search state that is itself a nested binding. inflate builds fragment_project_category and
 * passes the root to bind. bind resolves the eight children one by one and either returns a
 * complete binding rooted at a ConstraintLayout or throws, naming the first id it could not find.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.button.PrimaryButton;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class FragmentProjectCategoryBinding implements ViewBinding {
    @NonNull
    public final PrimaryButton addCategoryButton;
    @NonNull
    public final LinearLayout addCategoryButtonContainer;
    @NonNull
    public final TextView clearAll;
    /**
     * Holds a binding rather than a view, so callers reach the empty state's inner views through
     * it. Its root is the view found under R.id.empty_search.
     */
    @NonNull
    public final ProfileProjectCategoriesEmptyStateBinding emptySearch;
    @NonNull
    public final LinearLayout loadingIndicator;
    @NonNull
    public final RecyclerView projectCategoryList;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final SearchView searchView;
    @NonNull
    public final LinearLayout searchViewContainer;

    private FragmentProjectCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull PrimaryButton addCategoryButton, @NonNull LinearLayout addCategoryButtonContainer, @NonNull TextView clearAll, @NonNull ProfileProjectCategoriesEmptyStateBinding emptySearch, @NonNull LinearLayout loadingIndicator, @NonNull RecyclerView projectCategoryList, @NonNull SearchView searchView, @NonNull LinearLayout searchViewContainer) {
        this.rootView = rootView;
        this.addCategoryButton = addCategoryButton;
        this.addCategoryButtonContainer = addCategoryButtonContainer;
        this.clearAll = clearAll;
        this.emptySearch = emptySearch;
        this.loadingIndicator = loadingIndicator;
        this.projectCategoryList = projectCategoryList;
        this.searchView = searchView;
        this.searchViewContainer = searchViewContainer;
    }

    @NonNull
    public static FragmentProjectCategoryBinding bind(@NonNull View view) {
        // Holds the id of the view being looked up, so a missing one can be reported.
        int id = R.id.addCategoryButton;
        // The ids mix naming styles, with clear_all, empty_search and search_view alongside
        // camelCase ones. Each must match the layout exactly, since a mismatch surfaces as the
        // missing-view exception.
        PrimaryButton primaryButton = (PrimaryButton) ViewBindings.findChildViewById(view, id);
        if (primaryButton != null) {
            id = R.id.addCategoryButtonContainer;
            LinearLayout buttonContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (buttonContainer != null) {
                id = R.id.clear_all;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = R.id.empty_search;
                    View emptySearchView = ViewBindings.findChildViewById(view, id);
                    if (emptySearchView != null) {
                        // The nested binding is built as soon as its root is found, before the
                        // remaining lookups. If that call throws, the exception propagates out of
                        // this method unchanged and the later views are never looked up.
                        ProfileProjectCategoriesEmptyStateBinding bind = ProfileProjectCategoriesEmptyStateBinding.bind(emptySearchView);
                        id = R.id.loadingIndicator;
                        LinearLayout loadingLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (loadingLayout != null) {
                            id = R.id.projectCategoryList;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                            if (recyclerView != null) {
                                id = R.id.search_view;
                                // This is the AppCompat SearchView, so the layout must use that
                                // class. The framework android.widget.SearchView is a different
                                // type and would fail the cast.
                                SearchView searchView = (SearchView) ViewBindings.findChildViewById(view, id);
                                if (searchView != null) {
                                    id = R.id.searchViewContainer;
                                    LinearLayout searchContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (searchContainer != null) {
                                        return new FragmentProjectCategoryBinding((ConstraintLayout) view, primaryButton, buttonContainer, textView, bind, loadingLayout, recyclerView, searchView, searchContainer);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // With eight nested checks, only the first missing id is reported. If both
        // loadingIndicator and search_view are absent, the message names loadingIndicator, because
        // the search lookup is never reached.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentProjectCategoryBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentProjectCategoryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The root is inflated without attaching so it gets the parent's layout params. It is
        // added to the parent only when attachToParent is true, and it is bound after that step
        // either way.
        View inflate = layoutInflater.inflate(R.layout.fragment_project_category, viewGroup, false);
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
