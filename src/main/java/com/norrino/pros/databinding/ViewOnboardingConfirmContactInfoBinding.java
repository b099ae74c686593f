/*
 * Binds the onboarding contact-confirmation screen: a LinearLayout root with title and subtitle
 * texts, two dividers, a notification toggle, a phone number container, scroll content and an
 * included buttons layout. inflate builds the tree and hands its root to bind. bind looks up each
 * child by id in a fixed order and throws a NullPointerException naming the first one missing. It
 * wraps the included layout in its own binding object, and it uses the root view itself as
 * rootContainer instead of searching for it.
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

import com.belnomex.ui.components.toggle.AngiSwitch;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ViewOnboardingConfirmContactInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * Typed as plain View because only presence is required; no widget-specific cast is applied.
     */
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    public final AngiSwitch notificationsToggle;
    /**
     * A nested binding object for the included layout, not a View; callers reach its views through
     * it.
     */
    @NonNull
    public final OnboardingButtonsWithElevationBinding onboardingButtons;
    @NonNull
    public final LinearLayout phoneNumberContainer;
    /**
     * Always the same object as the root returned by getRoot, as set in bind.
     */
    @NonNull
    public final LinearLayout rootContainer;
    @NonNull
    public final LinearLayout scrollContent;
    @NonNull
    public final TextView subtitleTextView;
    @NonNull
    public final TextView titleTextView;
    private ViewOnboardingConfirmContactInfoBinding(@NonNull LinearLayout rootView, @NonNull View divider1, @NonNull View divider2, @NonNull AngiSwitch notificationsToggle, @NonNull OnboardingButtonsWithElevationBinding onboardingButtons, @NonNull LinearLayout phoneNumberContainer, @NonNull LinearLayout rootContainer, @NonNull LinearLayout scrollContent, @NonNull TextView subtitleTextView, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.notificationsToggle = notificationsToggle;
        this.onboardingButtons = onboardingButtons;
        this.phoneNumberContainer = phoneNumberContainer;
        this.rootContainer = rootContainer;
        this.scrollContent = scrollContent;
        this.subtitleTextView = subtitleTextView;
        this.titleTextView = titleTextView;
    }

    @NonNull
    public static ViewOnboardingConfirmContactInfoBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup so the final error names the view not found; for
        // example, if scrollContent is absent, the message names scrollContent.
        int id = R.id.divider1;
        View divider1 = ViewBindings.findChildViewById(rootView, id);
        if (divider1 != null) {
            id = R.id.divider2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 != null) {
                id = R.id.notificationsToggle;
                AngiSwitch notificationsToggle = (AngiSwitch) ViewBindings.findChildViewById(rootView, id);
                if (notificationsToggle != null) {
                    id = R.id.onboardingButtons;
                    // Only the included layout's root is looked up here; its inner views are
                    // resolved by the nested bind call that follows.
                    View onboardingButtons = ViewBindings.findChildViewById(rootView, id);
                    if (onboardingButtons != null) {
                        // Runs before the remaining lookups, so the nested binding is built even
                        // when a later view of this layout turns out to be missing.
                        OnboardingButtonsWithElevationBinding onboardingButtonsBinding = OnboardingButtonsWithElevationBinding.bind(onboardingButtons);
                        // The resource id is snake_case while the field is phoneNumberContainer,
                        // so a missing container is reported under the name
                        // phone_number_container.
                        id = R.id.phone_number_container;
                        LinearLayout phoneNumberContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (phoneNumberContainer != null) {
                            // findChildViewById searches only beneath the root's children and
                            // never matches the root's own id, so the root is cast and used
                            // directly as rootContainer.
                            LinearLayout checkContainer = (LinearLayout) rootView;
                            id = R.id.scrollContent;
                            LinearLayout scrollContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (scrollContent != null) {
                                id = R.id.subtitleTextView;
                                TextView subtitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (subtitleTextView != null) {
                                    id = R.id.titleTextView;
                                    TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (titleTextView != null) {
                                        // checkContainer is passed as rootContainer, so
                                        // rootContainer and getRoot return the same LinearLayout.
                                        return new ViewOnboardingConfirmContactInfoBinding((LinearLayout) rootView, divider1, divider2, notificationsToggle, onboardingButtonsBinding, phoneNumberContainer, checkContainer, scrollContent, subtitleTextView, titleTextView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; id still holds that lookup's resource id, which
        // getResourceName turns into the name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewOnboardingConfirmContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewOnboardingConfirmContactInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return this layout's root instead of parent, which bind
        // needs.
        View root = inflater.inflate(R.layout.view_onboarding_confirm_contact_info, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
