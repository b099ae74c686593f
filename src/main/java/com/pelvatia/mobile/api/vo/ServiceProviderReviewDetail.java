/*
 * Immutable full review shown in detail: the reviewer, the dates, the grade, whether the service
 * was performed, whether the reviewer would hire again, cost text, per-item ratings, a work
 * description, media, the review text, and the provider comment with its status.
 * ServiceProviderReviewDetailBuilder copies an instance into mutable fields and builds a new one,
 * so a single property can change without calling the fifteen-argument create by hand.
 */
package com.pelvatia.mobile.api.vo;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import auto.parcelgson.AutoParcelGson;

import java.util.List;

import org.threeten.bp.ZonedDateTime;

@AutoParcelGson
public abstract class ServiceProviderReviewDetail implements Parcelable {
    public abstract int id();

    public abstract Reviewer reviewer();

    public abstract ZonedDateTime date();

    public abstract String overallGrade();

    public abstract boolean servicePerformed();

    @Nullable
    public abstract ZonedDateTime serviceDate();

    public abstract boolean hireAgain();

    /**
     * The cost is kept as text rather than a number, so no parsing or currency handling happens
     * here.
     */
    public abstract String serviceCost();

    public abstract List<ReviewDetailRating> ratings();

    public abstract String descriptionOfWork();

    public abstract Links links();

    public abstract List<Media> media();

    public abstract String review();

    public abstract String spComment();

    public abstract String spCommentStatus();

    public static ServiceProviderReviewDetail create(
            int id,
            Reviewer reviewer,
            ZonedDateTime date,
            String overallGrade,
            boolean servicePerformed,
            ZonedDateTime serviceDate,
            boolean hireAgain,
            String serviceCost,
            List<ReviewDetailRating> ratings,
            String descriptionOfWork,
            Links links,
            List<Media> media,
            String review,
            String spComment,
            String spCommentStatus ) {
        return new AutoParcelGson_ServiceProviderReviewDetail(
                id,
                reviewer,
                date,
                overallGrade,
                servicePerformed,
                serviceDate,
                hireAgain,
                serviceCost,
                ratings,
                descriptionOfWork,
                links,
                media,
                review,
                spComment,
                spCommentStatus);
    }

}
