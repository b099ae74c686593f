/*
 * Binds the lead-decline screen: a LinearLayout root with five AngiRadioButton options, a
 * subtitle, a close button and an included toolbar. bind checks each of the eight children in turn
 * and builds the object only once all are present; the toolbar is wrapped in its own
 * CustomToolbarBinding. The inflate overloads create the view tree and delegate to bind, so every
 * instance has all of its fields set, whichever way it was made.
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

import com.belnomex.ui.components.AngiRadioButton;
import com.belnomex.ui.components.button.SecondaryNeutralButton;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class FragmentOpportunityLeadDeclinedBinding implements ViewBinding {
    @NonNull
    public final AngiRadioButton notAvailableRadio;
    @NonNull
    public final AngiRadioButton notEnoughInfo;
    @NonNull
    public final AngiRadioButton notSuitable;
    @NonNull
    public final SecondaryNeutralButton oppLeadDeclinedBottomCloseButton;
    @NonNull
    public final AngiRadioButton outsideBudget;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final AngiRadioButton tooFarAway;
    @NonNull
    public final CustomToolbarBinding toolbar;

    /**
     * Arguments are positional, and five parameters share the AngiRadioButton type, so swapping
     * two of them still compiles. bind passes them in the order the fields are declared, with the
     * root first.
     */
    private FragmentOpportunityLeadDeclinedBinding(@NonNull LinearLayout linearLayout, @NonNull AngiRadioButton angiRadioButton, @NonNull AngiRadioButton notEnoughInfoButton, @NonNull AngiRadioButton notSuitableButton, @NonNull SecondaryNeutralButton secondaryNeutralButton, @NonNull AngiRadioButton outsideBudgetButton, @NonNull TextView textView, @NonNull AngiRadioButton tooFarAwayButton, @NonNull CustomToolbarBinding customToolbarBinding) {
        this.rootView = linearLayout;
        this.notAvailableRadio = angiRadioButton;
        this.notEnoughInfo = notEnoughInfoButton;
        this.notSuitable = notSuitableButton;
        this.oppLeadDeclinedBottomCloseButton = secondaryNeutralButton;
        this.outsideBudget = outsideBudgetButton;
        this.subtitle = textView;
        this.tooFarAway = tooFarAwayButton;
        this.toolbar = customToolbarBinding;
    }

    @NonNull
    public static FragmentOpportunityLeadDeclinedBinding bind(@NonNull View view) {
        // Each nested check reassigns id before its lookup, so when a view is absent the throw
        // below reports that ID. For example, if subtitle is missing, notAvailableRadio through
        // outsideBudget were found, and tooFarAway and toolbar are never searched.
        int id = R.id.notAvailableRadio;
        AngiRadioButton angiRadioButton = (AngiRadioButton) ViewBindings.findChildViewById(view, id);
        if (angiRadioButton != null) {
            id = R.id.notEnoughInfo;
            AngiRadioButton notEnoughInfoButton = (AngiRadioButton) ViewBindings.findChildViewById(view, id);
            if (notEnoughInfoButton != null) {
                id = R.id.notSuitable;
                AngiRadioButton notSuitableButton = (AngiRadioButton) ViewBindings.findChildViewById(view, id);
                if (notSuitableButton != null) {
                    id = R.id.oppLeadDeclinedBottomCloseButton;
                    SecondaryNeutralButton secondaryNeutralButton = (SecondaryNeutralButton) ViewBindings.findChildViewById(view, id);
                    if (secondaryNeutralButton != null) {
                        id = R.id.outsideBudget;
                        AngiRadioButton outsideBudgetButton = (AngiRadioButton) ViewBindings.findChildViewById(view, id);
                        if (outsideBudgetButton != null) {
                            id = R.id.subtitle;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView != null) {
                                id = R.id.tooFarAway;
                                AngiRadioButton tooFarAwayButton = (AngiRadioButton) ViewBindings.findChildViewById(view, id);
                                if (tooFarAwayButton != null) {
                                    id = R.id.toolbar;
                                    View toolbarView = ViewBindings.findChildViewById(view, id);
                                    if (toolbarView != null) {
                                        // This line runs only when all eight lookups succeeded.
                                        // The root is cast to LinearLayout, and the toolbar view
                                        // is bound as its own CustomToolbarBinding, whose failures
                                        // propagate from that call.
                                        return new FragmentOpportunityLeadDeclinedBinding((LinearLayout) view, angiRadioButton, notEnoughInfoButton, notSuitableButton, secondaryNeutralButton, outsideBudgetButton, textView, tooFarAwayButton, CustomToolbarBinding.bind(toolbarView));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its resource name for the message. This line
        // runs only with id set to the lookup that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentOpportunityLeadDeclinedBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentOpportunityLeadDeclinedBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attachToParent false so the parent only supplies layout params.
        // Attachment, when requested, is done by hand, and a null viewGroup with a true flag
        // throws NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.fragment_opportunity_lead_declined, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that was passed to bind; it does not look the view up
        // again.
        return this.rootView;
    }
}
