/*
 * Turns the bottom_navigation_button layout into typed view references. The inflate overloads
 * build the view tree from the layout and pass its root to bind. bind looks up each required child
 * by id in a fixed order and either returns a binding holding all of them or throws an exception
 * naming the first one it could not find. The layout root is exposed through getRoot and also
 * through actionOppCenterContainer, so both refer to the same ConstraintLayout.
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
public final class BottomNavigationButtonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout actionOppCenterContainer;

    @NonNull
    public final TextView buttonTextAndIcon;

    @NonNull
    public final View highlight;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView unreadCountText;

    private BottomNavigationButtonBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout actionOppCenterContainer, @NonNull TextView buttonTextAndIcon,
            @NonNull View highlight, @NonNull ImageView icon, @NonNull TextView unreadCountText) {
        this.rootView = rootView;
        this.actionOppCenterContainer = actionOppCenterContainer;
        this.buttonTextAndIcon = buttonTextAndIcon;
        this.highlight = highlight;
        this.icon = icon;
        this.unreadCountText = unreadCountText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomNavigationButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached view that has no parent layout parameters, so the caller must add
        // getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomNavigationButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout parameters from it, and attaching
        // happens in the next step. When attachToParent is true, parent must therefore be
        // non-null.
        View root = inflater.inflate(R.layout.bottom_navigation_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomNavigationButtonBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // The root itself must be a ConstraintLayout, or this cast throws ClassCastException
            // before any child is looked up.
            ConstraintLayout actionOppCenterContainer = (ConstraintLayout) rootView;

            id = R.id.button_text_and_icon;
            // findChildViewById searches below the root and returns null when no view has the id,
            // so each lookup is checked before the next one runs.
            TextView buttonTextAndIcon = ViewBindings.findChildViewById(rootView, id);
            if (buttonTextAndIcon == null) {
                break missingId;
            }

            id = R.id.highlight;
            View highlight = ViewBindings.findChildViewById(rootView, id);
            if (highlight == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.unread_count_text;
            TextView unreadCountText = ViewBindings.findChildViewById(rootView, id);
            if (unreadCountText == null) {
                break missingId;
            }

            return new BottomNavigationButtonBinding((ConstraintLayout) rootView,
                    actionOppCenterContainer, buttonTextAndIcon, highlight, icon, unreadCountText);
        }
        // If the highlight view is absent, id is still R.id.highlight here, and the message ends
        // with its resource name in package:id/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
