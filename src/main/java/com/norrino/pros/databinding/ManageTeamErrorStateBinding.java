/*
 * Binds the manage team error state layout, giving typed access to its title and subtitle text
 * views under a ConstraintLayout root. inflate builds the view from the layout and passes it to
 * bind, which looks up both text views and fails fast if either is missing.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ManageTeamErrorStateBinding implements ViewBinding {
    /**
     * The ConstraintLayout root that bind was given; getRoot returns this exact instance.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView errorSubtitle;

    @NonNull
    public final TextView errorTitle;

    private ManageTeamErrorStateBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView errorSubtitle, @NonNull TextView errorTitle) {
        this.rootView = rootView;
        this.errorSubtitle = errorSubtitle;
        this.errorTitle = errorTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ManageTeamErrorStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ManageTeamErrorStateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params only; attaching happens below when attachToParent is set,
        // and then parent must not be null.
        View root = inflater.inflate(R.layout.manage_team_error_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ManageTeamErrorStateBinding bind(@NonNull View rootView) {
        int id;
        // The subtitle is resolved before the title, so if both are missing the subtitle's id is
        // the one reported.
        missingId: {
            id = R.id.error_subtitle;
            TextView errorSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (errorSubtitle == null) {
                break missingId;
            }

            id = R.id.error_title;
            TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
            if (errorTitle == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root, or ClassCastException is thrown.
            return new ManageTeamErrorStateBinding((ConstraintLayout) rootView, errorSubtitle, errorTitle);
        }
        // id still holds the last id tried, which is the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
