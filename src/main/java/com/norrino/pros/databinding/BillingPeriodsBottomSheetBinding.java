/*
 * Holds typed references to the views of the fragment_billing_periods_bottom_sheet layout, so
 * callers reach them through fields instead of repeated lookups. Either inflate overload creates
 * the view tree and hands it to bind, or a caller passes an already inflated tree straight to
 * bind. bind looks up each required child by id, stops at the first missing one, and calls the
 * private constructor only when all are found. The included error layout is wrapped in its own
 * ItemBillingErrorBinding, and getRoot exposes the CoordinatorLayout at the top of the tree.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.divider.MaterialDivider;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class BillingPeriodsBottomSheetBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final CoordinatorLayout rootView;
    @androidx.annotation.NonNull
    public final RecyclerView billingRecyclerView;
    @androidx.annotation.NonNull
    public final ImageView close;
    @androidx.annotation.NonNull
    public final MaterialDivider divider;
    @androidx.annotation.NonNull
    public final ItemBillingErrorBinding errorView;
    @androidx.annotation.NonNull
    public final View swipeBar;
    @androidx.annotation.NonNull
    public final TextView title;
    @androidx.annotation.NonNull
    public final Guideline verticalGuideline;

    private BillingPeriodsBottomSheetBinding(@androidx.annotation.NonNull CoordinatorLayout rootView, @androidx.annotation.NonNull RecyclerView billingRecyclerView, @androidx.annotation.NonNull ImageView close, @androidx.annotation.NonNull MaterialDivider divider, @androidx.annotation.NonNull ItemBillingErrorBinding errorView, @androidx.annotation.NonNull View swipeBar, @androidx.annotation.NonNull TextView title, @androidx.annotation.NonNull Guideline verticalGuideline) {
        this.rootView = rootView;
        this.billingRecyclerView = billingRecyclerView;
        this.close = close;
        this.divider = divider;
        this.errorView = errorView;
        this.swipeBar = swipeBar;
        this.title = title;
        this.verticalGuideline = verticalGuideline;
    }

    @androidx.annotation.NonNull
    public static BillingPeriodsBottomSheetBinding bind(@androidx.annotation.NonNull View rootView) {
        int id = R.id.billing_recycler_view;
        RecyclerView billingRecyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (billingRecyclerView != null) {
            id = R.id.close;
            ImageView close = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (close != null) {
                id = R.id.divider;
                MaterialDivider divider = (MaterialDivider) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (divider != null) {
                    id = R.id.errorView;
                    View errorViewRoot = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (errorViewRoot != null) {
                        // The included layout is bound before swipe_bar is looked up, so anything
                        // ItemBillingErrorBinding.bind throws surfaces ahead of the remaining
                        // checks.
                        ItemBillingErrorBinding errorView = ItemBillingErrorBinding.bind(errorViewRoot);
                        id = R.id.swipe_bar;
                        View swipeBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (swipeBar != null) {
                            id = R.id.title;
                            TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (title != null) {
                                id = R.id.vertical_guideline;
                                Guideline verticalGuideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                if (verticalGuideline != null) {
                                    return new BillingPeriodsBottomSheetBinding((CoordinatorLayout) rootView, billingRecyclerView, close, divider, errorView, swipeBar, title, verticalGuideline);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if billing_recycler_view, close and divider are found but errorView is not, id
        // still holds R.id.errorView, and the message ends with that resource's full name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @androidx.annotation.NonNull
    public static BillingPeriodsBottomSheetBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is left unattached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static BillingPeriodsBottomSheetBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the inflated root rather than parent, which is
        // the view bind must receive; parent is still used to build the root's layout params.
        // Attachment, when requested, is done by addView below.
        View root = inflater.inflate(R.layout.fragment_billing_periods_bottom_sheet, parent, false);
        if (attachToParent) {
            // Attaching happens before bind, so if a child is missing, the exception is thrown
            // after the root is already in parent. Callers passing attachToParent true must also
            // pass a parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @androidx.annotation.NonNull
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }
}
