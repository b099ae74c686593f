package com.pelvatia.mobile.api.vo;

import auto.parcelgson.AutoParcelGson;

import org.threeten.bp.LocalDate;

/**
 * status is a raw string and is not parsed into JobStatus here. userId is the member who updated
 * it.
 */
@AutoParcelGson
public abstract class JobHistory {
    /**
     * Constructs a Job History with properties
     * @param userId - Member ID who has updated status.
     * @param status - Job status.
     * @param createDate - Date on which status was updated.
     */
    public static JobHistory create(int userId, String status, LocalDate createDate) {
        return new AutoParcelGson_JobHistory(userId, status, createDate);
    }

    public abstract int userId();

    public abstract String status();

    public abstract LocalDate createDate();
}
