/*
 * Binds a dialog layout made of an alert text and a phone number input under a LinearLayout root.
 * inflate creates the view, and bind checks both children, building the holder only when both
 * exist.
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

import com.belnomex.ui.components.input.AngiTextInput;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class NotificationsPhoneNumberDialogBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView alertText;

    @NonNull
    public final AngiTextInput etPhoneNumber;

    /**
     * Private; bind is the sole caller and passes only non-null views.
     */
    private NotificationsPhoneNumberDialogBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView alertText,
            @NonNull AngiTextInput etPhoneNumber
    ) {
        this.rootView = rootView;
        this.alertText = alertText;
        this.etPhoneNumber = etPhoneNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }


    @NonNull
    public static NotificationsPhoneNumberDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true the parent must be non-null, because the root is added with addView
     * after being inflated unattached.
     */
    @NonNull
    public static NotificationsPhoneNumberDialogBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.notifications_phone_number_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationsPhoneNumberDialogBinding bind(@NonNull View rootView) {
        // id holds the id being looked up: alertText first, then etPhoneNumber. A missing
        // alertText skips the second lookup and leaves id at alertText for the error below.
        int id;
        missingId:
        {
            id = R.id.alertText;
            TextView alertText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (alertText != null) {
                id = R.id.etPhoneNumber;
                AngiTextInput etPhoneNumber = (AngiTextInput) ViewBindings.findChildViewById(rootView, id);
                if (etPhoneNumber != null) {
                    // The root is cast to LinearLayout only here, after both children were found.
                    return new NotificationsPhoneNumberDialogBinding((LinearLayout) rootView, alertText,
                            etPhoneNumber);
                }
            }
        }
        // Resolves the failing id to its resource name and throws NullPointerException, so a
        // layout that lacks a child fails at bind time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
