/*
 * Wraps the inflated FAQ layout and holds typed references to its root, its accordion and its
 * learn-more text, so callers reach those views without their own lookups. Both inflate overloads
 * end in bind, which finds each required child by ID, so an instance exists only once every lookup
 * succeeds.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.accordion.AccordionComponent;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class CreditRequestFaqViewBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final AccordionComponent accordionView;

    @androidx.annotation.NonNull
    public final TextView learnMoreLeadCredits;

    private CreditRequestFaqViewBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull AccordionComponent accordionView, @androidx.annotation.NonNull TextView learnMoreLeadCredits) {
        this.rootView = rootView;
        this.accordionView = accordionView;
        this.learnMoreLeadCredits = learnMoreLeadCredits;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Looks up the children in a fixed order inside a labeled block, and each null result breaks
     * out with id still set to the ID that failed. The thrown message therefore names the first
     * missing view: if the accordion is found but the text view is not, it names
     * learn_more_lead_credits. The root must be a LinearLayout, or the cast throws
     * ClassCastException.
     */
    @androidx.annotation.NonNull
    public static CreditRequestFaqViewBinding bind(@androidx.annotation.NonNull View rootView) {

        int id;
        missingId: {
            id = R.id.accordion_view;
            AccordionComponent accordionView = ViewBindings.findChildViewById(rootView, id);
            if (accordionView == null) {
                break missingId;
            }

            id = R.id.learn_more_lead_credits;
            TextView learnMoreLeadCredits = ViewBindings.findChildViewById(rootView, id);
            if (learnMoreLeadCredits == null) {
                break missingId;
            }

            return new CreditRequestFaqViewBinding((LinearLayout) rootView, accordionView, learnMoreLeadCredits);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static CreditRequestFaqViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static CreditRequestFaqViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root, while false keeps it
        // detached so the returned View is the layout's own root; parent must be non-null when
        // attachToParent is true, since addView is called on it.
        View root = inflater.inflate(R.layout.credit_request_faq_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
