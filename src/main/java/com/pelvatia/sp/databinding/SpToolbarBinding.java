/*
 * Wraps a layout whose root is itself a SpToolbarView and gives callers typed access to it. The
 * binding comes from inflating R.layout.sp_toolbar or from wrapping an existing view, and both
 * inflate overloads end in bind.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvatia.sp.R;
import com.pelvatia.sp.ui.misc.sptoolbar.SpToolbarView;

/**
 * A view binding for SP Toolbar.
 */
public final class SpToolbarBinding implements ViewBinding {

    /**
     * rootView and spToolbarView always hold the same object, because bind passes one view as both
     * arguments.
     */
    @NonNull
    private final SpToolbarView rootView;
    @NonNull
    public final SpToolbarView spToolbarView;

    private SpToolbarBinding(@NonNull SpToolbarView rootView, @NonNull SpToolbarView spToolbarView) {
        this.rootView = rootView;
        this.spToolbarView = spToolbarView;
    }

    @Override
    @NonNull
    public SpToolbarView getRoot() {
        return rootView;
    }

    @NonNull
    public static SpToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpToolbarBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching lets the parent supply layout params; addView then attaches,
        // and it throws NullPointerException if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.sp_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpToolbarBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must be a SpToolbarView, and any other view type makes this cast throw
        // ClassCastException.
        SpToolbarView spToolbarView = (SpToolbarView) rootView;

        return new SpToolbarBinding((SpToolbarView) rootView, spToolbarView);
    }
}
