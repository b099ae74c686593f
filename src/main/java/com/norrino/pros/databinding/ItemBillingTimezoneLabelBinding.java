/*
 * Inflates the billing timezone label layout and exposes its single text view through a typed
 * binding. Both inflate overloads hand the new root to bind, which resolves timezone_label_text
 * under it or throws.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ItemBillingTimezoneLabelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView timezoneLabelText;

    private ItemBillingTimezoneLabelBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView timezoneLabelText) {
        this.rootView = rootView;
        this.timezoneLabelText = timezoneLabelText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBillingTimezoneLabelBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBillingTimezoneLabelBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is created detached, and it is only added to parent when the caller asks, so
        // bind always sees the same root.
        View root = inflater.inflate(R.layout.item_billing_timezone_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBillingTimezoneLabelBinding bind(@NonNull View rootView) {
        // Each id is kept before its lookup so a missing view can be named in the exception.
        int id;
        missingId: {
            // This is the only required view, so a miss here is the only way to reach the
            // exception below.
            id = R.id.timezone_label_text;
            TextView timezoneLabelText = ViewBindings.findChildViewById(rootView, id);
            if (timezoneLabelText == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException even
            // though the lookup succeeded.
            return new ItemBillingTimezoneLabelBinding((ConstraintLayout) rootView, timezoneLabelText);
        }
        // Converts the numeric id into its readable resource name so the message shows
        // timezone_label_text instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
