/*
 * Holds typed references to the help toggle layout: a ConstraintLayout root with two ImageViews
 * and a TextView. inflate creates the layout and, if asked, attaches it to a parent, then defers
 * to bind. bind finds each child by ID in the order thumb_down_iv, thumb_up_iv, title, and throws
 * a NullPointerException naming the first one that is absent, so a returned binding has every
 * field set.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class HelpToggleViewBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;
    @androidx.annotation.NonNull
    public final ImageView thumbDownIv;
    @androidx.annotation.NonNull
    public final ImageView thumbUpIv;
    @androidx.annotation.NonNull
    public final TextView title;

    private HelpToggleViewBinding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull ImageView thumbDownIv, @androidx.annotation.NonNull ImageView thumbUpIv, @androidx.annotation.NonNull TextView title) {
        this.rootView = rootView;
        this.thumbDownIv = thumbDownIv;
        this.thumbUpIv = thumbUpIv;
        this.title = title;
    }

    @androidx.annotation.NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static HelpToggleViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static HelpToggleViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params because attach is false. Attaching
        // through addView keeps root as the inflated view, whereas inflating with attach true
        // would return the parent. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.help_toggle_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static HelpToggleViewBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so after a break it holds the ID that came back
        // null.
        missingId: {
            id = R.id.thumb_down_iv;
            ImageView thumbDownIv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (thumbDownIv == null) {
                break missingId;
            }

            id = R.id.thumb_up_iv;
            ImageView thumbUpIv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (thumbUpIv == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast requires the view given to bind to be a ConstraintLayout. Any other root
            // type raises ClassCastException here.
            return new HelpToggleViewBinding((ConstraintLayout) rootView, thumbDownIv, thumbUpIv, title);
        }
        // Example: with thumb_down_iv present and thumb_up_iv absent, the message names
        // thumb_up_iv, and title is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
