/*
 * Immutable summary of one review: id, overall grade as a string, a ZonedDateTime date, optional
 * text, the Reviewer, an unread flag, a work description and Links. ServiceProviderReviews carries
 * a list of these, and ServiceProviderReviewDetail is the fuller form.
 */
package com.pelvatia.mobile.api.vo;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import auto.parcelgson.AutoParcelGson;

import org.threeten.bp.ZonedDateTime;

@AutoParcelGson
public abstract class Review implements Parcelable {
    public abstract int id();

    public abstract String overallGrade();

    public abstract ZonedDateTime date();

    @Nullable
    public abstract String review();

    public abstract Reviewer reviewer();

    public abstract boolean unread();

    public abstract String descriptionOfWork();

    public abstract Links links();

    public static Review create(
            int id,
            String overallGrade,
            ZonedDateTime date,
            String review,
            Reviewer reviewer,
            boolean unread,
            String descriptionOfWork,
            Links links) {
        return new AutoParcelGson_Review(id, overallGrade, date, review, reviewer, unread, descriptionOfWork, links);
    }

}
