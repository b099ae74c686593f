/*
 * Binds the help-interview layout: a help-center button, seven text-view entries and two divider
 * views inside a ScrollView. Both inflate paths end in bind, which checks the ten children in
 * declaration order and builds the binding only when every one is present. The first missing child
 * ends the search and is reported by resource name in a NullPointerException.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class ActivityHelpInterviewBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView helpAdjustMembership;

    @NonNull
    public final Button helpCenterButton;

    @NonNull
    public final TextView helpGetBillingHelp;

    @NonNull
    public final TextView helpLinkABusiness;

    /**
     * Typed as plain View, so the layout may use any view class under this ID without breaking the
     * binding.
     */
    @NonNull
    public final View helpLinkABusinessDivider;

    @NonNull
    public final TextView helpPauseLeads;

    @NonNull
    public final TextView helpReportBug;

    @NonNull
    public final TextView helpRequestCredit;

    @NonNull
    public final View helpRequestCreditDivider;

    @NonNull
    public final TextView helpRequestFeature;

    /**
     * Private, so bind is the only way to create an instance; bind calls it with positional
     * arguments that must follow this parameter order.
     */
    private ActivityHelpInterviewBinding(@NonNull ScrollView rootView,
            @NonNull TextView helpAdjustMembership,
            @NonNull Button helpCenterButton,
            @NonNull TextView helpGetBillingHelp,
            @NonNull TextView helpLinkABusiness,
            @NonNull View helpLinkABusinessDivider,
            @NonNull TextView helpPauseLeads,
            @NonNull TextView helpReportBug,
            @NonNull TextView helpRequestCredit,
            @NonNull View helpRequestCreditDivider,
            @NonNull TextView helpRequestFeature) {
        this.rootView = rootView;
        this.helpAdjustMembership = helpAdjustMembership;
        this.helpCenterButton = helpCenterButton;
        this.helpGetBillingHelp = helpGetBillingHelp;
        this.helpLinkABusiness = helpLinkABusiness;
        this.helpLinkABusinessDivider = helpLinkABusinessDivider;
        this.helpPauseLeads = helpPauseLeads;
        this.helpReportBug = helpReportBug;
        this.helpRequestCredit = helpRequestCredit;
        this.helpRequestCreditDivider = helpRequestCreditDivider;
        this.helpRequestFeature = helpRequestFeature;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHelpInterviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHelpInterviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False goes to the inflater regardless of the flag; the parent only shapes the root's
        // layout parameters, and attaching is done manually below.
        View root = inflater.inflate(R.layout.activity_help_interview, parent, false);
        // If this branch runs with a null parent, addView is called on null and throws, so a
        // parent is needed whenever attaching is requested.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHelpInterviewBinding bind(@NonNull View rootView) {
        int id;
        // Every step writes its ID to id before the search, so the exception after this block
        // always names the ID of the lookup that failed.
        missingId: {
            id = R.id.help_adjust_membership;
            TextView helpAdjustMembership = ViewBindings.findChildViewById(rootView, id);
            if (helpAdjustMembership == null) {
                break missingId;
            }

            id = R.id.help_center_button;
            Button helpCenterButton = ViewBindings.findChildViewById(rootView, id);
            if (helpCenterButton == null) {
                break missingId;
            }

            id = R.id.help_get_billing_help;
            TextView helpGetBillingHelp = ViewBindings.findChildViewById(rootView, id);
            if (helpGetBillingHelp == null) {
                break missingId;
            }

            id = R.id.help_link_a_business;
            TextView helpLinkABusiness = ViewBindings.findChildViewById(rootView, id);
            if (helpLinkABusiness == null) {
                break missingId;
            }

            // Found as a generic View with no narrowing, so for this step and the other divider
            // the only failure is the ID being absent; a mismatched class cannot occur.
            id = R.id.help_link_a_business_divider;
            View helpLinkABusinessDivider = ViewBindings.findChildViewById(rootView, id);
            if (helpLinkABusinessDivider == null) {
                break missingId;
            }

            id = R.id.help_pause_leads;
            TextView helpPauseLeads = ViewBindings.findChildViewById(rootView, id);
            if (helpPauseLeads == null) {
                break missingId;
            }

            id = R.id.help_report_bug;
            TextView helpReportBug = ViewBindings.findChildViewById(rootView, id);
            if (helpReportBug == null) {
                break missingId;
            }

            id = R.id.help_request_credit;
            TextView helpRequestCredit = ViewBindings.findChildViewById(rootView, id);
            if (helpRequestCredit == null) {
                break missingId;
            }

            id = R.id.help_request_credit_divider;
            View helpRequestCreditDivider = ViewBindings.findChildViewById(rootView, id);
            if (helpRequestCreditDivider == null) {
                break missingId;
            }

            id = R.id.help_request_feature;
            TextView helpRequestFeature = ViewBindings.findChildViewById(rootView, id);
            if (helpRequestFeature == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned non-null; the root is cast to ScrollView,
            // which throws ClassCastException if the layout's top view is another class.
            return new ActivityHelpInterviewBinding((ScrollView) rootView, helpAdjustMembership,
                    helpCenterButton, helpGetBillingHelp, helpLinkABusiness,
                    helpLinkABusinessDivider, helpPauseLeads, helpReportBug, helpRequestCredit,
                    helpRequestCreditDivider, helpRequestFeature);
        }
        // The local missingId reuses the label's name without conflict, since labels live in their
        // own namespace; its resource name completes the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
