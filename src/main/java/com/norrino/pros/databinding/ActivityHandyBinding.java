/*
 * Gives typed access to the views of the activity_handy layout, so callers read fields instead of
 * searching the view tree. Both inflate overloads build the hierarchy and pass its root to bind.
 * Bind looks up each of the seven required children by ID and either builds the binding or throws
 * an error naming the first one that is absent. Instances come only from bind, since the
 * constructor is private, and each view field is assigned once there.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class ActivityHandyBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and exposed only through getRoot; bind casts the
     * incoming view to ConstraintLayout, so a root of any other class fails there with a
     * ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button continueToObriDex;

    @NonNull
    public final ImageView handyClose;

    @NonNull
    public final CardView handyLogo;

    @NonNull
    public final TextView handyText1;

    @NonNull
    public final TextView handyText2;

    @NonNull
    public final TextView handyText3;

    @NonNull
    public final Button startWithHandy;

    private ActivityHandyBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button continueToObriDex,
            @NonNull ImageView handyClose,
            @NonNull CardView handyLogo,
            @NonNull TextView handyText1,
            @NonNull TextView handyText2,
            @NonNull TextView handyText3,
            @NonNull Button startWithHandy) {
        this.rootView = rootView;
        this.continueToObriDex = continueToObriDex;
        this.handyClose = handyClose;
        this.handyLogo = handyLogo;
        this.handyText1 = handyText1;
        this.handyText2 = handyText2;
        this.handyText3 = handyText3;
        this.startWithHandy = startWithHandy;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with a null parent and no attachment, so the root is created
     * detached and gets no layout parameters from a container.
     */
    @NonNull
    public static ActivityHandyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHandyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and attaching is done by hand below; the
        // parent is still passed so that the root's layout parameters are generated from it.
        View root = inflater.inflate(R.layout.activity_handy, parent, false);
        // When attachToParent is true the parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHandyBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before searching, so breaking out of this labeled block
        // leaves id holding the first missing view's ID; for example, if handyClose is absent, the
        // checks stop at the second step and the exception names that resource.
        missingId: {
            id = R.id.continueToObriDex;
            Button continueToObriDex = ViewBindings.findChildViewById(rootView, id);
            if (continueToObriDex == null) {
                break missingId;
            }

            id = R.id.handyClose;
            ImageView handyClose = ViewBindings.findChildViewById(rootView, id);
            if (handyClose == null) {
                break missingId;
            }

            id = R.id.handyLogo;
            CardView handyLogo = ViewBindings.findChildViewById(rootView, id);
            if (handyLogo == null) {
                break missingId;
            }

            id = R.id.handyText1;
            TextView handyText1 = ViewBindings.findChildViewById(rootView, id);
            if (handyText1 == null) {
                break missingId;
            }

            id = R.id.handyText2;
            TextView handyText2 = ViewBindings.findChildViewById(rootView, id);
            if (handyText2 == null) {
                break missingId;
            }

            id = R.id.handyText3;
            TextView handyText3 = ViewBindings.findChildViewById(rootView, id);
            if (handyText3 == null) {
                break missingId;
            }

            id = R.id.startWithHandy;
            Button startWithHandy = ViewBindings.findChildViewById(rootView, id);
            if (startWithHandy == null) {
                break missingId;
            }

            return new ActivityHandyBinding((ConstraintLayout) rootView, continueToObriDex,
                    handyClose, handyLogo, handyText1, handyText2, handyText3, startWithHandy);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
