/*
 * Holds typed references to the fragment_edit_split layout: its FrameLayout root, a PrimaryButton
 * under saveButton and a RecyclerView under treatmentRecycler. Either inflate overload creates the
 * layout and passes its root to bind, which finds both children by id and builds the holder.
 */
package com.norrino.sharedcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.button.PrimaryButton;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.sharedcomponents.R;

@Instrumented
public final class FragmentEditSplitBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final PrimaryButton saveButton;
    @NonNull
    public final RecyclerView treatmentRecycler;

    public FragmentEditSplitBinding(@NonNull FrameLayout root2, @NonNull PrimaryButton saveButton2, @NonNull RecyclerView treatmentRecycler2) {
        this.root = root2;
        this.saveButton = saveButton2;
        this.treatmentRecycler = treatmentRecycler2;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static FragmentEditSplitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEditSplitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout's own root, which bind needs; parent
        // only supplies layout params, and it must be non-null when attachToParent is true.
        View root2 = inflater.inflate(R.layout.fragment_edit_split, parent, false);
        if (attachToParent) {
            parent.addView(root2);
        }
        return bind(root2);
    }

    @NonNull
    public static FragmentEditSplitBinding bind(@NonNull View rootView) {
        // id always holds the lookup in progress, so the exception names the first missing view;
        // for example, with saveButton present but treatmentRecycler absent, the message names
        // treatmentRecycler.
        int id = R.id.saveButton;
        PrimaryButton saveButton2 = (PrimaryButton) ViewBindings.findChildViewById(rootView, id);
        if (saveButton2 != null) {
            id = R.id.treatmentRecycler;
            RecyclerView treatmentRecycler2 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (treatmentRecycler2 != null) {
                // Throws ClassCastException if the root is not a FrameLayout.
                return new FragmentEditSplitBinding((FrameLayout) rootView, saveButton2, treatmentRecycler2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
