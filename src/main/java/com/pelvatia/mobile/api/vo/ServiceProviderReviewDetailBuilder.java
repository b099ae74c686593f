/*
 * Mutable builder that produces a changed copy of a ServiceProviderReviewDetail. toBuilder reads
 * each of the fifteen accessors into a matching private field. Each setter overwrites one field
 * and returns the builder for chaining. build passes all fifteen fields to
 * ServiceProviderReviewDetail.create in that method's parameter order. The builder is not
 * synchronized.
 */
package com.pelvatia.mobile.api.vo;

import android.support.annotation.Nullable;

import java.util.List;

import org.threeten.bp.ZonedDateTime;

public final class ServiceProviderReviewDetailBuilder {
    /**
     * Each field mirrors one accessor. A builder made with the implicit public constructor starts
     * with null references, 0 for id and false for both boolean flags.
     */
    private int id;
    private Reviewer reviewer;
    private ZonedDateTime date;
    private String overallGrade;
    private boolean servicePerformed;
    private ZonedDateTime serviceDate;
    private boolean hireAgain;
    @Nullable
    private String serviceCost;
    private List<ReviewDetailRating> ratings;
    @Nullable
    private String descriptionOfWork;
    private Links links;
    private List<Media> media;
    @Nullable
    private String review;
    @Nullable
    private String spComment;
    @Nullable
    private String spCommentStatus;

    /**
     * Copies every property of the given detail, so calling build on an unchanged builder gives a
     * value with the same fifteen properties. Lists and other objects are kept as the very
     * references the accessors return, and the builder does not copy them. A null argument throws
     * NullPointerException at the first accessor call.
     */
    public static ServiceProviderReviewDetailBuilder toBuilder(ServiceProviderReviewDetail serviceProviderReviewDetail) {
        ServiceProviderReviewDetailBuilder builder = new ServiceProviderReviewDetailBuilder();
        builder.id = serviceProviderReviewDetail.id();
        builder.reviewer = serviceProviderReviewDetail.reviewer();
        builder.date = serviceProviderReviewDetail.date();
        builder.overallGrade = serviceProviderReviewDetail.overallGrade();
        builder.servicePerformed = serviceProviderReviewDetail.servicePerformed();
        builder.serviceDate = serviceProviderReviewDetail.serviceDate();
        builder.hireAgain = serviceProviderReviewDetail.hireAgain();
        builder.serviceCost = serviceProviderReviewDetail.serviceCost();
        builder.ratings = serviceProviderReviewDetail.ratings();
        builder.descriptionOfWork = serviceProviderReviewDetail.descriptionOfWork();
        builder.links = serviceProviderReviewDetail.links();
        builder.media = serviceProviderReviewDetail.media();
        builder.review = serviceProviderReviewDetail.review();
        builder.spComment = serviceProviderReviewDetail.spComment();
        builder.spCommentStatus = serviceProviderReviewDetail.spCommentStatus();
        return builder;
    }

    /**
     * Each setter replaces one field and returns this, so calls can chain, as in
     * toBuilder(detail).review(text).build(); a later call to the same setter overwrites an
     * earlier one.
     */
    public ServiceProviderReviewDetailBuilder id(int id) {
        this.id = id;
        return this;
    }

    public ServiceProviderReviewDetailBuilder reviewer(Reviewer reviewer) {
        this.reviewer = reviewer;
        return this;
    }

    public ServiceProviderReviewDetailBuilder date(ZonedDateTime date) {
        this.date = date;
        return this;
    }

    public ServiceProviderReviewDetailBuilder overallGrade(String overallGrade) {
        this.overallGrade = overallGrade;
        return this;
    }

    public ServiceProviderReviewDetailBuilder servicePerformed(boolean servicePerformed) {
        this.servicePerformed = servicePerformed;
        return this;
    }

    public ServiceProviderReviewDetailBuilder serviceDate(ZonedDateTime serviceDate) {
        this.serviceDate = serviceDate;
        return this;
    }

    public ServiceProviderReviewDetailBuilder hireAgain(boolean hireAgain) {
        this.hireAgain = hireAgain;
        return this;
    }

    public ServiceProviderReviewDetailBuilder serviceCost(@Nullable String serviceCost) {
        this.serviceCost = serviceCost;
        return this;
    }

    public ServiceProviderReviewDetailBuilder ratings(List<ReviewDetailRating> ratings) {
        this.ratings = ratings;
        return this;
    }

    public ServiceProviderReviewDetailBuilder descriptionOfWork(@Nullable String descriptionOfWork) {
        this.descriptionOfWork = descriptionOfWork;
        return this;
    }

    public ServiceProviderReviewDetailBuilder links(Links links) {
        this.links = links;
        return this;
    }

    public ServiceProviderReviewDetailBuilder media(List<Media> media) {
        this.media = media;
        return this;
    }

    public ServiceProviderReviewDetailBuilder review(@Nullable String review) {
        this.review = review;
        return this;
    }

    public ServiceProviderReviewDetailBuilder spComment(@Nullable String spComment) {
        this.spComment = spComment;
        return this;
    }

    public ServiceProviderReviewDetailBuilder spCommentStatus(@Nullable String spCommentStatus) {
        this.spCommentStatus = spCommentStatus;
        return this;
    }

    /**
     * Creates a new value from the current fields on every call, so the builder can be changed and
     * built again. Setter calls made later do not replace fields in values already built.
     */
    public ServiceProviderReviewDetail build() {
        return ServiceProviderReviewDetail.create(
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
