/*
 * Inflates the small alert modal layout and holds typed references to its body text, close icon,
 * negative and positive buttons and title, under a LinearLayout root. Both inflate overloads
 * funnel into bind, which looks up each child view by id and builds the binding only when all five
 * are present. If any child is missing, bind throws instead of returning a partial binding, so
 * every public field is non-null once an instance exists. The fields are final, so the references
 * never change after bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.button.PrimaryButton;
import com.belnomex.ui.components.button.SecondaryNeutralButton;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class CustomSmallAlertModalBinding implements ViewBinding {
    /**
     * Root of the inflated hierarchy, kept private and exposed through getRoot as the ViewBinding
     * contract requires.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView body;

    @NonNull
    public final ImageView close;

    @NonNull
    public final SecondaryNeutralButton negativeButton;

    @NonNull
    public final PrimaryButton positiveButton;

    @NonNull
    public final TextView title;

    private CustomSmallAlertModalBinding(@NonNull LinearLayout rootView, @NonNull TextView body,
            @NonNull ImageView close, @NonNull SecondaryNeutralButton negativeButton,
            @NonNull PrimaryButton positiveButton, @NonNull TextView title) {
        this.rootView = rootView;
        this.body = body;
        this.close = close;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent: the view is created detached, and the caller adds getRoot()
     * to a container.
     */
    @NonNull
    public static CustomSmallAlertModalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomSmallAlertModalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params for the root;
        // attachToRoot is false so that attaching is done once, below, and only when asked.
        View root = inflater.inflate(R.layout.layout_custom_small_alert_modal, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomSmallAlertModalBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a break it still names the view that was
        // not found.
        int id;
        // Leaving this labelled block early skips the constructor and falls through to the error
        // path; the lookups run in field order, so the first missing view is the one reported.
        missingId: {
            id = R.id.body;
            TextView body = ViewBindings.findChildViewById(rootView, id);
            if (body == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.negative_button;
            SecondaryNeutralButton negativeButton = ViewBindings.findChildViewById(rootView, id);
            if (negativeButton == null) {
                break missingId;
            }

            id = R.id.positive_button;
            PrimaryButton positiveButton = ViewBindings.findChildViewById(rootView, id);
            if (positiveButton == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root type throws
            // ClassCastException here.
            return new CustomSmallAlertModalBinding((LinearLayout) rootView, body, close, negativeButton, positiveButton, title);
        }
        // Turns the failing numeric id into its resource name, so the exception reads as the
        // layout id rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
