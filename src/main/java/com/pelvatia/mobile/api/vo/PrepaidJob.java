/*
 * Immutable record of one prepaid job: its id and JobStatus, dates for purchase, completion and
 * the last status change, offer text, provider contact, address, note, member and SKU ids, and its
 * history. Only jobId, status, memberId, skuId and jobHistory lack the @Nullable mark. It does not
 * declare Parcelable, and PrepaidJobs carries a list of it.
 */
package com.pelvatia.mobile.api.vo;

import android.support.annotation.Nullable;

import auto.parcelgson.AutoParcelGson;

import java.util.List;

import org.threeten.bp.LocalDate;

@AutoParcelGson
public abstract class PrepaidJob {

    public abstract int jobId();

    public abstract JobStatus status();

    @Nullable
    public abstract LocalDate purchaseDate();

    @Nullable
    public abstract LocalDate completedDate();

    @Nullable
    public abstract String offerTitle();

    @Nullable
    public abstract String offerDetails();

    @Nullable
    public abstract ServiceProviderContactInformation contactInformation();

    @Nullable
    public abstract Address address();

    @Nullable
    public abstract JobNote jobNote();

    public abstract int memberId();

    public abstract int skuId();

    @Nullable
    public abstract LocalDate lastStatusChangeDate();

    public abstract List<JobHistory> jobHistory();

    /**
     * Arguments are passed on in accessor order. The three dates are ThreeTenBP LocalDate values,
     * which carry no time of day or zone, unlike the ZonedDateTime that Review uses.
     */
    public static PrepaidJob create(
            int jobId,
            JobStatus status,
            @Nullable LocalDate purchaseDate,
            @Nullable LocalDate completedDate,
            @Nullable String offerTitle,
            @Nullable String offerDetails,
            @Nullable ServiceProviderContactInformation contactInformation,
            @Nullable Address address,
            @Nullable JobNote jobNote,
            int memberId,
            int skuId,
            @Nullable LocalDate lastStatusChangeDate,
            List<JobHistory> jobHistory) {

        return new AutoParcelGson_PrepaidJob(
                jobId,
                status,
                purchaseDate,
                completedDate,
                offerTitle,
                offerDetails,
                contactInformation,
                address,
                jobNote,
                memberId,
                skuId,
                lastStatusChangeDate,
                jobHistory);
    }

}
