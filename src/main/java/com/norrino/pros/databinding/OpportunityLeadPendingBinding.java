/*
 * Binds the opportunity lead pending screen: a FrameLayout root with a loading indicator, a close
 * button, location, subtitle, task description and what's-next texts, a scroll view, a location
 * icon and a toolbar. bind checks nine child IDs in a fixed order. It wraps the toolbar child in
 * its own CustomToolbarBinding, so the toolbar's inner views are reached through the toolbar field
 * rather than directly. Both inflate overloads route to bind, so the layout resource and bind's
 * checks form the one contract every caller depends on.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.button.SecondaryNeutralButton;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class OpportunityLeadPendingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final LinearLayout loadingIndicator;
    @NonNull
    public final SecondaryNeutralButton oppLeadPendingBottomCloseButton;
    @NonNull
    public final TextView oppLeadPendingLocation;
    @NonNull
    public final ScrollView oppLeadPendingScrollview;
    @NonNull
    public final TextView oppLeadPendingSubtitle;
    @NonNull
    public final TextView oppLeadPendingTaskDescription;
    @NonNull
    public final ImageView oppLeadPendingTaskLocationIcon;
    @NonNull
    public final TextView oppLeadPendingWhatsNextTitle;
    /**
     * Nested holder built by passing the view found under R.id.toolbar to
     * CustomToolbarBinding.bind. That bind runs inside this one, so whatever it requires of the
     * toolbar subtree is required here as well.
     */
    @NonNull
    public final CustomToolbarBinding toolbar;
    
    private OpportunityLeadPendingBinding(@NonNull final FrameLayout rootView, @NonNull final LinearLayout loadingIndicator, @NonNull final SecondaryNeutralButton oppLeadPendingBottomCloseButton, @NonNull final TextView oppLeadPendingLocation, @NonNull final ScrollView oppLeadPendingScrollview, @NonNull final TextView oppLeadPendingSubtitle, @NonNull final TextView oppLeadPendingTaskDescription, @NonNull final ImageView oppLeadPendingTaskLocationIcon, @NonNull final TextView oppLeadPendingWhatsNextTitle, @NonNull final CustomToolbarBinding toolbar) {
        this.rootView = rootView;
        this.loadingIndicator = loadingIndicator;
        this.oppLeadPendingBottomCloseButton = oppLeadPendingBottomCloseButton;
        this.oppLeadPendingLocation = oppLeadPendingLocation;
        this.oppLeadPendingScrollview = oppLeadPendingScrollview;
        this.oppLeadPendingSubtitle = oppLeadPendingSubtitle;
        this.oppLeadPendingTaskDescription = oppLeadPendingTaskDescription;
        this.oppLeadPendingTaskLocationIcon = oppLeadPendingTaskLocationIcon;
        this.oppLeadPendingWhatsNextTitle = oppLeadPendingWhatsNextTitle;
        this.toolbar = toolbar;
    }
    
    @NonNull
    public static OpportunityLeadPendingBinding bind(@NonNull final View view) {
        // id is reused for every lookup and reassigned just before each one. When a lookup returns
        // null, control falls out of the nested ifs with id still holding the failed ID, so the
        // single throw at the end names the first missing view. Example: if the close button is
        // missing, id equals R.id.oppLeadPendingBottomCloseButton when the throw runs, and the
        // later views are never searched.
        int id = R.id.loading_indicator;
        final LinearLayout linearLayout = ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            id = R.id.oppLeadPendingBottomCloseButton;
            final SecondaryNeutralButton secondaryNeutralButton = ViewBindings.findChildViewById(view, id);
            if (secondaryNeutralButton != null) {
                id = R.id.oppLeadPendingLocation;
                final TextView locationView = ViewBindings.findChildViewById(view, id);
                if (locationView != null) {
                    id = R.id.oppLeadPendingScrollview;
                    final ScrollView scrollView = ViewBindings.findChildViewById(view, id);
                    if (scrollView != null) {
                        id = R.id.oppLeadPendingSubtitle;
                        final TextView subtitleView = ViewBindings.findChildViewById(view, id);
                        if (subtitleView != null) {
                            id = R.id.oppLeadPendingTaskDescription;
                            final TextView taskDescriptionView = ViewBindings.findChildViewById(view, id);
                            if (taskDescriptionView != null) {
                                id = R.id.oppLeadPendingTaskLocationIcon;
                                final ImageView imageView = ViewBindings.findChildViewById(view, id);
                                if (imageView != null) {
                                    id = R.id.oppLeadPendingWhatsNextTitle;
                                    final TextView whatsNextTitleView = ViewBindings.findChildViewById(view, id);
                                    if (whatsNextTitleView != null) {
                                        id = R.id.toolbar;
                                        // Fetched as a plain View because it is handed to
                                        // CustomToolbarBinding.bind rather than stored directly.
                                        final View toolbarView = ViewBindings.findChildViewById(view, id);
                                        if (toolbarView != null) {
                                            return new OpportunityLeadPendingBinding((FrameLayout)view, linearLayout, secondaryNeutralButton, locationView, scrollView, subtitleView, taskDescriptionView, imageView, whatsNextTitleView, CustomToolbarBinding.bind(toolbarView));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null; every successful path returns at the innermost
        // level.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    @NonNull
    public static OpportunityLeadPendingBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    @NonNull
    public static OpportunityLeadPendingBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        // Inflates fragment_opportunity_lead_pending without attaching. The optional addView below
        // keeps bind working on the inflated root, not on the parent.
        final View root = layoutInflater.inflate(R.layout.fragment_opportunity_lead_pending, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
