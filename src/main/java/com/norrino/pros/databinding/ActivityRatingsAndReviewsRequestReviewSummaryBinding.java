/*
 * Wraps the activity_ratings_and_reviews_request_review_summary layout, whose root is a
 * FrameLayout, and exposes twenty-six members. These are text labels, a RatingBar, two
 * RecyclerViews, a NestedScrollView, a ProgressBar, plain divider Views, LinearLayout containers,
 * and a nested ViewReviewsSharableLinkBinding. inflate builds the tree and calls bind. bind looks
 * up each id under the root in the order written, binds one subtree through the nested binding,
 * and passes everything to the private constructor. If any lookup fails, bind throws with the name
 * of the first missing id, so a returned binding never has a null member.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class ActivityRatingsAndReviewsRequestReviewSummaryBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView basedOnNReviews;

    /**
     * Two separate RecyclerViews. This binding sets no adapter or layout manager on either, so
     * that setup falls to whoever uses the binding.
     */
    @NonNull
    public final RecyclerView customersRecyclerView;

    @NonNull
    public final RecyclerView cvrsRecyclerView;

    /**
     * Typed as plain View, so only View methods are available on it without a cast. The same holds
     * for the other divider fields.
     */
    @NonNull
    public final View fullBleedDivider;

    @NonNull
    public final LinearLayout parentContainer;

    @NonNull
    public final TextView pastCustomers;

    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final LinearLayout ratingContainer;

    @NonNull
    public final TextView ratingText;

    @NonNull
    public final TextView requestMoreReviews;

    @NonNull
    public final View requestMoreReviewsDivider;

    @NonNull
    public final TextView requestReviews;

    @NonNull
    public final NestedScrollView reviewScrollView;

    /**
     * Despite the field name, the view found under this id is a ProgressBar. Its type is checked
     * by the cast at assignment in bind.
     */
    @NonNull
    public final ProgressBar reviewsLoadingLayout;

    @NonNull
    public final TextView seeReviews;

    /**
     * Holds a binding object, not a View. bind builds it by passing the view found under id
     * sharableContainer to ViewReviewsSharableLinkBinding.bind, and that raw view is not kept as a
     * field here.
     */
    @NonNull
    public final ViewReviewsSharableLinkBinding sharableContainer;

    @NonNull
    public final View yourCustomerReferencesBottomDivider;

    @NonNull
    public final View yourCustomerReferencesDivider;

    /**
     * The customer-references group has a section LinearLayout, a title, a subtitle, a divider and
     * a bottom divider, and the obridex-customers group mirrors it. All ten are looked up
     * independently from the root, so nothing here checks that the titles or dividers sit inside
     * their section.
     */
    @NonNull
    public final LinearLayout yourCustomerReferencesSection;

    @NonNull
    public final TextView yourCustomerReferencesSubtitle;

    @NonNull
    public final TextView yourCustomerReferencesTitle;

    @NonNull
    public final View yourObridexCustomersBottomDivider;

    @NonNull
    public final View yourObridexCustomersDivider;

    @NonNull
    public final LinearLayout yourObridexCustomersSection;

    @NonNull
    public final TextView yourObridexCustomersSubtitle;

    @NonNull
    public final TextView yourObridexCustomersTitle;

    /**
     * Takes the root plus twenty-six members in field order. Many neighbouring parameters share a
     * type, such as TextView or View, so the call in bind must keep exactly this order; a swapped
     * pair would still compile.
     */
    private ActivityRatingsAndReviewsRequestReviewSummaryBinding(@NonNull FrameLayout rootView,
            @NonNull TextView basedOnNReviews, @NonNull RecyclerView customersRecyclerView,
            @NonNull RecyclerView cvrsRecyclerView, @NonNull View fullBleedDivider,
            @NonNull LinearLayout parentContainer, @NonNull TextView pastCustomers,
            @NonNull RatingBar ratingBar, @NonNull LinearLayout ratingContainer,
            @NonNull TextView ratingText, @NonNull TextView requestMoreReviews,
            @NonNull View requestMoreReviewsDivider, @NonNull TextView requestReviews,
            @NonNull NestedScrollView reviewScrollView, @NonNull ProgressBar reviewsLoadingLayout,
            @NonNull TextView seeReviews, @NonNull ViewReviewsSharableLinkBinding sharableContainer,
            @NonNull View yourCustomerReferencesBottomDivider,
            @NonNull View yourCustomerReferencesDivider,
            @NonNull LinearLayout yourCustomerReferencesSection,
            @NonNull TextView yourCustomerReferencesSubtitle,
            @NonNull TextView yourCustomerReferencesTitle,
            @NonNull View yourObridexCustomersBottomDivider,
            @NonNull View yourObridexCustomersDivider,
            @NonNull LinearLayout yourObridexCustomersSection,
            @NonNull TextView yourObridexCustomersSubtitle,
            @NonNull TextView yourObridexCustomersTitle) {
        this.rootView = rootView;
        this.basedOnNReviews = basedOnNReviews;
        this.customersRecyclerView = customersRecyclerView;
        this.cvrsRecyclerView = cvrsRecyclerView;
        this.fullBleedDivider = fullBleedDivider;
        this.parentContainer = parentContainer;
        this.pastCustomers = pastCustomers;
        this.ratingBar = ratingBar;
        this.ratingContainer = ratingContainer;
        this.ratingText = ratingText;
        this.requestMoreReviews = requestMoreReviews;
        this.requestMoreReviewsDivider = requestMoreReviewsDivider;
        this.requestReviews = requestReviews;
        this.reviewScrollView = reviewScrollView;
        this.reviewsLoadingLayout = reviewsLoadingLayout;
        this.seeReviews = seeReviews;
        this.sharableContainer = sharableContainer;
        this.yourCustomerReferencesBottomDivider = yourCustomerReferencesBottomDivider;
        this.yourCustomerReferencesDivider = yourCustomerReferencesDivider;
        this.yourCustomerReferencesSection = yourCustomerReferencesSection;
        this.yourCustomerReferencesSubtitle = yourCustomerReferencesSubtitle;
        this.yourCustomerReferencesTitle = yourCustomerReferencesTitle;
        this.yourObridexCustomersBottomDivider = yourObridexCustomersBottomDivider;
        this.yourObridexCustomersDivider = yourObridexCustomersDivider;
        this.yourObridexCustomersSection = yourObridexCustomersSection;
        this.yourObridexCustomersSubtitle = yourObridexCustomersSubtitle;
        this.yourObridexCustomersTitle = yourObridexCustomersTitle;
    }

    /**
     * Narrows ViewBinding's View return type to FrameLayout, so callers get layout-specific
     * methods without a cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRatingsAndReviewsRequestReviewSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: attachToParent true requires a non-null parent, because parent.addView is
     * called on it.
     */
    @NonNull
    public static ActivityRatingsAndReviewsRequestReviewSummaryBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes LayoutInflater return the inflated root itself rather than the parent. Any
        // attaching is done by hand, so bind always receives the root.
        View root = inflater.inflate(R.layout.activity_ratings_and_reviews_request_review_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Precondition: rootView must be a FrameLayout for the final cast. Otherwise
     * ClassCastException is thrown, but only after every lookup and the nested bind have
     * succeeded.
     */
    @NonNull
    public static ActivityRatingsAndReviewsRequestReviewSummaryBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out with its id left in id.
        int id;
        // Lookups run in the order written, and the first null breaks out. For example, if
        // rating_bar and your_obridex_customers_title were both absent, the seventh check breaks
        // out, the message names rating_bar, and the later ids are never searched.
        missingId: {
            id = R.id.based_on_n_reviews;
            TextView basedOnNReviews = ViewBindings.findChildViewById(rootView, id);
            if (basedOnNReviews == null) {
                break missingId;
            }

            id = R.id.customers_recycler_view;
            RecyclerView customersRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (customersRecyclerView == null) {
                break missingId;
            }

            id = R.id.cvrs_recycler_view;
            RecyclerView cvrsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (cvrsRecyclerView == null) {
                break missingId;
            }

            id = R.id.full_bleed_divider;
            View fullBleedDivider = ViewBindings.findChildViewById(rootView, id);
            if (fullBleedDivider == null) {
                break missingId;
            }

            id = R.id.parent_container;
            LinearLayout parentContainer = ViewBindings.findChildViewById(rootView, id);
            if (parentContainer == null) {
                break missingId;
            }

            id = R.id.past_customers;
            TextView pastCustomers = ViewBindings.findChildViewById(rootView, id);
            if (pastCustomers == null) {
                break missingId;
            }

            id = R.id.rating_bar;
            RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.rating_container;
            LinearLayout ratingContainer = ViewBindings.findChildViewById(rootView, id);
            if (ratingContainer == null) {
                break missingId;
            }

            id = R.id.rating_text;
            TextView ratingText = ViewBindings.findChildViewById(rootView, id);
            if (ratingText == null) {
                break missingId;
            }

            id = R.id.request_more_reviews;
            TextView requestMoreReviews = ViewBindings.findChildViewById(rootView, id);
            if (requestMoreReviews == null) {
                break missingId;
            }

            id = R.id.request_more_reviews_divider;
            View requestMoreReviewsDivider = ViewBindings.findChildViewById(rootView, id);
            if (requestMoreReviewsDivider == null) {
                break missingId;
            }

            id = R.id.request_reviews;
            TextView requestReviews = ViewBindings.findChildViewById(rootView, id);
            if (requestReviews == null) {
                break missingId;
            }

            id = R.id.review_scroll_view;
            NestedScrollView reviewScrollView = ViewBindings.findChildViewById(rootView, id);
            if (reviewScrollView == null) {
                break missingId;
            }

            id = R.id.reviews_loading_layout;
            // A view with this id that is not a ProgressBar fails the cast at assignment here, not
            // later in the caller.
            ProgressBar reviewsLoadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (reviewsLoadingLayout == null) {
                break missingId;
            }

            id = R.id.see_reviews;
            TextView seeReviews = ViewBindings.findChildViewById(rootView, id);
            if (seeReviews == null) {
                break missingId;
            }

            id = R.id.sharableContainer;
            // Fetched as a plain View because only its presence is checked here. Its subtree is
            // then handed to the nested binding below.
            View sharableContainer = ViewBindings.findChildViewById(rootView, id);
            if (sharableContainer == null) {
                break missingId;
            }
            // Runs before the ten remaining lookups. If this call throws, that exception surfaces
            // first, even when a later id is also missing. On success, only the returned binding
            // is passed to the constructor.
            ViewReviewsSharableLinkBinding binding_sharableContainer = ViewReviewsSharableLinkBinding.bind(sharableContainer);

            // The five customer-references lookups follow, then the five obridex-customers
            // lookups, each storing its id before searching so a failure reports the right name.
            id = R.id.your_customer_references_bottom_divider;
            View yourCustomerReferencesBottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (yourCustomerReferencesBottomDivider == null) {
                break missingId;
            }

            id = R.id.your_customer_references_divider;
            View yourCustomerReferencesDivider = ViewBindings.findChildViewById(rootView, id);
            if (yourCustomerReferencesDivider == null) {
                break missingId;
            }

            id = R.id.your_customer_references_section;
            LinearLayout yourCustomerReferencesSection = ViewBindings.findChildViewById(rootView, id);
            if (yourCustomerReferencesSection == null) {
                break missingId;
            }

            id = R.id.your_customer_references_subtitle;
            TextView yourCustomerReferencesSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (yourCustomerReferencesSubtitle == null) {
                break missingId;
            }

            id = R.id.your_customer_references_title;
            TextView yourCustomerReferencesTitle = ViewBindings.findChildViewById(rootView, id);
            if (yourCustomerReferencesTitle == null) {
                break missingId;
            }

            id = R.id.your_obridex_customers_bottom_divider;
            View yourObridexCustomersBottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (yourObridexCustomersBottomDivider == null) {
                break missingId;
            }

            id = R.id.your_obridex_customers_divider;
            View yourObridexCustomersDivider = ViewBindings.findChildViewById(rootView, id);
            if (yourObridexCustomersDivider == null) {
                break missingId;
            }

            id = R.id.your_obridex_customers_section;
            LinearLayout yourObridexCustomersSection = ViewBindings.findChildViewById(rootView, id);
            if (yourObridexCustomersSection == null) {
                break missingId;
            }

            id = R.id.your_obridex_customers_subtitle;
            TextView yourObridexCustomersSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (yourObridexCustomersSubtitle == null) {
                break missingId;
            }

            id = R.id.your_obridex_customers_title;
            TextView yourObridexCustomersTitle = ViewBindings.findChildViewById(rootView, id);
            if (yourObridexCustomersTitle == null) {
                break missingId;
            }

            // Reached only when every lookup returned a non-null view and the nested bind
            // returned. The root cast is the last check.
            return new ActivityRatingsAndReviewsRequestReviewSummaryBinding((FrameLayout) rootView,
                    basedOnNReviews, customersRecyclerView, cvrsRecyclerView, fullBleedDivider,
                    parentContainer, pastCustomers, ratingBar, ratingContainer, ratingText,
                    requestMoreReviews, requestMoreReviewsDivider, requestReviews, reviewScrollView,
                    reviewsLoadingLayout, seeReviews, binding_sharableContainer, yourCustomerReferencesBottomDivider,
                    yourCustomerReferencesDivider, yourCustomerReferencesSection, yourCustomerReferencesSubtitle,
                    yourCustomerReferencesTitle, yourObridexCustomersBottomDivider, yourObridexCustomersDivider,
                    yourObridexCustomersSection, yourObridexCustomersSubtitle, yourObridexCustomersTitle);
        }
        // getResourceName gives the full package:type/entry name, so the message shows the
        // readable id name rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here keeps the @NonNull promise on every public field, because no partly filled
        // binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
