/*
 * Binds the fragment_project_details layout, a ConstraintLayout root with eighteen required
 * children, six of them InputTextFieldComponent views and one an included toolbar wrapped in a
 * CustomToolbarBinding. inflate creates the view tree and passes it to bind. bind resolves the
 * children in a fixed order, keeps the last attempted id in one variable, and throws a
 * NullPointerException naming the first missing view, so every field of a returned instance is
 * non-null. The root is held privately and returned by getRoot with its ConstraintLayout type.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.belnomex.ui.components.button.PrimaryButton;
import com.belnomex.ui.components.inputtext.InputTextFieldComponent;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ProjectDetailsBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;
    /**
     * bottomContainer, loadingIndicator and searchContainer are all cast to LinearLayout in bind,
     * so changing any of them to another container type in the layout makes binding fail with
     * ClassCastException.
     */
    @androidx.annotation.NonNull
    public final LinearLayout bottomContainer;
    /**
     * Only the reference is held; no adapter or layout manager is set anywhere in this class, so
     * callers must configure the RecyclerView themselves.
     */
    @androidx.annotation.NonNull
    public final RecyclerView categoryChipRecycler;
    @androidx.annotation.NonNull
    public final TextView costErrorText;
    @androidx.annotation.NonNull
    public final TextView costGuideText;
    /**
     * Like costMinimum and the four project fields, this is an InputTextFieldComponent, and bind
     * casts the found view to that type, so the layout must declare that component or a subclass
     * for this id.
     */
    @androidx.annotation.NonNull
    public final InputTextFieldComponent costMaximum;
    @androidx.annotation.NonNull
    public final InputTextFieldComponent costMinimum;
    /**
     * Typed as PrimaryButton, so the view under create_project must be that component for the cast
     * in bind to pass.
     */
    @androidx.annotation.NonNull
    public final PrimaryButton createProject;
    @androidx.annotation.NonNull
    public final TextView deleteProject;
    /**
     * Found under R.id.loadingIndicator, which is camel case like toastContainer, while most other
     * ids here use underscores; the lookup fails if the layout spells it differently.
     */
    @androidx.annotation.NonNull
    public final LinearLayout loadingIndicator;
    @androidx.annotation.NonNull
    public final InputTextFieldComponent projectDescription;
    @androidx.annotation.NonNull
    public final InputTextFieldComponent projectName;
    @androidx.annotation.NonNull
    public final InputTextFieldComponent projectYear;
    @androidx.annotation.NonNull
    public final InputTextFieldComponent projectZipCode;
    @androidx.annotation.NonNull
    public final LinearLayout searchContainer;
    @androidx.annotation.NonNull
    public final TextView selectedCategories;
    @androidx.annotation.NonNull
    public final TextView selectedCategoriesTitle;
    /**
     * The view at toastContainer must itself be a CoordinatorLayout; it is separate from the
     * ConstraintLayout root.
     */
    @androidx.annotation.NonNull
    public final CoordinatorLayout toastContainer;
    /**
     * A nested binding rather than a view: bind finds the included layout's root by R.id.toolbar
     * and hands it to CustomToolbarBinding.bind, so the toolbar's children are reached through
     * this object.
     */
    @androidx.annotation.NonNull
    public final CustomToolbarBinding toolbar;

    /**
     * Private, so instances come only from bind, after every argument has been checked for null.
     */
    private ProjectDetailsBinding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull LinearLayout bottomContainer, @androidx.annotation.NonNull RecyclerView categoryChipRecycler, @androidx.annotation.NonNull TextView costErrorText, @androidx.annotation.NonNull TextView costGuideText, @androidx.annotation.NonNull InputTextFieldComponent costMaximum, @androidx.annotation.NonNull InputTextFieldComponent costMinimum, @androidx.annotation.NonNull PrimaryButton createProject, @androidx.annotation.NonNull TextView deleteProject, @androidx.annotation.NonNull LinearLayout loadingIndicator, @androidx.annotation.NonNull InputTextFieldComponent projectDescription, @androidx.annotation.NonNull InputTextFieldComponent projectName, @androidx.annotation.NonNull InputTextFieldComponent projectYear, @androidx.annotation.NonNull InputTextFieldComponent projectZipCode, @androidx.annotation.NonNull LinearLayout searchContainer, @androidx.annotation.NonNull TextView selectedCategories, @androidx.annotation.NonNull TextView selectedCategoriesTitle, @androidx.annotation.NonNull CoordinatorLayout toastContainer, @androidx.annotation.NonNull CustomToolbarBinding toolbar) {
        this.rootView = rootView;
        this.bottomContainer = bottomContainer;
        this.categoryChipRecycler = categoryChipRecycler;
        this.costErrorText = costErrorText;
        this.costGuideText = costGuideText;
        this.costMaximum = costMaximum;
        this.costMinimum = costMinimum;
        this.createProject = createProject;
        this.deleteProject = deleteProject;
        this.loadingIndicator = loadingIndicator;
        this.projectDescription = projectDescription;
        this.projectName = projectName;
        this.projectYear = projectYear;
        this.projectZipCode = projectZipCode;
        this.searchContainer = searchContainer;
        this.selectedCategories = selectedCategories;
        this.selectedCategoriesTitle = selectedCategoriesTitle;
        this.toastContainer = toastContainer;
        this.toolbar = toolbar;
    }

    @androidx.annotation.NonNull
    public static ProjectDetailsBinding bind(@androidx.annotation.NonNull View rootView) {
        // The search covers the children beneath rootView, not rootView itself.
        int id = R.id.bottom_container;
        LinearLayout bottomContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (bottomContainer != null) {
            id = R.id.category_chip_recycler;
            RecyclerView categoryChipRecycler = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (categoryChipRecycler != null) {
                id = R.id.cost_error_text;
                TextView costErrorText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (costErrorText != null) {
                    id = R.id.cost_guide_text;
                    TextView costGuideText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (costGuideText != null) {
                        id = R.id.cost_maximum;
                        InputTextFieldComponent costMaximum = (InputTextFieldComponent) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (costMaximum != null) {
                            id = R.id.cost_minimum;
                            InputTextFieldComponent costMinimum = (InputTextFieldComponent) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (costMinimum != null) {
                                id = R.id.create_project;
                                PrimaryButton createProject = (PrimaryButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                if (createProject != null) {
                                    id = R.id.delete_project;
                                    TextView deleteProject = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                    if (deleteProject != null) {
                                        // Example: if bottom_container through delete_project
                                        // (eight views) are found but loadingIndicator is missing,
                                        // id is left at R.id.loadingIndicator and that name
                                        // appears in the exception.
                                        id = R.id.loadingIndicator;
                                        LinearLayout loadingIndicator = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                        if (loadingIndicator != null) {
                                            id = R.id.project_description;
                                            InputTextFieldComponent projectDescription = (InputTextFieldComponent) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                            if (projectDescription != null) {
                                                id = R.id.project_name;
                                                InputTextFieldComponent projectName = (InputTextFieldComponent) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                if (projectName != null) {
                                                    id = R.id.project_year;
                                                    InputTextFieldComponent projectYear = (InputTextFieldComponent) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                    if (projectYear != null) {
                                                        id = R.id.project_zip_code;
                                                        // The fourth InputTextFieldComponent in a row; each
                                                        // of these casts requires that component type at its
                                                        // id.
                                                        InputTextFieldComponent projectZipCode = (InputTextFieldComponent) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                        if (projectZipCode != null) {
                                                            id = R.id.search_container;
                                                            LinearLayout searchContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                            if (searchContainer != null) {
                                                                id = R.id.selected_categories;
                                                                TextView selectedCategories = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                if (selectedCategories != null) {
                                                                    id = R.id.selected_categories_title;
                                                                    TextView selectedCategoriesTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                    if (selectedCategoriesTitle != null) {
                                                                        id = R.id.toastContainer;
                                                                        // A failed lookup here still names toastContainer,
                                                                        // because id was set just before the search.
                                                                        CoordinatorLayout toastContainer = (CoordinatorLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                        if (toastContainer != null) {
                                                                            id = R.id.toolbar;
                                                                            // Fetched as a plain View because only its root is
                                                                            // needed here; its typed children come from
                                                                            // CustomToolbarBinding.bind.
                                                                            View toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                            if (toolbar != null) {
                                                                                // CustomToolbarBinding.bind runs only after all
                                                                                // other children are confirmed, and if it throws, no
                                                                                // ProjectDetailsBinding is created. The cast of
                                                                                // rootView to ConstraintLayout throws
                                                                                // ClassCastException if the layout's top view is
                                                                                // another type.
                                                                                return new ProjectDetailsBinding((ConstraintLayout) rootView, bottomContainer, categoryChipRecycler, costErrorText, costGuideText, costMaximum, costMinimum, createProject, deleteProject, loadingIndicator, projectDescription, projectName, projectYear, projectZipCode, searchContainer, selectedCategories, selectedCategoriesTitle, toastContainer, CustomToolbarBinding.bind(toolbar));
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package-qualified resource name of the failed id, which is
        // clearer in the message than the raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @androidx.annotation.NonNull
    public static ProjectDetailsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the root carries no layout params
        // from a container.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ProjectDetailsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the inflated root, which bind needs; with a non-null
        // parent, that parent still supplies the root's layout params.
        View root = inflater.inflate(R.layout.fragment_project_details, parent, false);
        if (attachToParent) {
            // The root is added before bind runs, so a missing child throws after the view is
            // already in parent; a true attachToParent requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
