/*
 * Holds typed references to the views of one review row in the ratings-and-reviews list: reviewer
 * name and location, star rating, date, review text and reply. inflate builds the tree from the
 * layout and passes its root to bind. bind finds nine children in a fixed order and casts the root
 * itself as the review container. It returns a complete binding only when every lookup succeeds,
 * and otherwise throws, naming the first view it could not find.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belnomex.ui.components.StarRatingBar;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ReviewListItemBinding2 implements androidx.viewbinding.ViewBinding {

    /**
     * Same object as reviewContainer, because bind supplies the one cast root for both.
     */
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final TextView cityState;

    @androidx.annotation.NonNull
    public final TextView customerName;

    @androidx.annotation.NonNull
    public final View divider;

    /**
     * Looked up like the other children, but typed as StarRatingBar, so a view with this id of any
     * other class fails at the assignment in bind.
     */
    @androidx.annotation.NonNull
    public final StarRatingBar ratingBar;

    @androidx.annotation.NonNull
    public final TextView ratingText;

    @androidx.annotation.NonNull
    public final ImageView replyImage;

    @androidx.annotation.NonNull
    public final TextView replyText;

    /**
     * Not a child: bind fills this from the root view itself, so it is the instance getRoot
     * returns.
     */
    @androidx.annotation.NonNull
    public final ConstraintLayout reviewContainer;

    @androidx.annotation.NonNull
    public final TextView reviewDate;

    @androidx.annotation.NonNull
    public final TextView reviewText;

    /**
     * Private, so instances come only from bind, after every argument has been checked for null.
     */
    private ReviewListItemBinding2(
            @androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull TextView cityState,
            @androidx.annotation.NonNull TextView customerName,
            @androidx.annotation.NonNull View divider,
            @androidx.annotation.NonNull StarRatingBar ratingBar,
            @androidx.annotation.NonNull TextView ratingText,
            @androidx.annotation.NonNull ImageView replyImage,
            @androidx.annotation.NonNull TextView replyText,
            @androidx.annotation.NonNull ConstraintLayout reviewContainer,
            @androidx.annotation.NonNull TextView reviewDate,
            @androidx.annotation.NonNull TextView reviewText
    ) {
        this.rootView = rootView;
        this.cityState = cityState;
        this.customerName = customerName;
        this.divider = divider;
        this.ratingBar = ratingBar;
        this.ratingText = ratingText;
        this.replyImage = replyImage;
        this.replyText = replyText;
        this.reviewContainer = reviewContainer;
        this.reviewDate = reviewDate;
        this.reviewText = reviewText;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no layout params from a container, and nothing is attached.
     */
    @androidx.annotation.NonNull
    public static ReviewListItemBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ReviewListItemBinding2 inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // Not attached by the inflater. Passing the parent still lets it build matching layout
        // params, which the addView below then uses.
        View root = inflater.inflate(R.layout.view_ratings_and_review_review_list_item, parent, false);
        // attachToParent true requires a non-null parent; otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ReviewListItemBinding2 bind(@androidx.annotation.NonNull View rootView) {
        // id tracks the resource id being looked up, so after any failed lookup it still names the
        // view that was missing.
        int id;
        id = R.id.city_state;
        // findChildViewById searches descendants of the root, not the root itself. A null at any
        // step skips every later lookup.
        TextView cityState = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (cityState != null) {
            id = R.id.customer_name;
            TextView customerName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (customerName != null) {
                id = R.id.divider;
                View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (divider != null) {
                    id = R.id.rating_bar;
                    StarRatingBar ratingBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (ratingBar != null) {
                        id = R.id.rating_text;
                        TextView ratingText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (ratingText != null) {
                            id = R.id.reply_image;
                            ImageView replyImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (replyImage != null) {
                                id = R.id.reply_text;
                                TextView replyText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                // The reply image and reply text are required children: bind
                                // checks only that they exist, not whether they are visible.
                                if (replyText != null) {
                                    // The root doubles as the review container and is cast, not
                                    // searched for. This cast sits between two lookups, so a wrong
                                    // root type throws ClassCastException only after reply_text is
                                    // found.
                                    ConstraintLayout reviewContainer = (ConstraintLayout) rootView;
                                    id = R.id.review_date;
                                    TextView reviewDate = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                    if (reviewDate != null) {
                                        id = R.id.review_text;
                                        TextView reviewText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                        if (reviewText != null) {
                                            return new ReviewListItemBinding2(
                                                    (ConstraintLayout) rootView,
                                                    cityState,
                                                    customerName,
                                                    divider,
                                                    ratingBar,
                                                    ratingText,
                                                    replyImage,
                                                    replyText,
                                                    reviewContainer,
                                                    reviewDate,
                                                    reviewText
                                            );
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if city_state through rating_text are found but reply_image is not, id is
        // R.id.reply_image when control falls out of the nest. The message then ends with that
        // view's full resource name, in package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
