/*
 * Binds the help screen layout, exposing five text views and two LinearLayout containers under a
 * ScrollView root. Inflating always flows into bind, which resolves the seven children by ID,
 * throws on the first that is missing, and otherwise hands them all to the private constructor.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class ActivityHelpBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the supplied view to ScrollView, so the layout's root must
     * be of that class.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView accountNumberText;

    @NonNull
    public final TextView appVersionText;

    @NonNull
    public final LinearLayout callCustomerSupportContainer;

    @NonNull
    public final TextView carrierText;

    @NonNull
    public final TextView deviceTypeText;

    @NonNull
    public final LinearLayout feedbackContainer;

    @NonNull
    public final TextView osVersionText;

    private ActivityHelpBinding(@NonNull ScrollView rootView, @NonNull TextView accountNumberText,
            @NonNull TextView appVersionText, @NonNull LinearLayout callCustomerSupportContainer,
            @NonNull TextView carrierText, @NonNull TextView deviceTypeText,
            @NonNull LinearLayout feedbackContainer, @NonNull TextView osVersionText) {
        this.rootView = rootView;
        this.accountNumberText = accountNumberText;
        this.appVersionText = appVersionText;
        this.callCustomerSupportContainer = callCustomerSupportContainer;
        this.carrierText = carrierText;
        this.deviceTypeText = deviceTypeText;
        this.feedbackContainer = feedbackContainer;
        this.osVersionText = osVersionText;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated detached; the parent only supplies layout parameters, and attaching
        // happens in the next step when requested.
        View root = inflater.inflate(R.layout.activity_help, parent, false);
        // Requires a non-null parent whenever attachToParent is true, since the parent's addView
        // is called directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHelpBinding bind(@NonNull View rootView) {
        int id;
        // On a failed lookup control jumps past the return to the exception, with id still set to
        // the ID that was not found.
        missingId: {
            // The layout IDs use underscores while the fields use camel case, so
            // account_number_text backs accountNumberText; searching for the field name alone will
            // not find the ID.
            id = R.id.account_number_text;
            TextView accountNumberText = ViewBindings.findChildViewById(rootView, id);
            if (accountNumberText == null) {
                break missingId;
            }

            id = R.id.app_version_text;
            TextView appVersionText = ViewBindings.findChildViewById(rootView, id);
            if (appVersionText == null) {
                break missingId;
            }

            id = R.id.call_customer_support_container;
            LinearLayout callCustomerSupportContainer = ViewBindings.findChildViewById(rootView, id);
            if (callCustomerSupportContainer == null) {
                break missingId;
            }

            id = R.id.carrier_text;
            TextView carrierText = ViewBindings.findChildViewById(rootView, id);
            if (carrierText == null) {
                break missingId;
            }

            id = R.id.device_type_text;
            TextView deviceTypeText = ViewBindings.findChildViewById(rootView, id);
            if (deviceTypeText == null) {
                break missingId;
            }

            id = R.id.feedback_container;
            LinearLayout feedbackContainer = ViewBindings.findChildViewById(rootView, id);
            if (feedbackContainer == null) {
                break missingId;
            }

            id = R.id.os_version_text;
            TextView osVersionText = ViewBindings.findChildViewById(rootView, id);
            if (osVersionText == null) {
                break missingId;
            }

            // All seven lookups succeeded here, so the constructor receives no nulls; the argument
            // order must match its parameter list, since same-typed views can be swapped without a
            // compile error.
            return new ActivityHelpBinding((ScrollView) rootView, accountNumberText, appVersionText,
                    callCustomerSupportContainer, carrierText, deviceTypeText, feedbackContainer,
                    osVersionText);
        }
        // The numeric ID is turned back into a resource name so the error message names the
        // missing view instead of showing a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
