/*
 * Turns the project_card layout into a binding whose root is a MaterialCardView holding ten
 * required child views, including the image area, loading indicator, chip list and text fields.
 * inflate builds the card from the layout and passes the root to bind. bind searches for the ten
 * children in a fixed order. It returns a fully populated binding only when all ten are found.
 * Otherwise it throws a NullPointerException naming the first missing id, so a layout that drops
 * or renames any of them fails as soon as the card is bound.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.AngiCircularProgressIndicator;
import com.google.android.material.card.MaterialCardView;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ProjectCardBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final ImageView deleteProject;

    @NonNull
    public final LinearLayout descriptionContainer;

    /**
     * Found under image_container. The projectImage, projectImageCount and loadingIndicator fields
     * are looked up separately by their own ids, not through this container.
     */
    @NonNull
    public final ConstraintLayout imageContainer;

    @NonNull
    public final AngiCircularProgressIndicator loadingIndicator;

    /**
     * A RecyclerView found under project_chips. The binding only locates it and sets no adapter or
     * layout manager.
     */
    @NonNull
    public final RecyclerView projectChips;

    @NonNull
    public final TextView projectDate;

    @NonNull
    public final TextView projectHeading;

    @NonNull
    public final ImageView projectImage;

    @NonNull
    public final TextView projectImageCount;

    private ProjectCardBinding(@NonNull MaterialCardView rootView, @NonNull LinearLayout content,
            @NonNull ImageView deleteProject, @NonNull LinearLayout descriptionContainer,
            @NonNull ConstraintLayout imageContainer, @NonNull AngiCircularProgressIndicator loadingIndicator,
            @NonNull RecyclerView projectChips, @NonNull TextView projectDate,
            @NonNull TextView projectHeading, @NonNull ImageView projectImage,
            @NonNull TextView projectImageCount) {
        this.rootView = rootView;
        this.content = content;
        this.deleteProject = deleteProject;
        this.descriptionContainer = descriptionContainer;
        this.imageContainer = imageContainer;
        this.loadingIndicator = loadingIndicator;
        this.projectChips = projectChips;
        this.projectDate = projectDate;
        this.projectHeading = projectHeading;
        this.projectImage = projectImage;
        this.projectImageCount = projectImageCount;
    }

    @NonNull
    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ProjectCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProjectCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only. Attaching is a separate step so that bind
        // sees the same root either way.
        View root = inflater.inflate(R.layout.project_card, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here, before
            // bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProjectCardBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Lookups run top to bottom and stop at the first null. If both content and
            // project_date are absent, only content is reported.
            id = R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.delete_project;
            ImageView deleteProject = ViewBindings.findChildViewById(rootView, id);
            if (deleteProject == null) {
                break missingId;
            }

            id = R.id.description_container;
            LinearLayout descriptionContainer = ViewBindings.findChildViewById(rootView, id);
            if (descriptionContainer == null) {
                break missingId;
            }

            id = R.id.image_container;
            ConstraintLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
            if (imageContainer == null) {
                break missingId;
            }

            id = R.id.loading_indicator;
            // The lookup's return type is inferred from the variable, so if the view under
            // loading_indicator has another type, this assignment throws ClassCastException rather
            // than taking the missing-view path.
            AngiCircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }

            id = R.id.project_chips;
            RecyclerView projectChips = ViewBindings.findChildViewById(rootView, id);
            if (projectChips == null) {
                break missingId;
            }

            id = R.id.project_date;
            TextView projectDate = ViewBindings.findChildViewById(rootView, id);
            if (projectDate == null) {
                break missingId;
            }

            id = R.id.project_heading;
            TextView projectHeading = ViewBindings.findChildViewById(rootView, id);
            if (projectHeading == null) {
                break missingId;
            }

            id = R.id.project_image;
            ImageView projectImage = ViewBindings.findChildViewById(rootView, id);
            if (projectImage == null) {
                break missingId;
            }

            id = R.id.project_image_count;
            TextView projectImageCount = ViewBindings.findChildViewById(rootView, id);
            if (projectImageCount == null) {
                break missingId;
            }

            // The root must be a MaterialCardView, or this cast throws ClassCastException even
            // though every child was found.
            return new ProjectCardBinding((MaterialCardView) rootView, content, deleteProject,
                    descriptionContainer, imageContainer, loadingIndicator, projectChips,
                    projectDate, projectHeading, projectImage, projectImageCount);
        }
        // If only project_image_count is absent, the nine earlier lookups succeed, id ends as
        // R.id.project_image_count, and the message carries that full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
