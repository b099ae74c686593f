/*
 * Binds the fragment_opportunity_lead_error layout: a LinearLayout root holding a close button, a
 * message TextView and an included toolbar. inflate builds the tree, and bind fetches the button
 * and the text view. bind then finds the toolbar's root view and wraps it in its own
 * CustomToolbarBinding, so the toolbar's children are reached through the nested toolbar field.
 * Any missing id ends in a NullPointerException naming it.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.button.SecondaryNeutralButton;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class OpportunityLeadErrorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SecondaryNeutralButton oppLeadErrorBottomCloseButton;

    @NonNull
    public final TextView oppLeadErrorMessageTextView;

    /**
     * A nested binding rather than a view; callers reach the toolbar's parts through this
     * binding's own fields.
     */
    @NonNull
    public final CustomToolbarBinding toolbar;

    private OpportunityLeadErrorBinding(@NonNull LinearLayout rootView, @NonNull SecondaryNeutralButton oppLeadErrorBottomCloseButton, @NonNull TextView oppLeadErrorMessageTextView, @NonNull CustomToolbarBinding toolbar) {
        this.rootView = rootView;
        this.oppLeadErrorBottomCloseButton = oppLeadErrorBottomCloseButton;
        this.oppLeadErrorMessageTextView = oppLeadErrorMessageTextView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OpportunityLeadErrorBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.oppLeadErrorBottomCloseButton;
            SecondaryNeutralButton oppLeadErrorBottomCloseButton = (SecondaryNeutralButton) ViewBindings.findChildViewById(rootView, id);
            if (oppLeadErrorBottomCloseButton == null) {
                break missingId;
            }

            id = R.id.oppLeadErrorMessageTextView;
            TextView oppLeadErrorMessageTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (oppLeadErrorMessageTextView == null) {
                break missingId;
            }

            // Unlike the earlier lookups, this one is written as a positive check. When the
            // toolbar view is found, the binding is returned directly. Otherwise control falls out
            // of the block with id still equal to R.id.toolbar, and the error below names it.
            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                // The found toolbar view is passed as the root of the nested binding, so that
                // binding resolves its children relative to it.
                CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);
                return new OpportunityLeadErrorBinding((LinearLayout) rootView, oppLeadErrorBottomCloseButton, oppLeadErrorMessageTextView, binding_toolbar);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static OpportunityLeadErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OpportunityLeadErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. When attachToParent is true, parent must be non-null
        // for the addView call below.
        View root = inflater.inflate(R.layout.fragment_opportunity_lead_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
