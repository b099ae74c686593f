/*
 * Binds the project photos screen under a ConstraintLayout root. Its children are three state
 * containers and a toolbar that are themselves bound layouts, a project RecyclerView, a
 * new-project button in its own container, and a CoordinatorLayout for toasts. Inflating leads to
 * bind, which finds each child by id in a fixed order. For the four nested layouts, bind passes
 * the found view straight to that layout's own bind. The resulting holder exposes the nested
 * holders in place of their container views.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.button.PrimaryButton;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ProfileProjectPhotosBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the nested binding built from the emptyStateContainer view, not the view itself.
     */
    @NonNull
    public final ViewProfileProjectPhotosEmptyStateBinding emptyStateContainer;

    @NonNull
    public final ProfileProjectPhotosErrorStateBinding errorStateContainer;

    @NonNull
    public final ProjectListShimmerViewBinding loadingState;

    @NonNull
    public final PrimaryButton newProjectButton;

    @NonNull
    public final LinearLayout newProjectButtonContainer;

    @NonNull
    public final RecyclerView projectList;

    @NonNull
    public final CoordinatorLayout toastContainer;

    /**
     * Also a nested binding, built from the view with the toolbar id.
     */
    @NonNull
    public final CustomToolbarBinding toolbar;

    private ProfileProjectPhotosBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ViewProfileProjectPhotosEmptyStateBinding emptyStateContainer,
            @NonNull ProfileProjectPhotosErrorStateBinding errorStateContainer,
            @NonNull ProjectListShimmerViewBinding loadingState,
            @NonNull PrimaryButton newProjectButton,
            @NonNull LinearLayout newProjectButtonContainer,
            @NonNull RecyclerView projectList,
            @NonNull CoordinatorLayout toastContainer,
            @NonNull CustomToolbarBinding toolbar
    ) {
        this.rootView = rootView;
        this.emptyStateContainer = emptyStateContainer;
        this.errorStateContainer = errorStateContainer;
        this.loadingState = loadingState;
        this.newProjectButton = newProjectButton;
        this.newProjectButtonContainer = newProjectButtonContainer;
        this.projectList = projectList;
        this.toastContainer = toastContainer;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }


    @NonNull
    public static ProfileProjectPhotosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is handed to the inflater unattached in both cases. When attachToParent is true
     * it must also be non-null, since addView is then called on it.
     */
    @NonNull
    public static ProfileProjectPhotosBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.fragment_profile_project_photos, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileProjectPhotosBinding bind(@NonNull View rootView) {
        // id records this layout's current lookup. The nested bind calls do not update it, so the
        // throw below reports only ids of this layout's own lookups.
        int id;
        missingId:
        {
            id = R.id.emptyStateContainer;
            View emptyStateContainer = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateContainer != null) {
                // Binding the nested layout right away means that if this bind throws,
                // errorStateContainer and all later lookups never run.
                ViewProfileProjectPhotosEmptyStateBinding binding_emptyStateContainer = ViewProfileProjectPhotosEmptyStateBinding.bind(emptyStateContainer);
                id = R.id.errorStateContainer;
                View errorStateContainer = ViewBindings.findChildViewById(rootView, id);
                if (errorStateContainer != null) {
                    // The error state container is handled the same way: it is found as a plain
                    // View, then wrapped before the next lookup.
                    ProfileProjectPhotosErrorStateBinding binding_errorStateContainer = ProfileProjectPhotosErrorStateBinding.bind(errorStateContainer);
                    id = R.id.loadingState;
                    View loadingState = ViewBindings.findChildViewById(rootView, id);
                    if (loadingState != null) {
                        ProjectListShimmerViewBinding binding_loadingState = ProjectListShimmerViewBinding.bind(loadingState);
                        // After the three state containers come the plain views: the button, its
                        // container, the list, then the toast container.
                        id = R.id.newProjectButton;
                        PrimaryButton newProjectButton = (PrimaryButton) ViewBindings.findChildViewById(rootView, id);
                        if (newProjectButton != null) {
                            id = R.id.newProjectButtonContainer;
                            LinearLayout newProjectButtonContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (newProjectButtonContainer != null) {
                                id = R.id.projectList;
                                RecyclerView projectList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                if (projectList != null) {
                                    id = R.id.toastContainer;
                                    CoordinatorLayout toastContainer = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (toastContainer != null) {
                                        id = R.id.toolbar;
                                        // Looked up as a plain View and wrapped by
                                        // CustomToolbarBinding.bind, as with the three state
                                        // containers.
                                        View toolbar = ViewBindings.findChildViewById(rootView, id);
                                        if (toolbar != null) {
                                            CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);
                                            // Passes the nested holders rather than the raw
                                            // container views. The root is cast to
                                            // ConstraintLayout only at this point, after all eight
                                            // lookups succeeded.
                                            return new ProfileProjectPhotosBinding((ConstraintLayout) rootView, binding_emptyStateContainer,
                                                    binding_errorStateContainer, binding_loadingState, newProjectButton,
                                                    newProjectButtonContainer, projectList, toastContainer, binding_toolbar);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when a lookup returned null. For example, a layout without the toolbar id leaves
        // id at R.id.toolbar, and the message carries that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
