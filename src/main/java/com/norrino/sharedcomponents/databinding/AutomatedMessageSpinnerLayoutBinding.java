/*
 * Binds automated_message_spinner_layout, which has the same shape as the item layout: a
 * ConstraintLayout with an icon ImageView and a TextView under android.R.id.text1. Both bindings
 * look up the same two IDs. Either bind method accepts either layout as long as its root is a
 * ConstraintLayout.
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
public final class AutomatedMessageSpinnerLayoutBinding implements ViewBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView text;

    public AutomatedMessageSpinnerLayoutBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull TextView textView) {
        this.root = constraintLayout;
        this.icon = imageView;
        this.text = textView;
    }

    @NonNull
    public static AutomatedMessageSpinnerLayoutBinding bind(@NonNull View view) {
        // The icon is sought first, then text1. If the icon is missing, text1 is never looked up
        // and the exception names the icon ID.
        int id = R.id.icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = android.R.id.text1;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, android.R.id.text1);
            if (textView != null) {
                // The view passed in becomes root through a cast, so it must itself be the
                // ConstraintLayout and not a parent of it.
                return new AutomatedMessageSpinnerLayoutBinding((ConstraintLayout) view, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static AutomatedMessageSpinnerLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static AutomatedMessageSpinnerLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.automated_message_spinner_layout, viewGroup, false);
        // addView runs only when attachToParent is true, and then it needs a non-null parent. The
        // single-argument inflate passes null and false, leaving the caller to attach getRoot().
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
