/*
 * Holds typed references to the reviews_review_details_v3 layout: a LinearLayout root, fifteen
 * child views and a nested toolbar binding. The inflate methods build the layout and pass its root
 * to bind. bind finds each child by ID in field order, wraps the toolbar view in
 * CustomToolbarBinding, and calls the private constructor only when all sixteen lookups succeed. A
 * failed lookup ends the search and throws with the missing ID's resource name, so a binding that
 * is returned never carries a null field.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnomex.ui.components.StarRatingBar;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

/**
 * Immutable after construction: all sixteen public fields are final and set once by the private
 * constructor.
 */
@Instrumented
public final class ReviewsReviewDetailsV3Binding implements androidx.viewbinding.ViewBinding {
    /**
     * Private, and reached by callers through getRoot. bind casts the view it receives to
     * LinearLayout, so the layout's root element must be one.
     */
    @androidx.annotation.NonNull
    private final LinearLayout rootView;
    @androidx.annotation.NonNull
    public final TextView addProReplyButton;
    @androidx.annotation.NonNull
    public final LinearLayout addProReplyContainer;
    @androidx.annotation.NonNull
    public final TextView cityStateText;
    @androidx.annotation.NonNull
    public final TextView editProReplyButton;
    @androidx.annotation.NonNull
    public final StarRatingBar overallRatingBar;
    @androidx.annotation.NonNull
    public final TextView overallRatingText;
    /**
     * bind checks only that the GridLayout itself exists, not anything it contains.
     */
    @androidx.annotation.NonNull
    public final GridLayout photos;
    @androidx.annotation.NonNull
    public final LinearLayout proReplyContainer;
    @androidx.annotation.NonNull
    public final ImageView proReplyStatusInfo;
    @androidx.annotation.NonNull
    public final TextView proReplyStatusText;
    @androidx.annotation.NonNull
    public final TextView proReplyText;
    @androidx.annotation.NonNull
    public final TextView receivedOnText;
    @androidx.annotation.NonNull
    public final TextView reviewText;
    @androidx.annotation.NonNull
    public final TextView taskNameText;
    /**
     * A nested binding built by CustomToolbarBinding.bind from the view with ID toolbar, not a
     * View.
     */
    @androidx.annotation.NonNull
    public final CustomToolbarBinding toolbar;
    @androidx.annotation.NonNull
    public final TextView wouldRecommendText;

    /**
     * Private so that instances come only from bind, after every lookup has succeeded. It stores
     * its arguments as given.
     */
    private ReviewsReviewDetailsV3Binding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull TextView addProReplyButton, @androidx.annotation.NonNull LinearLayout addProReplyContainer, @androidx.annotation.NonNull TextView cityStateText, @androidx.annotation.NonNull TextView editProReplyButton, @androidx.annotation.NonNull StarRatingBar overallRatingBar, @androidx.annotation.NonNull TextView overallRatingText, @androidx.annotation.NonNull GridLayout photos, @androidx.annotation.NonNull LinearLayout proReplyContainer, @androidx.annotation.NonNull ImageView proReplyStatusInfo, @androidx.annotation.NonNull TextView proReplyStatusText, @androidx.annotation.NonNull TextView proReplyText, @androidx.annotation.NonNull TextView receivedOnText, @androidx.annotation.NonNull TextView reviewText, @androidx.annotation.NonNull TextView taskNameText, @androidx.annotation.NonNull CustomToolbarBinding toolbar, @androidx.annotation.NonNull TextView wouldRecommendText) {
        this.rootView = rootView;
        this.addProReplyButton = addProReplyButton;
        this.addProReplyContainer = addProReplyContainer;
        this.cityStateText = cityStateText;
        this.editProReplyButton = editProReplyButton;
        this.overallRatingBar = overallRatingBar;
        this.overallRatingText = overallRatingText;
        this.photos = photos;
        this.proReplyContainer = proReplyContainer;
        this.proReplyStatusInfo = proReplyStatusInfo;
        this.proReplyStatusText = proReplyStatusText;
        this.proReplyText = proReplyText;
        this.receivedOnText = receivedOnText;
        this.reviewText = reviewText;
        this.taskNameText = taskNameText;
        this.toolbar = toolbar;
        this.wouldRecommendText = wouldRecommendText;
    }

    @androidx.annotation.NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_ attributes in the XML are not turned into layout params
     * by this inflation.
     */
    @androidx.annotation.NonNull
    public static ReviewsReviewDetailsV3Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ReviewsReviewDetailsV3Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false because inflating with attach true returns the parent.
        // Attaching by hand below keeps root as the new LinearLayout. attachToParent true requires
        // a non-null parent, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.reviews_review_details_v3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the sixteen IDs in a fixed order among the descendants of rootView, storing each ID
     * in id before its search. Each result is cast to its declared local type at the assignment,
     * so a view of the wrong class under a known ID throws ClassCastException instead of counting
     * as missing.
     */
    @androidx.annotation.NonNull
    public static ReviewsReviewDetailsV3Binding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Any null result breaks out of this block. The block itself ends in a return, so the
        // error path after it runs only after a break.
        missingId: {
            // Order decides what is reported. Example: if both city_state_text and photos are
            // absent, the search stops at city_state_text, the third lookup, and photos is never
            // checked.
            id = R.id.add_pro_reply_button;
            TextView addProReplyButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (addProReplyButton == null) {
                break missingId;
            }

            id = R.id.add_pro_reply_container;
            LinearLayout addProReplyContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (addProReplyContainer == null) {
                break missingId;
            }

            id = R.id.city_state_text;
            TextView cityStateText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cityStateText == null) {
                break missingId;
            }

            id = R.id.edit_pro_reply_button;
            TextView editProReplyButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (editProReplyButton == null) {
                break missingId;
            }

            id = R.id.overall_rating_bar;
            // A view with this ID that is not a StarRatingBar or a subclass throws
            // ClassCastException at this assignment.
            StarRatingBar overallRatingBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (overallRatingBar == null) {
                break missingId;
            }

            id = R.id.overall_rating_text;
            TextView overallRatingText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (overallRatingText == null) {
                break missingId;
            }

            id = R.id.photos;
            GridLayout photos = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (photos == null) {
                break missingId;
            }

            id = R.id.pro_reply_container;
            LinearLayout proReplyContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (proReplyContainer == null) {
                break missingId;
            }

            // These two IDs are referenced as R.id.proReplyStatusInfo and R.id.proReplyStatusText,
            // exactly as spelled here. Renaming them in the layout breaks these references.
            id = R.id.proReplyStatusInfo;
            ImageView proReplyStatusInfo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (proReplyStatusInfo == null) {
                break missingId;
            }

            id = R.id.proReplyStatusText;
            TextView proReplyStatusText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (proReplyStatusText == null) {
                break missingId;
            }

            id = R.id.pro_reply_text;
            TextView proReplyText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (proReplyText == null) {
                break missingId;
            }

            id = R.id.received_on_text;
            TextView receivedOnText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (receivedOnText == null) {
                break missingId;
            }

            id = R.id.review_text;
            TextView reviewText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (reviewText == null) {
                break missingId;
            }

            id = R.id.task_name_text;
            TextView taskNameText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (taskNameText == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbarView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            // Only the existence of the toolbar view is checked above. Whatever the nested bind
            // throws propagates out of this method uncaught.
            CustomToolbarBinding toolbar = CustomToolbarBinding.bind(toolbarView);

            // Checked after the toolbar, so if the nested toolbar bind throws, this lookup never
            // happens.
            id = R.id.would_recommend_text;
            TextView wouldRecommendText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (wouldRecommendText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout, even though
            // every child was found.
            return new ReviewsReviewDetailsV3Binding((LinearLayout) rootView, addProReplyButton, addProReplyContainer, cityStateText, editProReplyButton, overallRatingBar, overallRatingText, photos, proReplyContainer, proReplyStatusInfo, proReplyStatusText, proReplyText, receivedOnText, reviewText, taskNameText, toolbar, wouldRecommendText);
        }
        // id still holds the ID of the failed lookup, and getResourceName turns it into its
        // package:type/entry name. For example, a missing photos view yields a message ending in
        // id/photos.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
