/*
 * Turns the modal_message layout into typed view references for a close icon, content text, icon,
 * primary button and title. inflate builds the tree from the layout and hands its root to bind.
 * bind fetches the five children in declaration order and builds the binding only when every one
 * is present. Otherwise it throws with the resource name of the first absent id.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.button.PrimaryButton;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ModalMessageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView content;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final PrimaryButton primaryButton;

    @NonNull
    public final TextView title;

    private ModalMessageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeButton,
            @NonNull TextView content, @NonNull ImageView icon, @NonNull PrimaryButton primaryButton,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.content = content;
        this.icon = icon;
        this.primaryButton = primaryButton;
        this.title = title;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModalMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModalMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent without attaching, so layout parameters come from it. If
        // attachToParent is true, parent must not be null, because the next lines call addView on
        // it.
        View root = inflater.inflate(R.layout.modal_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModalMessageBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.closeButton;
            // Each lookup returns null rather than throwing, so the labeled block carries the
            // current id out to the shared error path below.
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.primary_button;
            PrimaryButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed. The root must be a ConstraintLayout, or
            // the cast throws ClassCastException.
            return new ModalMessageBinding((ConstraintLayout) rootView, closeButton, content,
                    icon, primaryButton, title);
        }
        // If closeButton and content exist but icon does not, id still holds R.id.icon, and
        // getResourceName turns it into the package:id/icon form shown in the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
