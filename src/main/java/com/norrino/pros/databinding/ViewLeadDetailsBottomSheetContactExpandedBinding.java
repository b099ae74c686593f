/*
 * Binds an expanded contact section whose LinearLayout root holds four buttons and three text
 * views. bind resolves the seven child IDs in a fixed order and constructs the binding only if all
 * are present, so no public field is ever null on an instance. inflate builds the tree from
 * R.layout.view_lead_details_bottom_sheet_contact_expanded and passes it to bind; a view inflated
 * elsewhere can be passed to bind directly and gets the same checks.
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
public final class ViewLeadDetailsBottomSheetContactExpandedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * Each of the public view fields is guaranteed non-null, because bind throws before
     * construction if any one of them is absent.
     */
    @NonNull
    public final Button leadDetailsBottomSheetContactExpandedCall;
    @NonNull
    public final Button leadDetailsBottomSheetContactExpandedEmail;
    @NonNull
    public final Button leadDetailsBottomSheetContactExpandedMessage;
    @NonNull
    public final Button leadDetailsBottomSheetContactExpandedText;
    @NonNull
    public final TextView leadDetailsBottomSheetContactExpandedTimestamp;
    @NonNull
    public final TextView leadDetailsBottomSheetContactExpandedTitle;
    /**
     * This label is a required child like the others: a layout that omits it makes bind throw even
     * when all four buttons and the other two text views are present.
     */
    @NonNull
    public final TextView leadDetailsBottomSheetContactNoPhoneNumberProvidedLabel;

    private ViewLeadDetailsBottomSheetContactExpandedBinding(@NonNull LinearLayout rootView, @NonNull Button leadDetailsBottomSheetContactExpandedCall, @NonNull Button leadDetailsBottomSheetContactExpandedEmail, @NonNull Button leadDetailsBottomSheetContactExpandedMessage, @NonNull Button leadDetailsBottomSheetContactExpandedText, @NonNull TextView leadDetailsBottomSheetContactExpandedTimestamp, @NonNull TextView leadDetailsBottomSheetContactExpandedTitle, @NonNull TextView leadDetailsBottomSheetContactNoPhoneNumberProvidedLabel) {
        this.rootView = rootView;
        this.leadDetailsBottomSheetContactExpandedCall = leadDetailsBottomSheetContactExpandedCall;
        this.leadDetailsBottomSheetContactExpandedEmail = leadDetailsBottomSheetContactExpandedEmail;
        this.leadDetailsBottomSheetContactExpandedMessage = leadDetailsBottomSheetContactExpandedMessage;
        this.leadDetailsBottomSheetContactExpandedText = leadDetailsBottomSheetContactExpandedText;
        this.leadDetailsBottomSheetContactExpandedTimestamp = leadDetailsBottomSheetContactExpandedTimestamp;
        this.leadDetailsBottomSheetContactExpandedTitle = leadDetailsBottomSheetContactExpandedTitle;
        this.leadDetailsBottomSheetContactNoPhoneNumberProvidedLabel = leadDetailsBottomSheetContactNoPhoneNumberProvidedLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewLeadDetailsBottomSheetContactExpandedBinding bind(@NonNull View rootView) {
        // Set only on the failure path, from the ID remaining in i.
        String missingId;
        // i is reassigned right before each lookup, so when the chain breaks it still holds the ID
        // that returned null. For example, if the four buttons and the timestamp are found but the
        // title is not, i is R.id.leadDetailsBottomSheetContactExpandedTitle and the no-phone
        // label lookup is never made.
        int i = R.id.leadDetailsBottomSheetContactExpandedCall;
        // Each result is cast to its declared type; a view with a matching ID but a different
        // class throws ClassCastException rather than the missing-view error.
        Button leadDetailsBottomSheetContactExpandedCall = (Button) ViewBindings.findChildViewById(rootView, R.id.leadDetailsBottomSheetContactExpandedCall);
        if (leadDetailsBottomSheetContactExpandedCall != null) {
            i = R.id.leadDetailsBottomSheetContactExpandedEmail;
            Button leadDetailsBottomSheetContactExpandedEmail = (Button) ViewBindings.findChildViewById(rootView, R.id.leadDetailsBottomSheetContactExpandedEmail);
            if (leadDetailsBottomSheetContactExpandedEmail != null) {
                i = R.id.leadDetailsBottomSheetContactExpandedMessage;
                Button leadDetailsBottomSheetContactExpandedMessage = (Button) ViewBindings.findChildViewById(rootView, R.id.leadDetailsBottomSheetContactExpandedMessage);
                if (leadDetailsBottomSheetContactExpandedMessage != null) {
                    i = R.id.leadDetailsBottomSheetContactExpandedText;
                    Button leadDetailsBottomSheetContactExpandedText = (Button) ViewBindings.findChildViewById(rootView, R.id.leadDetailsBottomSheetContactExpandedText);
                    if (leadDetailsBottomSheetContactExpandedText != null) {
                        i = R.id.leadDetailsBottomSheetContactExpandedTimestamp;
                        TextView leadDetailsBottomSheetContactExpandedTimestamp = (TextView) ViewBindings.findChildViewById(rootView, R.id.leadDetailsBottomSheetContactExpandedTimestamp);
                        if (leadDetailsBottomSheetContactExpandedTimestamp != null) {
                            i = R.id.leadDetailsBottomSheetContactExpandedTitle;
                            TextView leadDetailsBottomSheetContactExpandedTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.leadDetailsBottomSheetContactExpandedTitle);
                            if (leadDetailsBottomSheetContactExpandedTitle != null) {
                                i = R.id.leadDetailsBottomSheetContactNoPhoneNumberProvidedLabel;
                                TextView leadDetailsBottomSheetContactNoPhoneNumberProvidedLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.leadDetailsBottomSheetContactNoPhoneNumberProvidedLabel);
                                if (leadDetailsBottomSheetContactNoPhoneNumberProvidedLabel != null) {
                                    // The root is cast to LinearLayout only after all seven
                                    // children are found; any other root type fails here.
                                    return new ViewLeadDetailsBottomSheetContactExpandedBinding((LinearLayout) rootView, leadDetailsBottomSheetContactExpandedCall, leadDetailsBottomSheetContactExpandedEmail, leadDetailsBottomSheetContactExpandedMessage, leadDetailsBottomSheetContactExpandedText, leadDetailsBottomSheetContactExpandedTimestamp, leadDetailsBottomSheetContactExpandedTitle, leadDetailsBottomSheetContactNoPhoneNumberProvidedLabel);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the int ID into its package:id/name text, so the message
        // identifies the first missing view in lookup order.
        missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewLeadDetailsBottomSheetContactExpandedBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no container layout params and is not attached.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ViewLeadDetailsBottomSheetContactExpandedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // LayoutInflater is told not to attach, so it returns the layout root instead of parent,
        // while parent still supplies layout params. When attachToParent is true, the root is
        // added manually and parent must be non-null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.view_lead_details_bottom_sheet_contact_expanded, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
