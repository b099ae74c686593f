/*
 * Holds typed references to the views of an account-confirmation layout, two of which are included
 * layouts exposed through their own binding objects rather than raw views. The inflate overloads
 * inflate the layout and hand the root to bind. bind checks each required child in turn and either
 * builds the holder or throws, naming the first ID it could not find.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class FindAccountConfirmationV2Binding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final FindAccountConfirmationBinding confirmationLayout;

    @androidx.annotation.NonNull
    public final TextView loginHeader;

    @androidx.annotation.NonNull
    public final TextView needHelp;

    @androidx.annotation.NonNull
    public final TextView textView5;

    /**
     * Typed as plain View, so callers need a cast before using text-specific methods on it.
     */
    @androidx.annotation.NonNull
    public final View textView9;

    @androidx.annotation.NonNull
    public final CustomToolbarBinding toolbar;

    private FindAccountConfirmationV2Binding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull FindAccountConfirmationBinding confirmationLayout, @androidx.annotation.NonNull TextView loginHeader, @androidx.annotation.NonNull TextView needHelp, @androidx.annotation.NonNull TextView textView5, @androidx.annotation.NonNull View textView9, @androidx.annotation.NonNull CustomToolbarBinding toolbar) {
        this.rootView = rootView;
        this.confirmationLayout = confirmationLayout;
        this.loginHeader = loginHeader;
        this.needHelp = needHelp;
        this.textView5 = textView5;
        this.textView9 = textView9;
        this.toolbar = toolbar;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @androidx.annotation.NonNull
    public static FindAccountConfirmationV2Binding bind(@androidx.annotation.NonNull View rootView) {

        int id;
        // Each lookup overwrites id before checking for null, so after a break id holds exactly
        // the ID that was missing. A break skips the constructor and falls through to the
        // exception below the block.
        missingId: {
            id = R.id.confirmation_layout;
            View confirmationLayout = ViewBindings.findChildViewById(rootView, id);
            if (confirmationLayout == null) {
                break missingId;
            }
            // The included layout is bound as soon as it is found, so any failure inside that bind
            // is raised there, before loginHeader and the later views are checked.
            FindAccountConfirmationBinding binding_confirmationLayout = FindAccountConfirmationBinding.bind(confirmationLayout);

            id = R.id.loginHeader;
            TextView loginHeader = ViewBindings.findChildViewById(rootView, id);
            if (loginHeader == null) {
                break missingId;
            }

            id = R.id.needHelp;
            TextView needHelp = ViewBindings.findChildViewById(rootView, id);
            if (needHelp == null) {
                break missingId;
            }

            id = R.id.textView5;
            TextView textView5 = ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            id = R.id.textView9;
            View textView9 = ViewBindings.findChildViewById(rootView, id);
            if (textView9 == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

            // Reached only when all six lookups returned non-null; the root cast requires the
            // inflated root to be a LinearLayout.
            return new FindAccountConfirmationV2Binding((LinearLayout) rootView, binding_confirmationLayout, loginHeader, needHelp, textView5, textView9, binding_toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static FindAccountConfirmationV2Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FindAccountConfirmationV2Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, with parent only supplying layout params. Attaching is done by
        // addView when requested, which requires a non-null parent.
        View root = inflater.inflate(R.layout.find_account_confirmation_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
