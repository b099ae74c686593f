package com.pelvatia.mobile.api.vo;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

import org.threeten.bp.LocalDate;

/**
 * Immutable availability slot. create() does no validation: rank, timeBlock and availableDate are
 * stored as passed, nulls included.
 */
@AutoParcelGson
public abstract class Availability implements Parcelable {

    /**
     * Constructs a Time Frame with properties
     * @param rank - Order of preference
     * @param timeBlock - Time Frame as a time block
     * @param availableDate - Date for which service provider is available
     */
    public static Availability create(int rank, AvailabilityTimeBlock timeBlock, LocalDate availableDate) {
        return new AutoParcelGson_Availability(rank, timeBlock, availableDate);
    }

    public abstract int rank();

    public abstract AvailabilityTimeBlock timeBlock();

    public abstract LocalDate availableDate();
}
