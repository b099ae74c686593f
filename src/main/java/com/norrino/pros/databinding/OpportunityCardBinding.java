/*
 * Binds a card layout with a ConstraintLayout root, an inner LinearLayout named olCard and a
 * PrimaryButton named viewOLButton. Callers reach it through inflate or bind, and inflate always
 * finishes by calling bind on the new view.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.button.PrimaryButton;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class OpportunityCardBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout olCard;

    @NonNull
    public final PrimaryButton viewOLButton;

    private OpportunityCardBinding(@NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout linearLayout,
            @NonNull PrimaryButton primaryButton) {
        this.rootView = constraintLayout;
        this.olCard = linearLayout;
        this.viewOLButton = primaryButton;
    }

    @NonNull
    public static OpportunityCardBinding bind(@NonNull View view) {
        // Lookups run in field order, olCard then viewOLButton, and id records the one being
        // tried. If olCard is missing, the button is never looked up and the message names olCard.
        int id = R.id.olCard;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            id = R.id.viewOLButton;
            PrimaryButton primaryButton = (PrimaryButton) ViewBindings.findChildViewById(view, id);
            if (primaryButton != null) {
                return new OpportunityCardBinding((ConstraintLayout) view, linearLayout, primaryButton);
            }
        }
        // getResourceName turns the numeric ID back into its resource name for the message, which
        // is why the view's Resources are needed here.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static OpportunityCardBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static OpportunityCardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
            boolean attachToParent) {
        // The parent is used only for layout params here. Attaching is left to the explicit
        // addView so it happens only when attachToParent is true, and a null parent with
        // attachToParent true fails there.
        View inflate = layoutInflater.inflate(R.layout.home_view_opportunity_card, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
