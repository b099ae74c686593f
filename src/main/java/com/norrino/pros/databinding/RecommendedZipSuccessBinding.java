/*
 * Binds a bottom sheet layout with a ConstraintLayout root containing a close image, a grabber
 * view and two buttons, a neutral one and a primary one. bind checks the four child IDs in a fixed
 * order and throws on the first that is missing, so any returned binding has every field set.
 * inflate creates the tree from R.layout.recommended_zip_success_layout and always ends in bind.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.button.PrimaryButton;
import com.belnomex.ui.components.button.SecondaryNeutralButton;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class RecommendedZipSuccessBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView closeButton;
    /**
     * Plain View type, so bind performs no cast and accepts any view class with this ID.
     */
    @NonNull
    public final View grabber;
    @NonNull
    public final SecondaryNeutralButton negativeButton;
    @NonNull
    public final PrimaryButton positiveButton;

    private RecommendedZipSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeButton, @NonNull View grabber, @NonNull SecondaryNeutralButton negativeButton, @NonNull PrimaryButton positiveButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.grabber = grabber;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static RecommendedZipSuccessBinding bind(@NonNull View rootView) {
        String missingId;
        // i tracks the ID being looked up. For example, if close_button and grabber are found but
        // negative_button is not, i equals R.id.negative_button when the exception below is
        // thrown.
        int i = R.id.close_button;
        ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.close_button);
        if (closeButton != null) {
            i = R.id.grabber;
            View grabber = ViewBindings.findChildViewById(rootView, R.id.grabber);
            if (grabber != null) {
                i = R.id.negative_button;
                // The custom button types are enforced by cast; a mismatched class throws
                // ClassCastException instead of the missing-view error.
                SecondaryNeutralButton negativeButton = (SecondaryNeutralButton) ViewBindings.findChildViewById(rootView, R.id.negative_button);
                if (negativeButton != null) {
                    i = R.id.positive_button;
                    PrimaryButton positiveButton = (PrimaryButton) ViewBindings.findChildViewById(rootView, R.id.positive_button);
                    if (positiveButton != null) {
                        // The root cast happens only after all four children are found; a root
                        // that is not a ConstraintLayout fails here.
                        return new RecommendedZipSuccessBinding((ConstraintLayout) rootView, closeButton, grabber, negativeButton, positiveButton);
                    }
                }
            }
        }
        // Reached when any lookup returned null; the resource name of i identifies the first
        // absent view in lookup order.
        missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RecommendedZipSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the root carries no container-derived
        // layout params.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static RecommendedZipSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching, so the call returns the root rather than parent;
        // manual attachment follows and requires parent to be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.recommended_zip_success_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
