/*
 * Binds the photo picker error overlay: a ConstraintLayout root with delete and retry image
 * buttons, a retry card and a horizontal guideline. inflate builds the tree and bind looks up the
 * four children in order, throwing a NullPointerException naming the first id not found. The
 * private constructor stores them once, and getRoot returns the ConstraintLayout that every lookup
 * searched beneath.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class PhotoPickerErrorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView deleteBtn;
    /**
     * The Guideline is bound like any other child, so a layout without it fails bind even though
     * it draws nothing.
     */
    @NonNull
    public final Guideline halfHorizGuideline;
    @NonNull
    public final ImageView retryBtn;
    @NonNull
    public final MaterialCardView retryContainer;
    private PhotoPickerErrorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView deleteBtn, @NonNull Guideline halfHorizGuideline, @NonNull ImageView retryBtn, @NonNull MaterialCardView retryContainer) {
        this.rootView = rootView;
        this.deleteBtn = deleteBtn;
        this.halfHorizGuideline = halfHorizGuideline;
        this.retryBtn = retryBtn;
        this.retryContainer = retryContainer;
    }

    @NonNull
    public static PhotoPickerErrorBinding bind(@NonNull View rootView) {
        // Resource ids here are snake_case while the fields are camelCase, so a missing delete
        // button is reported by its resource name, of the form package:id/delete_btn, not as
        // deleteBtn.
        int id = R.id.delete_btn;
        ImageView deleteBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (deleteBtn != null) {
            id = R.id.half_horiz_guideline;
            // Lookup order decides which id the error reports; with both the guideline and
            // retry_btn absent, only half_horiz_guideline is named.
            Guideline halfHorizGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (halfHorizGuideline != null) {
                id = R.id.retry_btn;
                ImageView retryBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (retryBtn != null) {
                    id = R.id.retryContainer;
                    MaterialCardView retryContainer = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                    if (retryContainer != null) {
                        // The root must be a ConstraintLayout, or this cast throws
                        // ClassCastException after all children were found.
                        return new PhotoPickerErrorBinding((ConstraintLayout) rootView, deleteBtn, halfHorizGuideline, retryBtn, retryContainer);
                    }
                }
            }
        }
        // Reached only when a lookup returned null, with id still holding that lookup's resource
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PhotoPickerErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhotoPickerErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root, which bind needs, while
        // parent still supplies the layout params.
        View root = inflater.inflate(R.layout.photo_picker_error, parent, false);
        if (attachToParent) {
            // parent must be non-null here whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
