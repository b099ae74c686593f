/*
 * Binds the billing and payments screen, holding its root ConstraintLayout, a RecyclerView and a
 * nested toolbar binding. inflate builds fragment_billing_and_payments and feeds the root to bind.
 * bind finds each child by id and throws on the first one that is absent.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class FragmentBillingAndPaymentsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final CustomToolbarBinding toolbar;

    private FragmentBillingAndPaymentsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView, @NonNull CustomToolbarBinding toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @NonNull
    public static FragmentBillingAndPaymentsBinding bind(@NonNull View view) {
        // Holds the id of the view being looked up, so a missing one can be reported.
        int id = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            id = R.id.toolbar;
            // The toolbar is fetched as a plain View and handed to CustomToolbarBinding.bind, so
            // its inner views are resolved by that class rather than here.
            View toolbarView = ViewBindings.findChildViewById(view, id);
            if (toolbarView != null) {
                return new FragmentBillingAndPaymentsBinding((ConstraintLayout) view, recyclerView, CustomToolbarBinding.bind(toolbarView));
            }
        }
        // Reached only when a lookup returns null, and id still holds the id that failed. For
        // example, if the RecyclerView was found but the toolbar was not, id is R.id.toolbar, and
        // getResourceName turns it into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentBillingAndPaymentsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentBillingAndPaymentsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The root is inflated unattached, so the parent only supplies layout params. When
        // attachToParent is true it is added here before binding; with the single-argument
        // overload it stays detached.
        View inflate = layoutInflater.inflate(R.layout.fragment_billing_and_payments, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
