/*
 * Turns the view_settings_item_profile layout into a binding with a ConstraintLayout root and
 * three children: an edit-profile text, a profile image and a profile name text. inflate creates
 * the tree and passes the root to bind. bind resolves the three ids in order and either returns
 * the binding or throws a NullPointerException naming the first id not found.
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

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ViewSettingsItemProfileBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView editProfile;

    @NonNull
    public final ImageView profileImage;

    @NonNull
    public final TextView profileName;

    private ViewSettingsItemProfileBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView editProfile, @NonNull ImageView profileImage, @NonNull TextView profileName) {
        this.rootView = rootView;
        this.editProfile = editProfile;
        this.profileImage = profileImage;
        this.profileName = profileName;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSettingsItemProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached item that the caller must attach by adding getRoot() to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSettingsItemProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is only consulted for layout parameters, and attaching requires a non-null
        // parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.view_settings_item_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSettingsItemProfileBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Each lookup returns null rather than throwing, so control moves to the error path on
            // the first absent id and skips the remaining lookups.
            id = R.id.editProfile;
            TextView editProfile = ViewBindings.findChildViewById(rootView, id);
            if (editProfile == null) {
                break missingId;
            }

            id = R.id.profileImage;
            ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
            if (profileImage == null) {
                break missingId;
            }

            id = R.id.profileName;
            TextView profileName = ViewBindings.findChildViewById(rootView, id);
            if (profileName == null) {
                break missingId;
            }

            // All three children exist at this point. A root that is not a ConstraintLayout still
            // fails here with ClassCastException.
            return new ViewSettingsItemProfileBinding((ConstraintLayout) rootView, editProfile,
                    profileImage, profileName);
        }
        // For example, if editProfile is found but profileImage is not, id is R.id.profileImage,
        // and the message names that resource in package:id/profileImage form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
