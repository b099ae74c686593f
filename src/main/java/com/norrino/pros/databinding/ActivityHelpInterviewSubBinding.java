/*
 * Binds the help-interview sub layout: a LinearLayout container plus an embedded layout. The
 * embedded layout is exposed as its own binding object, not as a raw view. Bind finds the two
 * children by ID, then hands the embedded one to that nested binding's bind to resolve its own
 * views. A missing child stops the process with an exception naming its ID.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class ActivityHelpInterviewSubBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final LinearLayout helpInterviewContainer;

    /**
     * Holds a nested binding rather than a view; the view found under
     * sub_call_customer_support_container becomes the nested binding's root.
     */
    @NonNull
    public final ActivityHelpInterviewSubCallCustomerSupportBinding subCallCustomerSupportContainer;

    private ActivityHelpInterviewSubBinding(@NonNull ScrollView rootView,
            @NonNull LinearLayout helpInterviewContainer,
            @NonNull ActivityHelpInterviewSubCallCustomerSupportBinding subCallCustomerSupportContainer) {
        this.rootView = rootView;
        this.helpInterviewContainer = helpInterviewContainer;
        this.subCallCustomerSupportContainer = subCallCustomerSupportContainer;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHelpInterviewSubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHelpInterviewSubBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_help_interview_sub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHelpInterviewSubBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.help_interview_container;
            LinearLayout helpInterviewContainer = ViewBindings.findChildViewById(rootView, id);
            if (helpInterviewContainer == null) {
                break missingId;
            }

            id = R.id.sub_call_customer_support_container;
            // Kept as a plain View because it is handed on to another bind method, not stored here
            // directly.
            View subCallCustomerSupportContainer = ViewBindings.findChildViewById(rootView, id);
            if (subCallCustomerSupportContainer == null) {
                break missingId;
            }
            // Runs only after the null check above; whatever the nested bind throws, for example
            // about its own missing children, is not caught here and leaves this method with that
            // exception.
            ActivityHelpInterviewSubCallCustomerSupportBinding binding_subCallCustomerSupportContainer = ActivityHelpInterviewSubCallCustomerSupportBinding.bind(subCallCustomerSupportContainer);

            return new ActivityHelpInterviewSubBinding((ScrollView) rootView, helpInterviewContainer,
                    binding_subCallCustomerSupportContainer);
        }
        // Reached only from the two direct lookups above; a failure inside the nested bind never
        // arrives here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
