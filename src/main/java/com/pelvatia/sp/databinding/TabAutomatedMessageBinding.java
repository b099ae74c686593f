/*
 * Binds the tab_automated_message layout, a ConstraintLayout root holding two spaces, three image
 * views and a text view, to typed fields. Both inflate overloads funnel into bind, which looks up
 * every required child by ID. It builds the binding only when all six are found, and otherwise
 * throws naming the first missing ID.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

/**
 * A view binding for the Tab Automated Message.
 */
public final class TabAutomatedMessageBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Space bottomSpace;
    @NonNull
    public final ImageView newIcon;
    @NonNull
    public final ImageView offIcon;
    @NonNull
    public final ImageView onIcon;
    @NonNull
    public final TextView text1;
    @NonNull
    public final Space topSpace;

    private TabAutomatedMessageBinding(@NonNull ConstraintLayout rootView, @NonNull Space bottomSpace, @NonNull ImageView newIcon, @NonNull ImageView offIcon, @NonNull ImageView onIcon, @NonNull TextView text1, @NonNull Space topSpace) {
        this.rootView = rootView;
        this.bottomSpace = bottomSpace;
        this.newIcon = newIcon;
        this.offIcon = offIcon;
        this.onIcon = onIcon;
        this.text1 = text1;
        this.topSpace = topSpace;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabAutomatedMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabAutomatedMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets the parent supply layout params without attaching; attaching then
        // happens through addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.tab_automated_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabAutomatedMessageBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its ID.
        int id;
        // id always holds the ID of the lookup in progress, so a break names exactly the child not
        // found; for example, if new_icon is missing, id stays R.id.new_icon and the message names
        // it.
        missingId: {
            id = R.id.bottom_space;
            Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
            if (bottomSpace == null) {
                break missingId;
            }

            id = R.id.new_icon;
            ImageView newIcon = ViewBindings.findChildViewById(rootView, id);
            if (newIcon == null) {
                break missingId;
            }

            id = R.id.off_icon;
            ImageView offIcon = ViewBindings.findChildViewById(rootView, id);
            if (offIcon == null) {
                break missingId;
            }

            id = R.id.on_icon;
            ImageView onIcon = ViewBindings.findChildViewById(rootView, id);
            if (onIcon == null) {
                break missingId;
            }

            // This child uses the framework's android.R.id.text1 rather than an app ID, so the
            // layout must declare it with that ID.
            id = android.R.id.text1;
            TextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.top_space;
            Space topSpace = ViewBindings.findChildViewById(rootView, id);
            if (topSpace == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; any other root type throws
            // ClassCastException here even after every child was found.
            return new TabAutomatedMessageBinding((ConstraintLayout) rootView, bottomSpace,
                newIcon, offIcon, onIcon, text1, topSpace);
        }
        // getResourceName turns the numeric ID into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
