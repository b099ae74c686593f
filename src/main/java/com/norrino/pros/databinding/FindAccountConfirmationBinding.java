/*
 * Wraps a confirmation layout with a LinearLayout root that holds an instruction TextView and a
 * Button, resolving both once in bind so callers use typed fields. The inflate overloads build the
 * view tree and route it through bind. getRoot returns the LinearLayout the whole binding was
 * built from.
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
public final class FindAccountConfirmationBinding implements ViewBinding {
    @NonNull
    public final Button findAccountConfirmationDidntreceiveLink;
    @NonNull
    public final TextView findAccountConfirmationInstructions;
    @NonNull
    private final LinearLayout rootView;

    private FindAccountConfirmationBinding(@NonNull LinearLayout linearLayout, @NonNull Button button, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.findAccountConfirmationDidntreceiveLink = button;
        this.findAccountConfirmationInstructions = textView;
    }

    @NonNull
    public static FindAccountConfirmationBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so when a view is missing the throw below names the
        // first ID that failed. For example, a missing link button reports
        // find_account_confirmation_didntreceive_link, and the TextView is never looked up.
        int id = R.id.find_account_confirmation_didntreceive_link;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.find_account_confirmation_instructions;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                // The root cast requires the layout's top element to be a LinearLayout; otherwise
                // ClassCastException is thrown even though both children were found.
                return new FindAccountConfirmationBinding((LinearLayout) view, button, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FindAccountConfirmationBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FindAccountConfirmationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only for layout params. Attachment happens by hand below, and bind
        // runs on the inflated root in either case.
        View inflate = layoutInflater.inflate(R.layout.find_account_confirmation_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
