/*
 * Binds the billing row layout, a ConstraintLayout root holding a chevron image and a title text,
 * to typed fields. inflate builds the tree and hands the root to bind, which checks that both
 * children exist. When one is missing, bind throws a NullPointerException naming the first missing
 * id, checking chevron before title.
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
public final class ItemBillingStandardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView chevron;
    @NonNull
    public final TextView title;
    private ItemBillingStandardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView chevron, @NonNull TextView title) {
        this.rootView = rootView;
        this.chevron = chevron;
        this.title = title;
    }

    @NonNull
    public static ItemBillingStandardBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress so the final error names the view that was not found;
        // if chevron is present but title is not, id ends as R.id.title.
        int id = R.id.chevron;
        ImageView chevron = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (chevron != null) {
            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                // The root must be a ConstraintLayout; otherwise this cast throws
                // ClassCastException.
                return new ItemBillingStandardBinding((ConstraintLayout) rootView, chevron, title);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemBillingStandardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBillingStandardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root, which bind needs, while
        // parent still supplies layout params.
        View root = inflater.inflate(R.layout.item_billing_standard, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
