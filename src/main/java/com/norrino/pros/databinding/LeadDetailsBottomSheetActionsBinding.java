/*
 * Binds the lead details bottom sheet actions layout, exposing its call, email, message and text
 * buttons under a LinearLayout root. inflate creates the view from the layout resource, attaches
 * it on request and hands it to bind. bind resolves the four buttons in a fixed order and
 * constructs the binding only if every one is found. A missing button raises a
 * NullPointerException naming its id.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class LeadDetailsBottomSheetActionsBinding implements ViewBinding {
    /**
     * Same view that bind received, cast to LinearLayout; getRoot returns it for adding to a
     * container or setting as content.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button leadDetailsBottomSheetCall;

    @NonNull
    public final Button leadDetailsBottomSheetEmail;

    @NonNull
    public final Button leadDetailsBottomSheetMessage;

    @NonNull
    public final Button leadDetailsBottomSheetText;

    private LeadDetailsBottomSheetActionsBinding(@NonNull LinearLayout rootView,
            @NonNull Button leadDetailsBottomSheetCall, @NonNull Button leadDetailsBottomSheetEmail,
            @NonNull Button leadDetailsBottomSheetMessage, @NonNull Button leadDetailsBottomSheetText) {
        this.rootView = rootView;
        this.leadDetailsBottomSheetCall = leadDetailsBottomSheetCall;
        this.leadDetailsBottomSheetEmail = leadDetailsBottomSheetEmail;
        this.leadDetailsBottomSheetMessage = leadDetailsBottomSheetMessage;
        this.leadDetailsBottomSheetText = leadDetailsBottomSheetText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false, so the result is unattached.
     */
    @NonNull
    public static LeadDetailsBottomSheetActionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LeadDetailsBottomSheetActionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root the parent's layout params without
        // adding it yet.
        View root = inflater.inflate(R.layout.view_lead_details_bottom_sheet_actions, parent, false);
        // Adding the view here instead of through the inflater keeps the two overloads on one code
        // path; a null parent with attachToParent true fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LeadDetailsBottomSheetActionsBinding bind(@NonNull View rootView) {
        // Holds the id currently being resolved, read after the block to report which lookup
        // failed.
        int id;
        // Each null check breaks out of this block to the shared throw, so only a fully resolved
        // set of buttons reaches the constructor.
        missingId: {
            id = R.id.leadDetailsBottomSheetCall;
            Button leadDetailsBottomSheetCall = ViewBindings.findChildViewById(rootView, id);
            if (leadDetailsBottomSheetCall == null) {
                break missingId;
            }

            id = R.id.leadDetailsBottomSheetEmail;
            Button leadDetailsBottomSheetEmail = ViewBindings.findChildViewById(rootView, id);
            if (leadDetailsBottomSheetEmail == null) {
                break missingId;
            }

            id = R.id.leadDetailsBottomSheetMessage;
            Button leadDetailsBottomSheetMessage = ViewBindings.findChildViewById(rootView, id);
            if (leadDetailsBottomSheetMessage == null) {
                break missingId;
            }

            id = R.id.leadDetailsBottomSheetText;
            Button leadDetailsBottomSheetText = ViewBindings.findChildViewById(rootView, id);
            if (leadDetailsBottomSheetText == null) {
                break missingId;
            }

            // All four buttons are non-null at this point. The root cast throws ClassCastException
            // if the layout's top element is not a LinearLayout.
            return new LeadDetailsBottomSheetActionsBinding((LinearLayout) rootView,
                    leadDetailsBottomSheetCall, leadDetailsBottomSheetEmail,
                    leadDetailsBottomSheetMessage, leadDetailsBottomSheetText);
        }
        // Example: if the email button is absent, id was last set to
        // R.id.leadDetailsBottomSheetEmail and that resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
