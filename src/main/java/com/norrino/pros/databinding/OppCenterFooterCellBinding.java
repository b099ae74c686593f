/*
 * Wraps a layout made up of only a FrameLayout root. No child is looked up. bind checks the root
 * for null, casts it and stores it, and getRoot hands it back. Both inflate overloads end in that
 * bind.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class OppCenterFooterCellBinding implements ViewBinding {

    /**
     * This is the only reference the binding holds. There are no child fields, so callers work
     * with getRoot() directly.
     */
    @NonNull
    private final FrameLayout rootView;

    private OppCenterFooterCellBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Unlike the other bindings here, this one has no id lookups and therefore no missing-view
     * message.
     */
    @NonNull
    public static OppCenterFooterCellBinding bind(@NonNull View rootView) {
        // A null root fails here with the message "rootView", before the cast is reached.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast requires the layout's root to be a FrameLayout. Any other type throws
        // ClassCastException.
        return new OppCenterFooterCellBinding((FrameLayout) rootView);
    }

    @NonNull
    public static OppCenterFooterCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OppCenterFooterCellBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while not attaching returns the cell's own root. addView attaches it
        // afterwards when the caller asks.
        View root = inflater.inflate(R.layout.opp_center_footer_cell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
