/*
 * Turns the view_onboarding_unknown layout into a binding with a RelativeLayout root, a body
 * TextView and a scrollContent RelativeLayout. inflate builds the tree and passes the root to
 * bind. bind resolves bodyTextView, then reuses the root as rootContainer, then resolves
 * scrollContent. It either returns the binding or throws naming the first absent id.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ViewOnboardingUnknownBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView bodyTextView;

    /**
     * The same object as rootView. The layout root plays this role, so it is cast rather than
     * searched for.
     */
    @NonNull
    public final RelativeLayout rootContainer;

    @NonNull
    public final RelativeLayout scrollContent;

    private ViewOnboardingUnknownBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView bodyTextView, @NonNull RelativeLayout rootContainer,
            @NonNull RelativeLayout scrollContent) {
        this.rootView = rootView;
        this.bodyTextView = bodyTextView;
        this.rootContainer = rootContainer;
        this.scrollContent = scrollContent;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewOnboardingUnknownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewOnboardingUnknownBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with the parent only for layout parameters. A true attachToParent with a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.view_onboarding_unknown, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewOnboardingUnknownBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Resolved before the root cast, so a missing body text is reported even when the root
            // has the wrong type.
            id = R.id.bodyTextView;
            TextView bodyTextView = ViewBindings.findChildViewById(rootView, id);
            if (bodyTextView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout. This cast comes after
            // the bodyTextView check but before scrollContent is looked up.
            RelativeLayout rootContainer = (RelativeLayout) rootView;

            id = R.id.scrollContent;
            RelativeLayout scrollContent = ViewBindings.findChildViewById(rootView, id);
            if (scrollContent == null) {
                break missingId;
            }

            return new ViewOnboardingUnknownBinding((RelativeLayout) rootView, bodyTextView,
                    rootContainer, scrollContent);
        }
        // When only scrollContent is absent, id is R.id.scrollContent, and its resource name
        // completes the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
