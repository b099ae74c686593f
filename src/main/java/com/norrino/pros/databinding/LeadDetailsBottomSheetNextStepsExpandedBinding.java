/*
 * Gives typed access to the expanded next-steps section: three buttons, two LinearLayout
 * containers and a title, all under a LinearLayout root. inflate produces the view tree and calls
 * bind, which fetches all six children by id in a fixed order. It passes them to a private
 * constructor that only stores them. Callers must read the public fields only after bind returns,
 * because the fields are final and set once. A layout missing any of the six ids cannot produce an
 * instance.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class LeadDetailsBottomSheetNextStepsExpandedBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * This field and the other two buttons share the Button type. The compiler therefore cannot
     * catch two of them being swapped between bind and the constructor.
     */
    @NonNull
    public final Button leadDetailsBottomSheetNextStepsExpandedCall;

    @NonNull
    public final LinearLayout leadDetailsBottomSheetNextStepsExpandedItemContainer;

    @NonNull
    public final Button leadDetailsBottomSheetNextStepsExpandedMarkAsCalled;

    @NonNull
    public final Button leadDetailsBottomSheetNextStepsExpandedMessage;

    @NonNull
    public final LinearLayout leadDetailsBottomSheetNextStepsExpandedPostMessageContainer;

    @NonNull
    public final TextView leadDetailsBottomSheetNextStepsExpandedTitle;

    /**
     * The arguments must arrive in the same order as the fields they fill. The argument list holds
     * three Buttons and three LinearLayouts, counting the root, so a reordered call still compiles
     * but wires the wrong views.
     */
    private LeadDetailsBottomSheetNextStepsExpandedBinding(@NonNull LinearLayout rootView,
                                                           @NonNull Button leadDetailsBottomSheetNextStepsExpandedCall,
                                                           @NonNull LinearLayout leadDetailsBottomSheetNextStepsExpandedItemContainer,
                                                           @NonNull Button leadDetailsBottomSheetNextStepsExpandedMarkAsCalled,
                                                           @NonNull Button leadDetailsBottomSheetNextStepsExpandedMessage,
                                                           @NonNull LinearLayout leadDetailsBottomSheetNextStepsExpandedPostMessageContainer,
                                                           @NonNull TextView leadDetailsBottomSheetNextStepsExpandedTitle) {
        this.rootView = rootView;
        this.leadDetailsBottomSheetNextStepsExpandedCall = leadDetailsBottomSheetNextStepsExpandedCall;
        this.leadDetailsBottomSheetNextStepsExpandedItemContainer = leadDetailsBottomSheetNextStepsExpandedItemContainer;
        this.leadDetailsBottomSheetNextStepsExpandedMarkAsCalled = leadDetailsBottomSheetNextStepsExpandedMarkAsCalled;
        this.leadDetailsBottomSheetNextStepsExpandedMessage = leadDetailsBottomSheetNextStepsExpandedMessage;
        this.leadDetailsBottomSheetNextStepsExpandedPostMessageContainer = leadDetailsBottomSheetNextStepsExpandedPostMessageContainer;
        this.leadDetailsBottomSheetNextStepsExpandedTitle = leadDetailsBottomSheetNextStepsExpandedTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LeadDetailsBottomSheetNextStepsExpandedBinding bind(@NonNull View rootView) {
        // Set before every lookup, so that after a break it names the view whose search returned
        // null.
        int id;
        // Six lookups run in this order: call, item container, mark-as-called, message,
        // post-message container, title. Each null leaves the block at once. For example, if both
        // mark-as-called and title are missing, the exception names only mark-as-called, and the
        // message and later ids are never searched.
        missingId: {
            id = R.id.leadDetailsBottomSheetNextStepsExpandedCall;
            // findChildViewById is generic, so the type comes from this declaration. If a view
            // with this id exists but is not a Button, a ClassCastException is thrown here rather
            // than the missing-id exception.
            Button leadDetailsBottomSheetNextStepsExpandedCall = ViewBindings.findChildViewById(rootView, id);
            if (leadDetailsBottomSheetNextStepsExpandedCall == null) {
                break missingId;
            }

            id = R.id.leadDetailsBottomSheetNextStepsExpandedItemContainer;
            // The type declared here must match the layout. A view with this id that is not a
            // LinearLayout fails with ClassCastException at this assignment.
            LinearLayout leadDetailsBottomSheetNextStepsExpandedItemContainer = ViewBindings.findChildViewById(rootView, id);
            if (leadDetailsBottomSheetNextStepsExpandedItemContainer == null) {
                break missingId;
            }

            id = R.id.leadDetailsBottomSheetNextStepsExpandedMarkAsCalled;
            Button leadDetailsBottomSheetNextStepsExpandedMarkAsCalled = ViewBindings.findChildViewById(rootView, id);
            if (leadDetailsBottomSheetNextStepsExpandedMarkAsCalled == null) {
                break missingId;
            }

            id = R.id.leadDetailsBottomSheetNextStepsExpandedMessage;
            Button leadDetailsBottomSheetNextStepsExpandedMessage = ViewBindings.findChildViewById(rootView, id);
            if (leadDetailsBottomSheetNextStepsExpandedMessage == null) {
                break missingId;
            }

            id = R.id.leadDetailsBottomSheetNextStepsExpandedPostMessageContainer;
            LinearLayout leadDetailsBottomSheetNextStepsExpandedPostMessageContainer = ViewBindings.findChildViewById(rootView, id);
            if (leadDetailsBottomSheetNextStepsExpandedPostMessageContainer == null) {
                break missingId;
            }

            id = R.id.leadDetailsBottomSheetNextStepsExpandedTitle;
            TextView leadDetailsBottomSheetNextStepsExpandedTitle = ViewBindings.findChildViewById(rootView, id);
            if (leadDetailsBottomSheetNextStepsExpandedTitle == null) {
                break missingId;
            }

            // By this point all six lookups have succeeded. The root is cast to LinearLayout, so a
            // layout whose root is another type fails here.
            return new LeadDetailsBottomSheetNextStepsExpandedBinding((LinearLayout) rootView,
                    leadDetailsBottomSheetNextStepsExpandedCall, leadDetailsBottomSheetNextStepsExpandedItemContainer, leadDetailsBottomSheetNextStepsExpandedMarkAsCalled, leadDetailsBottomSheetNextStepsExpandedMessage, leadDetailsBottomSheetNextStepsExpandedPostMessageContainer, leadDetailsBottomSheetNextStepsExpandedTitle);
        }
        // This is reached only after a break. The message is built from the id left by the last
        // search attempted.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LeadDetailsBottomSheetNextStepsExpandedBinding inflate(
            @NonNull LayoutInflater inflater) {
        // This form has no parent. The root is neither attached nor given parent-specific layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LeadDetailsBottomSheetNextStepsExpandedBinding inflate(@NonNull LayoutInflater inflater,
                                                                         @Nullable ViewGroup parent,
                                                                         boolean attachToParent) {
        // attachToRoot is passed as false so the call returns the section's root and not the
        // parent. Attaching is done afterwards with addView, and only when the caller asks for it.
        View root = inflater.inflate(R.layout.view_lead_details_bottom_sheet_next_steps_expanded, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
