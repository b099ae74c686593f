/*
 * Holds typed references to the LinearLayout root of the include_opportunity_lead_header layout
 * and its three children: a Button and two TextViews. Both inflate methods end in bind. bind
 * checks the children by ID in the order accept_opp_lead, decline_opp_lead, learn_more. The first
 * absent child stops the search and is named in a NullPointerException, so a returned binding
 * never holds a null field.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class IncludeOpportunityLeadHeaderBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;
    @androidx.annotation.NonNull
    public final Button acceptOppLead;
    @androidx.annotation.NonNull
    public final TextView declineOppLead;
    @androidx.annotation.NonNull
    public final TextView learnMore;

    private IncludeOpportunityLeadHeaderBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull Button acceptOppLead, @androidx.annotation.NonNull TextView declineOppLead, @androidx.annotation.NonNull TextView learnMore) {
        this.rootView = rootView;
        this.acceptOppLead = acceptOppLead;
        this.declineOppLead = declineOppLead;
        this.learnMore = learnMore;
    }

    @androidx.annotation.NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passing no parent means the root's layout_ attributes from the XML are not applied as layout
     * params by this inflation.
     */
    @androidx.annotation.NonNull
    public static IncludeOpportunityLeadHeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static IncludeOpportunityLeadHeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the returned view is the header root, not the parent. The
        // parent is added to by hand below, which fails with a NullPointerException if
        // attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.include_opportunity_lead_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static IncludeOpportunityLeadHeaderBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Each lookup records its ID in id before searching, so a break leaves id pointing at the
        // missing child. The block's final return means the lines after it run only on a break.
        missingId: {
            id = R.id.accept_opp_lead;
            // The generic lookup result is cast to Button at this assignment. A view with this ID
            // that is not a Button or a subclass throws ClassCastException.
            Button acceptOppLead = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (acceptOppLead == null) {
                break missingId;
            }

            id = R.id.decline_opp_lead;
            TextView declineOppLead = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (declineOppLead == null) {
                break missingId;
            }

            id = R.id.learn_more;
            TextView learnMore = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (learnMore == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException after all
            // three children were found.
            return new IncludeOpportunityLeadHeaderBinding((LinearLayout) rootView, acceptOppLead, declineOppLead, learnMore);
        }
        // Example: if learn_more is absent, id equals R.id.learn_more, and the message ends with
        // that ID's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
