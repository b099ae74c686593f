/*
 * Binds the template chooser screen: a FrameLayout root holding an inner LinearLayout, a
 * RecyclerView, a loading LinearLayout, an InsightBoxView and an included toolbar that gets its
 * own CustomToolbarBinding. Both inflate overloads end in bind, and bind is the only route to the
 * private constructor. bind checks the five children in a fixed order and stops at the first one
 * missing. A layout change that drops or renames an ID therefore shows up as an exception at bind
 * time rather than as a null field later.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.insightbox.InsightBoxView;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class EmailTemplateChooserBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout emailChooserRootView;

    @NonNull
    public final RecyclerView emailTemplateRv;

    @NonNull
    public final LinearLayout loadingIndicator;

    @NonNull
    public final InsightBoxView templateFeatureInsightBox;

    @NonNull
    public final CustomToolbarBinding toolbar;

    private EmailTemplateChooserBinding(@NonNull FrameLayout frameLayout,
                                        @NonNull LinearLayout linearLayout,
                                        @NonNull RecyclerView recyclerView,
                                        @NonNull LinearLayout linearLayout2,
                                        @NonNull InsightBoxView insightBoxView,
                                        @NonNull CustomToolbarBinding customToolbarBinding) {
        this.rootView = frameLayout;
        this.emailChooserRootView = linearLayout;
        this.emailTemplateRv = recyclerView;
        this.loadingIndicator = linearLayout2;
        this.templateFeatureInsightBox = insightBoxView;
        this.toolbar = customToolbarBinding;
    }

    @NonNull
    public static EmailTemplateChooserBinding bind(@NonNull View view) {
        int id = R.id.email_chooser_root_view;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            id = R.id.email_template_rv;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                id = R.id.loading_indicator;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (linearLayout2 != null) {
                    id = R.id.template_feature_insight_box;
                    InsightBoxView insightBoxView = (InsightBoxView) ViewBindings.findChildViewById(view, id);
                    if (insightBoxView != null) {
                        id = R.id.toolbar;
                        // The toolbar is fetched as a plain View because it is an included layout.
                        // CustomToolbarBinding.bind then resolves the toolbar's own children, and
                        // any failure there propagates out of this bind instead of reaching the
                        // throw below.
                        View toolbarView = ViewBindings.findChildViewById(view, id);
                        if (toolbarView != null) {
                            return new EmailTemplateChooserBinding((FrameLayout) view, linearLayout, recyclerView, linearLayout2, insightBoxView, CustomToolbarBinding.bind(toolbarView));
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and id still holds that lookup's ID. For
        // instance, a missing loading_indicator gives a message naming loading_indicator, and
        // template_feature_insight_box and toolbar are never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static EmailTemplateChooserBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static EmailTemplateChooserBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater build the root's layout
        // params without adding the root. The manual addView below attaches it only when asked.
        View inflate = layoutInflater.inflate(R.layout.fragment_email_template_chooser, viewGroup, false);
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
