/*
 * Binds the expired-opportunity screen: a FrameLayout root holding a loading LinearLayout, a
 * SecondaryNeutralButton, four TextViews, a ScrollView, an ImageView and an included toolbar bound
 * through CustomToolbarBinding. inflate builds the view from fragment_opportunity_lead_expired and
 * hands it to bind, which is the only caller of the private constructor. bind walks nine IDs in a
 * fixed order, nesting each check inside the one before. A binding therefore exists only if every
 * view was found, and every field is non-null from then on.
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
public final class OpportunityLeadExpiredBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout loadingIndicator;

    @NonNull
    public final SecondaryNeutralButton oppLeadExpiredBottomCloseButton;

    @NonNull
    public final TextView oppLeadExpiredLocation;

    @NonNull
    public final TextView oppLeadExpiredProTip;

    @NonNull
    public final ScrollView oppLeadExpiredScrollview;

    @NonNull
    public final TextView oppLeadExpiredSubtitle;

    @NonNull
    public final TextView oppLeadExpiredTaskDescription;

    @NonNull
    public final ImageView oppLeadExpiredTaskLocationIcon;

    @NonNull
    public final CustomToolbarBinding toolbar;

    /**
     * Arguments arrive in the same order bind looks them up, and the four TextViews are told apart
     * only by position. Reordering parameters here without changing the call in bind would
     * silently swap fields.
     */
    private OpportunityLeadExpiredBinding(@NonNull FrameLayout frameLayout,
                                          @NonNull LinearLayout linearLayout,
                                          @NonNull SecondaryNeutralButton secondaryNeutralButton,
                                          @NonNull TextView textView,
                                          @NonNull TextView textView2,
                                          @NonNull ScrollView scrollView,
                                          @NonNull TextView textView3,
                                          @NonNull TextView textView4,
                                          @NonNull ImageView imageView,
                                          @NonNull CustomToolbarBinding customToolbarBinding) {
        this.rootView = frameLayout;
        this.loadingIndicator = linearLayout;
        this.oppLeadExpiredBottomCloseButton = secondaryNeutralButton;
        this.oppLeadExpiredLocation = textView;
        this.oppLeadExpiredProTip = textView2;
        this.oppLeadExpiredScrollview = scrollView;
        this.oppLeadExpiredSubtitle = textView3;
        this.oppLeadExpiredTaskDescription = textView4;
        this.oppLeadExpiredTaskLocationIcon = imageView;
        this.toolbar = customToolbarBinding;
    }

    @NonNull
    public static OpportunityLeadExpiredBinding bind(@NonNull View view) {
        // Each step overwrites id before its lookup, so whatever id holds when the chain breaks is
        // the first missing view's ID. For example, if everything up to oppLeadExpiredScrollview
        // is present but oppLeadExpiredSubtitle is not, id ends as R.id.oppLeadExpiredSubtitle and
        // the last three IDs are never searched.
        int id = R.id.loading_indicator;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            id = R.id.oppLeadExpiredBottomCloseButton;
            SecondaryNeutralButton secondaryNeutralButton = (SecondaryNeutralButton) ViewBindings.findChildViewById(view, id);
            if (secondaryNeutralButton != null) {
                id = R.id.oppLeadExpiredLocation;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = R.id.oppLeadExpiredProTip;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView2 != null) {
                        id = R.id.oppLeadExpiredScrollview;
                        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, id);
                        if (scrollView != null) {
                            id = R.id.oppLeadExpiredSubtitle;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView3 != null) {
                                id = R.id.oppLeadExpiredTaskDescription;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView4 != null) {
                                    id = R.id.oppLeadExpiredTaskLocationIcon;
                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                                    if (imageView != null) {
                                        id = R.id.toolbar;
                                        // Like the other views, the toolbar is searched for among
                                        // the children of view. CustomToolbarBinding.bind runs
                                        // only once it is found, and it can still throw if the
                                        // included layout lacks its own required views.
                                        View toolbarView = ViewBindings.findChildViewById(view, id);
                                        if (toolbarView != null) {
                                            return new OpportunityLeadExpiredBinding((FrameLayout) view, linearLayout, secondaryNeutralButton, textView, textView2, scrollView, textView3, textView4, imageView, CustomToolbarBinding.bind(toolbarView));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Throwing instead of returning null means a caller never receives a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static OpportunityLeadExpiredBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static OpportunityLeadExpiredBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the new root itself rather than the
        // parent, and that root is what bind expects.
        View inflate = layoutInflater.inflate(R.layout.fragment_opportunity_lead_expired, viewGroup, false);
        // If bind later throws, the view stays in the parent because the add has already happened.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
