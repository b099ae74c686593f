/*
 * Binds the automated message spinner item layout, a ConstraintLayout root holding an icon
 * ImageView and a TextView under the framework ID android.R.id.text1, to typed fields. inflate
 * builds the view tree and passes it to bind. bind looks up both children and either returns a
 * binding or throws, naming the missing one.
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
public final class AutomatedMessageSpinnerItemLayoutBinding implements ViewBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView text;

    public AutomatedMessageSpinnerItemLayoutBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull TextView textView) {
        this.root = constraintLayout;
        this.icon = imageView;
        this.text = textView;
    }

    @NonNull
    public static AutomatedMessageSpinnerItemLayoutBinding bind(@NonNull View view) {
        // id is updated before each lookup, so the throw below names the view that was missing.
        // With the icon present but text1 absent, getResourceName yields android:id/text1.
        int id = R.id.icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = android.R.id.text1;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, android.R.id.text1);
            if (textView != null) {
                // Only the root is cast, never searched. A root of another class throws
                // ClassCastException here, after both children were already found.
                return new AutomatedMessageSpinnerItemLayoutBinding((ConstraintLayout) view, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static AutomatedMessageSpinnerItemLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static AutomatedMessageSpinnerItemLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing the parent with attachToRoot false gives the root layout params from the parent.
        // It also keeps the returned view the layout's own root, which is what bind expects.
        View inflate = layoutInflater.inflate(R.layout.automated_message_spinner_item_layout, viewGroup, false);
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
