/*
 * Wraps the custom_overlay_dialog layout, a FrameLayout root holding two images, two texts and two
 * MaterialButtons. The one-argument inflate delegates to the three-argument form, which inflates
 * and may attach, and then bind finds every child and builds the holder. bind checks the children
 * in a fixed order and stops at the first one that is absent, so one failure reports exactly one
 * missing id. Instances are immutable, and their fields are never null.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class CustomOverlayDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView customDialogDescription;

    @NonNull
    public final MaterialButton customDialogFirstBtn;

    @NonNull
    public final ImageView customDialogImage;

    @NonNull
    public final MaterialButton customDialogSecondBtn;

    @NonNull
    public final TextView customDialogTitle;

    /**
     * Private: instances come only from bind, after all six children are found, which is why the
     * fields can be marked NonNull.
     */
    private CustomOverlayDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeButton,
                                       @NonNull TextView customDialogDescription,
                                       @NonNull MaterialButton customDialogFirstBtn,
                                       @NonNull ImageView customDialogImage,
                                       @NonNull MaterialButton customDialogSecondBtn,
                                       @NonNull TextView customDialogTitle) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.customDialogDescription = customDialogDescription;
        this.customDialogFirstBtn = customDialogFirstBtn;
        this.customDialogImage = customDialogImage;
        this.customDialogSecondBtn = customDialogSecondBtn;
        this.customDialogTitle = customDialogTitle;
    }

    @NonNull
    public static CustomOverlayDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root is inflated without parent-specific layout params, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomOverlayDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout root rather than
        // the parent. This keeps bind working on the right view. Attaching is done below, and
        // parent must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.custom_overlay_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomOverlayDialogBinding bind(@NonNull View rootView) {
        // Leaving the block means a required view was not found; id holds its resource ID.
        int id;
        missingId:
        {
            // Each step sets id before its lookup, so a break leaves id naming the view that was
            // missing. For example, if close_button is found but custom_dialog_description is not,
            // the exception names custom_dialog_description, and the remaining four ids are never
            // searched.
            id = R.id.close_button;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.custom_dialog_description;
            TextView customDialogDescription = ViewBindings.findChildViewById(rootView, id);
            if (customDialogDescription == null) {
                break missingId;
            }

            id = R.id.custom_dialog_first_btn;
            MaterialButton customDialogFirstBtn = ViewBindings.findChildViewById(rootView, id);
            if (customDialogFirstBtn == null) {
                break missingId;
            }

            id = R.id.custom_dialog_image;
            ImageView customDialogImage = ViewBindings.findChildViewById(rootView, id);
            if (customDialogImage == null) {
                break missingId;
            }

            id = R.id.custom_dialog_second_btn;
            MaterialButton customDialogSecondBtn = ViewBindings.findChildViewById(rootView, id);
            if (customDialogSecondBtn == null) {
                break missingId;
            }

            id = R.id.custom_dialog_title;
            TextView customDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (customDialogTitle == null) {
                break missingId;
            }

            // The cast assumes the layout root is a FrameLayout. Any other root type throws
            // ClassCastException here, after all the lookups have passed.
            return new CustomOverlayDialogBinding((FrameLayout) rootView, closeButton,
                    customDialogDescription, customDialogFirstBtn, customDialogImage,
                    customDialogSecondBtn, customDialogTitle);
        }
        // getResourceName turns the integer id into a package-qualified name ending in id/<entry>,
        // so the error names the view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
