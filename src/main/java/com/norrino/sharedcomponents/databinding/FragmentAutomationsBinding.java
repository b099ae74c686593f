/*
 * Binds the automations screen layout, rooted in a ConstraintLayout, to one typed field per child
 * it needs. These are containers, the on/off switch, the template buttons, the headers, a progress
 * bar, a snackbar CoordinatorLayout and a nested shimmer binding. inflate builds the tree and
 * hands it to bind, which makes seventeen child lookups in a fixed order. bind either returns a
 * binding whose fields all point at found views or throws, naming the first child it could not
 * find. getRoot returns the same root view that bind was given.
 */
package com.norrino.sharedcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.button.PrimaryButton;
import com.belnomex.ui.components.button.SecondaryNeutralButton;
import com.belnomex.ui.components.toggle.AngiSwitch;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.sharedcomponents.R;

@Instrumented
public final class FragmentAutomationsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout automationControlsContainer;
    @NonNull
    public final AngiSwitch automationOnOffSwitch;
    @NonNull
    public final ConstraintLayout bottomButtons;
    @NonNull
    public final ConstraintLayout buttonsContainer;
    @NonNull
    public final SecondaryNeutralButton changeTemplateButton;
    @NonNull
    public final SecondaryNeutralButton changeTemplateButtonShort;
    @NonNull
    public final FrameLayout line;
    @NonNull
    public final ProgressBar loadingIndicator;
    @NonNull
    public final TextView mainHeader;
    @NonNull
    public final ConstraintLayout root;
    /**
     * Holds a nested binding rather than a view. The ShimmerLayout is reached through
     * shimmerView.getRoot(), and its two text views through the nested fields.
     */
    @NonNull
    public final AutomationShimmerViewBinding shimmerView;
    @NonNull
    public final ConstraintLayout shortTemplateButtonsContainer;
    /**
     * The only ID here written in camel case, so its resource entry is snackbarContainer, not
     * snackbar_container.
     */
    @NonNull
    public final CoordinatorLayout snackbarContainer;
    @NonNull
    public final TextView subHeader;
    @NonNull
    public final ConstraintLayout switchContainer;
    @NonNull
    public final TextView templateText;
    @NonNull
    public final PrimaryButton useAutomationButton;
    @NonNull
    public final SecondaryNeutralButton writeYourOwnButtonShort;

    /**
     * Parameters run root first, then the children in the order bind finds them. Six
     * ConstraintLayouts, three SecondaryNeutralButtons and three TextViews share types, so a
     * swapped argument compiles and quietly binds the wrong view. Keep this order in step with the
     * call in bind.
     */
    public FragmentAutomationsBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull AngiSwitch angiSwitch, @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout constraintLayout4, @NonNull SecondaryNeutralButton secondaryNeutralButton, @NonNull SecondaryNeutralButton secondaryNeutralButton2, @NonNull FrameLayout frameLayout, @NonNull ProgressBar progressBar, @NonNull TextView textView, @NonNull AutomationShimmerViewBinding automationShimmerViewBinding, @NonNull ConstraintLayout constraintLayout5, @NonNull CoordinatorLayout coordinatorLayout, @NonNull TextView textView2, @NonNull ConstraintLayout constraintLayout6, @NonNull TextView textView3, @NonNull PrimaryButton primaryButton, @NonNull SecondaryNeutralButton secondaryNeutralButton3) {
        this.root = constraintLayout;
        this.automationControlsContainer = constraintLayout2;
        this.automationOnOffSwitch = angiSwitch;
        this.bottomButtons = constraintLayout3;
        this.buttonsContainer = constraintLayout4;
        this.changeTemplateButton = secondaryNeutralButton;
        this.changeTemplateButtonShort = secondaryNeutralButton2;
        this.line = frameLayout;
        this.loadingIndicator = progressBar;
        this.mainHeader = textView;
        this.shimmerView = automationShimmerViewBinding;
        this.shortTemplateButtonsContainer = constraintLayout5;
        this.snackbarContainer = coordinatorLayout;
        this.subHeader = textView2;
        this.switchContainer = constraintLayout6;
        this.templateText = textView3;
        this.useAutomationButton = primaryButton;
        this.writeYourOwnButtonShort = secondaryNeutralButton3;
    }

    @NonNull
    public static FragmentAutomationsBinding bind(@NonNull View view) {
        View shimmerViewRoot;
        // Each lookup stores its ID in id and nests the next lookup inside a null check. Control
        // reaches the constructor only if all seventeen children are found, and the first missing
        // one falls through to the throw with id still naming it. For example, a layout missing
        // both line and sub_header reports line, because line is sought earlier.
        int id = R.id.automation_controls_container;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (constraintLayout != null) {
            id = R.id.automation_on_off_switch;
            AngiSwitch angiSwitch = (AngiSwitch) ViewBindings.findChildViewById(view, id);
            if (angiSwitch != null) {
                id = R.id.bottom_buttons;
                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                if (constraintLayout2 != null) {
                    id = R.id.buttons_container;
                    ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                    if (constraintLayout3 != null) {
                        id = R.id.change_template_button;
                        SecondaryNeutralButton secondaryNeutralButton = (SecondaryNeutralButton) ViewBindings.findChildViewById(view, id);
                        if (secondaryNeutralButton != null) {
                            id = R.id.change_template_button_short;
                            SecondaryNeutralButton secondaryNeutralButton2 = (SecondaryNeutralButton) ViewBindings.findChildViewById(view, id);
                            if (secondaryNeutralButton2 != null) {
                                id = R.id.line;
                                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                if (frameLayout != null) {
                                    id = R.id.loading_indicator;
                                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                                    if (progressBar != null) {
                                        id = R.id.main_header;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                        // The assignment inside the condition runs only when
                                        // main_header was found, because && short-circuits. If
                                        // main_header is null, id still names main_header for the
                                        // exception; otherwise it switches to shimmer_view before
                                        // that lookup.
                                        if (textView != null && (shimmerViewRoot = ViewBindings.findChildViewById(view, (id = R.id.shimmer_view))) != null) {
                                            // The shimmer child is fetched as a plain View and
                                            // wrapped by AutomationShimmerViewBinding.bind. That
                                            // call throws its own exception naming textView3 or
                                            // textView4 if either is absent, and a
                                            // ClassCastException if the child is not a
                                            // ShimmerLayout. Neither error goes through the throw
                                            // at the end of this method.
                                            AutomationShimmerViewBinding shimmerBinding = AutomationShimmerViewBinding.bind(shimmerViewRoot);
                                            id = R.id.short_template_buttons_container;
                                            ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                            if (constraintLayout4 != null) {
                                                id = R.id.snackbarContainer;
                                                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(view, id);
                                                if (coordinatorLayout != null) {
                                                    id = R.id.sub_header;
                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (textView2 != null) {
                                                        id = R.id.switch_container;
                                                        ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                        if (constraintLayout5 != null) {
                                                            id = R.id.template_text;
                                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (textView3 != null) {
                                                                id = R.id.use_automation_button;
                                                                PrimaryButton primaryButton = (PrimaryButton) ViewBindings.findChildViewById(view, id);
                                                                if (primaryButton != null) {
                                                                    id = R.id.write_your_own_button_short;
                                                                    SecondaryNeutralButton secondaryNeutralButton3 = (SecondaryNeutralButton) ViewBindings.findChildViewById(view, id);
                                                                    if (secondaryNeutralButton3 != null) {
                                                                        // Only the root is cast here. It must be a
                                                                        // ConstraintLayout, or this line throws
                                                                        // ClassCastException after every child was already
                                                                        // found.
                                                                        return new FragmentAutomationsBinding((ConstraintLayout) view, constraintLayout, angiSwitch, constraintLayout2, constraintLayout3, secondaryNeutralButton, secondaryNeutralButton2, frameLayout, progressBar, textView, shimmerBinding, constraintLayout4, coordinatorLayout, textView2, constraintLayout5, textView3, primaryButton, secondaryNeutralButton3);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the last tried int ID into its full package:type/entry name, so
        // the message identifies the missing view even though only the number was kept.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentAutomationsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Without a parent, the inflated root gets no layout params from one and is never
        // attached. The caller must add getRoot() to a hierarchy itself.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentAutomationsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating against the parent with attachToRoot false gives the root layout params
        // without attaching it. Attachment happens only when attachToParent is true, and then the
        // parent must not be null or addView fails.
        View inflate = layoutInflater.inflate(R.layout.fragment_automations, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout that bind cast from its argument, which is the view that
        // was inflated or passed in.
        return this.root;
    }
}
