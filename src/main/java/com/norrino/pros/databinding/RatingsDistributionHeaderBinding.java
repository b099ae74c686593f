/*
 * Wraps the ratings distribution header, which has an overall star bar and rating text, a title, a
 * line for the review count, and five rows for one to five stars. Each row is made of a label, a
 * progress bar and a count, and the layout also has two ConstraintLayout barriers. inflate()
 * creates the view from its layout and passes it to bind(), which looks up all twenty-one children
 * by id and throws a NullPointerException naming the first one missing. The binding stores no data
 * and sets no values, so callers fill in the counts, progress and rating through the exposed
 * fields.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.StarRatingBar;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class RatingsDistributionHeaderBinding implements ViewBinding {
    /**
     * Kept private; getRoot() returns it typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView basedOnNReviews;

    /**
     * A Barrier is a ConstraintLayout helper, not a drawn widget, and its position comes from the
     * views it references. It is still required here like any other child, so the layout must keep
     * its id for bind() to succeed.
     */
    @NonNull
    public final Barrier countsStartBarrier;

    /**
     * Each star level has three fields sharing a prefix (Count, Label and Progress), so the five
     * levels account for fifteen of the twenty-one view fields.
     */
    @NonNull
    public final TextView fiveStarCount;

    @NonNull
    public final TextView fiveStarLabel;

    @NonNull
    public final ProgressBar fiveStarProgress;

    @NonNull
    public final TextView fourStarCount;

    @NonNull
    public final TextView fourStarLabel;

    @NonNull
    public final ProgressBar fourStarProgress;

    @NonNull
    public final TextView oneStarCount;

    @NonNull
    public final TextView oneStarLabel;

    @NonNull
    public final ProgressBar oneStarProgress;

    /**
     * bind() casts this view to StarRatingBar, a component from the UI library. The view under
     * overall_rating_bar must therefore be that type or a subclass.
     */
    @NonNull
    public final StarRatingBar overallRatingBar;

    @NonNull
    public final TextView overallRatingText;

    @NonNull
    public final Barrier progressStartBarrier;

    @NonNull
    public final TextView ratingsDistributionTitle;

    @NonNull
    public final TextView threeStarCount;

    @NonNull
    public final TextView threeStarLabel;

    @NonNull
    public final ProgressBar threeStarProgress;

    @NonNull
    public final TextView twoStarCount;

    @NonNull
    public final TextView twoStarLabel;

    @NonNull
    public final ProgressBar twoStarProgress;

    /**
     * Receives the root plus all twenty-one views in alphabetical order of their field names, the
     * same order bind() looks them up in, and only stores them.
     */
    private RatingsDistributionHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView basedOnNReviews, @NonNull Barrier countsStartBarrier, @NonNull TextView fiveStarCount, @NonNull TextView fiveStarLabel, @NonNull ProgressBar fiveStarProgress, @NonNull TextView fourStarCount, @NonNull TextView fourStarLabel, @NonNull ProgressBar fourStarProgress, @NonNull TextView oneStarCount, @NonNull TextView oneStarLabel, @NonNull ProgressBar oneStarProgress, @NonNull StarRatingBar overallRatingBar, @NonNull TextView overallRatingText, @NonNull Barrier progressStartBarrier, @NonNull TextView ratingsDistributionTitle, @NonNull TextView threeStarCount, @NonNull TextView threeStarLabel, @NonNull ProgressBar threeStarProgress, @NonNull TextView twoStarCount, @NonNull TextView twoStarLabel, @NonNull ProgressBar twoStarProgress) {
        this.rootView = rootView;
        this.basedOnNReviews = basedOnNReviews;
        this.countsStartBarrier = countsStartBarrier;
        this.fiveStarCount = fiveStarCount;
        this.fiveStarLabel = fiveStarLabel;
        this.fiveStarProgress = fiveStarProgress;
        this.fourStarCount = fourStarCount;
        this.fourStarLabel = fourStarLabel;
        this.fourStarProgress = fourStarProgress;
        this.oneStarCount = oneStarCount;
        this.oneStarLabel = oneStarLabel;
        this.oneStarProgress = oneStarProgress;
        this.overallRatingBar = overallRatingBar;
        this.overallRatingText = overallRatingText;
        this.progressStartBarrier = progressStartBarrier;
        this.ratingsDistributionTitle = ratingsDistributionTitle;
        this.threeStarCount = threeStarCount;
        this.threeStarLabel = threeStarLabel;
        this.threeStarProgress = threeStarProgress;
        this.twoStarCount = twoStarCount;
        this.twoStarLabel = twoStarLabel;
        this.twoStarProgress = twoStarProgress;
    }

    @NonNull
    public static RatingsDistributionHeaderBinding bind(@NonNull View view) {
        // id is overwritten just before each lookup and left alone after a miss, so at the throw
        // it holds the id of the view that came back null. No other variable records which check
        // failed.
        int id = R.id.based_on_n_reviews;
        TextView basedOnNReviews = (TextView) ViewBindings.findChildViewById(view, id);
        // Checks run in alphabetical order of the id names. The one-star row is therefore checked
        // before overall_rating_bar, and the two-star row is checked last. A missing view is
        // reported only if every view before it in that order was found.
        if (basedOnNReviews != null) {
            id = R.id.counts_start_barrier;
            Barrier countsStartBarrier = (Barrier) ViewBindings.findChildViewById(view, id);
            if (countsStartBarrier != null) {
                // Example: if five_star_count is missing, id is R.id.five_star_count when the
                // chain falls through. The exception names that id even if five_star_label and
                // every later view are missing too, since each call reports only one missing id.
                id = R.id.five_star_count;
                TextView fiveStarCount = (TextView) ViewBindings.findChildViewById(view, id);
                if (fiveStarCount != null) {
                    id = R.id.five_star_label;
                    TextView fiveStarLabel = (TextView) ViewBindings.findChildViewById(view, id);
                    if (fiveStarLabel != null) {
                        id = R.id.five_star_progress;
                        // Each cast matches the field type. A view that has the right id but a
                        // different class throws ClassCastException here, not the
                        // NullPointerException used for absent ids.
                        ProgressBar fiveStarProgress = (ProgressBar) ViewBindings.findChildViewById(view, id);
                        if (fiveStarProgress != null) {
                            id = R.id.four_star_count;
                            TextView fourStarCount = (TextView) ViewBindings.findChildViewById(view, id);
                            if (fourStarCount != null) {
                                id = R.id.four_star_label;
                                TextView fourStarLabel = (TextView) ViewBindings.findChildViewById(view, id);
                                if (fourStarLabel != null) {
                                    id = R.id.four_star_progress;
                                    ProgressBar fourStarProgress = (ProgressBar) ViewBindings.findChildViewById(view, id);
                                    if (fourStarProgress != null) {
                                        id = R.id.one_star_count;
                                        TextView oneStarCount = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (oneStarCount != null) {
                                            id = R.id.one_star_label;
                                            TextView oneStarLabel = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (oneStarLabel != null) {
                                                id = R.id.one_star_progress;
                                                ProgressBar oneStarProgress = (ProgressBar) ViewBindings.findChildViewById(view, id);
                                                if (oneStarProgress != null) {
                                                    id = R.id.overall_rating_bar;
                                                    StarRatingBar overallRatingBar = (StarRatingBar) ViewBindings.findChildViewById(view, id);
                                                    if (overallRatingBar != null) {
                                                        id = R.id.overall_rating_text;
                                                        TextView overallRatingText = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (overallRatingText != null) {
                                                            id = R.id.progress_start_barrier;
                                                            // Because of the alphabetical order, the second
                                                            // barrier is checked between overall_rating_text and
                                                            // ratings_distribution_title.
                                                            Barrier progressStartBarrier = (Barrier) ViewBindings.findChildViewById(view, id);
                                                            if (progressStartBarrier != null) {
                                                                id = R.id.ratings_distribution_title;
                                                                TextView ratingsDistributionTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (ratingsDistributionTitle != null) {
                                                                    id = R.id.three_star_count;
                                                                    TextView threeStarCount = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (threeStarCount != null) {
                                                                        id = R.id.three_star_label;
                                                                        TextView threeStarLabel = (TextView) ViewBindings.findChildViewById(view, id);
                                                                        if (threeStarLabel != null) {
                                                                            id = R.id.three_star_progress;
                                                                            ProgressBar threeStarProgress = (ProgressBar) ViewBindings.findChildViewById(view, id);
                                                                            if (threeStarProgress != null) {
                                                                                id = R.id.two_star_count;
                                                                                TextView twoStarCount = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                if (twoStarCount != null) {
                                                                                    id = R.id.two_star_label;
                                                                                    TextView twoStarLabel = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                    if (twoStarLabel != null) {
                                                                                        id = R.id.two_star_progress;
                                                                                        ProgressBar twoStarProgress = (ProgressBar) ViewBindings.findChildViewById(view, id);
                                                                                        if (twoStarProgress != null) {
                                                                                            // Reached only when all twenty-one lookups returned
                                                                                            // non-null. The given view is then cast to
                                                                                            // LinearLayout, so bind() also needs the root itself
                                                                                            // to be a LinearLayout.
                                                                                            return new RatingsDistributionHeaderBinding((LinearLayout) view, basedOnNReviews, countsStartBarrier, fiveStarCount, fiveStarLabel, fiveStarProgress, fourStarCount, fourStarLabel, fourStarProgress, oneStarCount, oneStarLabel, oneStarProgress, overallRatingBar, overallRatingText, progressStartBarrier, ratingsDistributionTitle, threeStarCount, threeStarLabel, threeStarProgress, twoStarCount, twoStarLabel, twoStarProgress);
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the stored id into its full package:type/entry name, which follows
        // the fixed prefix in the message. For example, if every other view was found, the name
        // ends in id/two_star_progress.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static RatingsDistributionHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and attaches nothing, so the caller must add the result to a
        // container before it can appear on screen.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static RatingsDistributionHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent, when given, only supplies layout params to the inflated root. attachToParent
        // then decides whether the root is added, and a true value requires viewGroup to be
        // non-null.
        View view = layoutInflater.inflate(R.layout.reviews_ratings_distribution_header_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        // The lookup runs on every inflate, so a layout missing any of the twenty-one ids throws
        // here rather than when a field is first used.
        return bind(view);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
