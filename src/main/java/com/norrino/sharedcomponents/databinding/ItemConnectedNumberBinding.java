/*
 * Binds the item_connected_number layout: a ConstraintLayout root with an ImageView chevron and
 * TextViews for name and phoneNumber. inflate builds the layout and hands its root to bind. bind
 * resolves the three children by id in order (chevron, name, then phoneNumber) and stops at the
 * first one missing.
 */
package com.norrino.sharedcomponents.databinding;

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
import com.norrino.sharedcomponents.R;

@Instrumented
public final class ItemConnectedNumberBinding implements ViewBinding {
    @NonNull
    public final ImageView chevron;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView phoneNumber;
    @NonNull
    public final ConstraintLayout root;

    public ItemConnectedNumberBinding(@NonNull ConstraintLayout root2, @NonNull ImageView chevron2, @NonNull TextView name2, @NonNull TextView phoneNumber2) {
        this.root = root2;
        this.chevron = chevron2;
        this.name = name2;
        this.phoneNumber = phoneNumber2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ItemConnectedNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemConnectedNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachment left false, inflate returns the new root, which bind needs; parent only
        // supplies layout params. The root is added to parent afterwards when attachToParent is
        // true, so a null parent then fails.
        View root2 = inflater.inflate(R.layout.item_connected_number, parent, false);
        if (attachToParent) {
            parent.addView(root2);
        }
        return bind(root2);
    }

    @NonNull
    public static ItemConnectedNumberBinding bind(@NonNull View rootView) {
        // id tracks the current lookup for the error message; for example, a layout with chevron
        // and name but no phoneNumber throws naming phoneNumber.
        int id = R.id.chevron;
        ImageView chevron2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (chevron2 != null) {
            id = R.id.name;
            TextView name2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (name2 != null) {
                id = R.id.phoneNumber;
                TextView phoneNumber2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (phoneNumber2 != null) {
                    // Throws ClassCastException if the root is not a ConstraintLayout.
                    return new ItemConnectedNumberBinding((ConstraintLayout) rootView, chevron2, name2, phoneNumber2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
