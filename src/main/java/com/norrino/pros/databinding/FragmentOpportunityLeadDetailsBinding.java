/*
 * Binds the views of a lead-details layout. It holds text fields for consumer comments, lead
 * number, fee, received time and task title, each paired with its enclosing LinearLayout, plus
 * questions and task-and-contact sections and a swipe-refresh container. Two included layouts, a
 * lead header and a toolbar, are held as their own bindings. bind resolves fourteen children by ID
 * in a fixed order and takes one more reference straight from the root. Any missing ID stops the
 * walk and raises an exception naming it; otherwise every field is set.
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
import com.norrino.views.SwipeRefreshLayoutFixed;

@Instrumented
public final class FragmentOpportunityLeadDetailsBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final TextView ldConsumerComments;

    /**
     * Each ld text view has a matching layout field, and both are required, so removing either
     * from the layout makes bind throw.
     */
    @androidx.annotation.NonNull
    public final LinearLayout ldConsumerCommentsLayout;

    @androidx.annotation.NonNull
    public final TextView ldLeadNumber;

    @androidx.annotation.NonNull
    public final LinearLayout ldLeadNumberLayout;

    @androidx.annotation.NonNull
    public final TextView ldLeadfee;

    @androidx.annotation.NonNull
    public final LinearLayout ldLeadfeeLayout;

    @androidx.annotation.NonNull
    public final TextView ldReceived;

    @androidx.annotation.NonNull
    public final LinearLayout ldReceivedLayout;

    @androidx.annotation.NonNull
    public final TextView ldTaskTitle;

    /**
     * Refers to the same object as rootView, because bind assigns it from the root rather than
     * from a child lookup.
     */
    @androidx.annotation.NonNull
    public final LinearLayout leadDetailsRootView;

    @androidx.annotation.NonNull
    public final SwipeRefreshLayoutFixed leadDetailsSwipeRefreshContainer;

    /**
     * Stored as the included header's binding rather than a View, so its inner views come through
     * IncludeOpportunityLeadHeaderBinding.
     */
    @androidx.annotation.NonNull
    public final IncludeOpportunityLeadHeaderBinding opportunityLeadHeader;

    @androidx.annotation.NonNull
    public final LinearLayout questionsLayout;

    @androidx.annotation.NonNull
    public final LinearLayout taskAndContactLayout;

    @androidx.annotation.NonNull
    public final CustomToolbarBinding toolbar;

    private FragmentOpportunityLeadDetailsBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull TextView ldConsumerComments, @androidx.annotation.NonNull LinearLayout ldConsumerCommentsLayout, @androidx.annotation.NonNull TextView ldLeadNumber, @androidx.annotation.NonNull LinearLayout ldLeadNumberLayout, @androidx.annotation.NonNull TextView ldLeadfee, @androidx.annotation.NonNull LinearLayout ldLeadfeeLayout, @androidx.annotation.NonNull TextView ldReceived, @androidx.annotation.NonNull LinearLayout ldReceivedLayout, @androidx.annotation.NonNull TextView ldTaskTitle, @androidx.annotation.NonNull LinearLayout leadDetailsRootView, @androidx.annotation.NonNull SwipeRefreshLayoutFixed leadDetailsSwipeRefreshContainer, @androidx.annotation.NonNull IncludeOpportunityLeadHeaderBinding opportunityLeadHeader, @androidx.annotation.NonNull LinearLayout questionsLayout, @androidx.annotation.NonNull LinearLayout taskAndContactLayout, @androidx.annotation.NonNull CustomToolbarBinding toolbar) {
        this.rootView = rootView;
        this.ldConsumerComments = ldConsumerComments;
        this.ldConsumerCommentsLayout = ldConsumerCommentsLayout;
        this.ldLeadNumber = ldLeadNumber;
        this.ldLeadNumberLayout = ldLeadNumberLayout;
        this.ldLeadfee = ldLeadfee;
        this.ldLeadfeeLayout = ldLeadfeeLayout;
        this.ldReceived = ldReceived;
        this.ldReceivedLayout = ldReceivedLayout;
        this.ldTaskTitle = ldTaskTitle;
        this.leadDetailsRootView = leadDetailsRootView;
        this.leadDetailsSwipeRefreshContainer = leadDetailsSwipeRefreshContainer;
        this.opportunityLeadHeader = opportunityLeadHeader;
        this.questionsLayout = questionsLayout;
        this.taskAndContactLayout = taskAndContactLayout;
        this.toolbar = toolbar;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @androidx.annotation.NonNull
    public static FragmentOpportunityLeadDetailsBinding bind(@androidx.annotation.NonNull View rootView) {

        // Holds the ID currently being resolved, and a null lookup breaks out of the block with it
        // unchanged. If the first eight views resolve and ld_task_title is absent, the exception
        // names ld_task_title, and the swipe container, header, sections and toolbar are never
        // looked up.
        int id;
        missingId: {
            id = R.id.ld_consumer_comments;
            TextView ldConsumerComments = ViewBindings.findChildViewById(rootView, id);
            if (ldConsumerComments == null) {
                break missingId;
            }

            id = R.id.ld_consumer_comments_layout;
            LinearLayout ldConsumerCommentsLayout = ViewBindings.findChildViewById(rootView, id);
            if (ldConsumerCommentsLayout == null) {
                break missingId;
            }

            id = R.id.ld_lead_number;
            TextView ldLeadNumber = ViewBindings.findChildViewById(rootView, id);
            if (ldLeadNumber == null) {
                break missingId;
            }

            id = R.id.ld_lead_number_layout;
            LinearLayout ldLeadNumberLayout = ViewBindings.findChildViewById(rootView, id);
            if (ldLeadNumberLayout == null) {
                break missingId;
            }

            id = R.id.ld_leadfee;
            TextView ldLeadfee = ViewBindings.findChildViewById(rootView, id);
            if (ldLeadfee == null) {
                break missingId;
            }

            id = R.id.ld_leadfee_layout;
            LinearLayout ldLeadfeeLayout = ViewBindings.findChildViewById(rootView, id);
            if (ldLeadfeeLayout == null) {
                break missingId;
            }

            id = R.id.ld_received;
            TextView ldReceived = ViewBindings.findChildViewById(rootView, id);
            if (ldReceived == null) {
                break missingId;
            }

            id = R.id.ld_received_layout;
            LinearLayout ldReceivedLayout = ViewBindings.findChildViewById(rootView, id);
            if (ldReceivedLayout == null) {
                break missingId;
            }

            id = R.id.ld_task_title;
            TextView ldTaskTitle = ViewBindings.findChildViewById(rootView, id);
            if (ldTaskTitle == null) {
                break missingId;
            }

            // The root itself fills this field with no lookup, so id is not changed here.
            // ViewBindings.findChildViewById searches beneath the root, which is why the root's
            // own view is taken by cast. The cast throws ClassCastException if the root is not a
            // LinearLayout, before the remaining lookups run.
            LinearLayout leadDetailsRootView = (LinearLayout) rootView;

            id = R.id.lead_details_swipe_refresh_container;
            SwipeRefreshLayoutFixed leadDetailsSwipeRefreshContainer = ViewBindings.findChildViewById(rootView, id);
            if (leadDetailsSwipeRefreshContainer == null) {
                break missingId;
            }

            id = R.id.opportunity_lead_header;
            View opportunityLeadHeader = ViewBindings.findChildViewById(rootView, id);
            if (opportunityLeadHeader == null) {
                break missingId;
            }
            // Binding the included header here runs its own inner lookups before questions_layout
            // and the rest are checked. Any error it raises comes from that bind, not from this
            // method's message.
            IncludeOpportunityLeadHeaderBinding binding_opportunityLeadHeader = IncludeOpportunityLeadHeaderBinding.bind(opportunityLeadHeader);

            id = R.id.questions_layout;
            LinearLayout questionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (questionsLayout == null) {
                break missingId;
            }

            id = R.id.task_and_contact_layout;
            LinearLayout taskAndContactLayout = ViewBindings.findChildViewById(rootView, id);
            if (taskAndContactLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

            // rootView is cast again for the rootView field, giving the same object as
            // leadDetailsRootView. All fourteen lookups and both nested binds have completed by
            // this point.
            return new FragmentOpportunityLeadDetailsBinding((LinearLayout) rootView, ldConsumerComments,
                    ldConsumerCommentsLayout, ldLeadNumber, ldLeadNumberLayout, ldLeadfee, ldLeadfeeLayout,
                    ldReceived, ldReceivedLayout, ldTaskTitle, leadDetailsRootView, leadDetailsSwipeRefreshContainer,
                    binding_opportunityLeadHeader, questionsLayout, taskAndContactLayout, binding_toolbar);
        }
        // Maps the failing numeric ID to its resource name so the message reads as a name; this
        // line is reached only through a break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static FragmentOpportunityLeadDetailsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the root is returned detached and
        // receives no layout params from a container.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentOpportunityLeadDetailsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so the returned View is the layout root that
        // bind expects rather than parent. Attachment happens through addView only when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_opportunity_lead_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
