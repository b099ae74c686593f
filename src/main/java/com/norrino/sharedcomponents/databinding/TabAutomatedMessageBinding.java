/*
 * Binds the tab_automated_message layout: a ConstraintLayout root holding top and bottom Space
 * views, three ImageViews under new_icon, off_icon and on_icon, and a TextView under the platform
 * id android.R.id.text1. inflate creates the layout and passes its root to bind. bind finds the
 * six children in a fixed order and builds the holder only when all are present.
 */
package com.norrino.sharedcomponents.databinding;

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

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.sharedcomponents.R;

@Instrumented
public final class TabAutomatedMessageBinding implements ViewBinding {
    @NonNull
    public final Space bottomSpace;
    @NonNull
    public final ImageView newIcon;
    @NonNull
    public final ImageView offIcon;
    @NonNull
    public final ImageView onIcon;
    @NonNull
    public final ConstraintLayout root;
    /**
     * Found by the framework id android.R.id.text1 rather than an id from this module's R class.
     */
    @NonNull
    public final TextView text;
    @NonNull
    public final Space topSpace;

    public TabAutomatedMessageBinding(@NonNull ConstraintLayout root2, @NonNull Space bottomSpace2, @NonNull ImageView newIcon2, @NonNull ImageView offIcon2, @NonNull ImageView onIcon2, @NonNull TextView text2, @NonNull Space topSpace2) {
        this.root = root2;
        this.bottomSpace = bottomSpace2;
        this.newIcon = newIcon2;
        this.offIcon = offIcon2;
        this.onIcon = onIcon2;
        this.text = text2;
        this.topSpace = topSpace2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static TabAutomatedMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabAutomatedMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout's root; when attachToParent is true,
        // the root is then added to parent, which must be non-null.
        View root2 = inflater.inflate(R.layout.tab_automated_message, parent, false);
        if (attachToParent) {
            parent.addView(root2);
        }
        return bind(root2);
    }

    @NonNull
    public static TabAutomatedMessageBinding bind(@NonNull View rootView) {
        // id always holds the lookup in progress; for example, if the three icons are found but
        // text1 is not, id is android.R.id.text1 and the message names that id.
        int id = R.id.bottom_space;
        Space bottomSpace2 = (Space) ViewBindings.findChildViewById(rootView, id);
        if (bottomSpace2 != null) {
            id = R.id.new_icon;
            ImageView newIcon2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (newIcon2 != null) {
                id = R.id.off_icon;
                ImageView offIcon2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (offIcon2 != null) {
                    id = R.id.on_icon;
                    ImageView onIcon2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (onIcon2 != null) {
                        // id is updated even though the lookup below passes the constant directly,
                        // so a missing text view is still reported by name.
                        id = android.R.id.text1;
                        TextView text2 = (TextView) ViewBindings.findChildViewById(rootView, android.R.id.text1);
                        if (text2 != null) {
                            id = R.id.top_space;
                            Space topSpace2 = (Space) ViewBindings.findChildViewById(rootView, id);
                            if (topSpace2 != null) {
                                // The cast throws ClassCastException if the root is not a
                                // ConstraintLayout.
                                return new TabAutomatedMessageBinding((ConstraintLayout) rootView, bottomSpace2, newIcon2, offIcon2, onIcon2, text2, topSpace2);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName resolves the int id to its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
