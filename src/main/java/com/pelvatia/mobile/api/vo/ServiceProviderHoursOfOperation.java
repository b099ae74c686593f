/*
 * Immutable weekly schedule for a provider: two flags, always open and by appointment, plus one
 * optional Day for each weekday from monday to sunday. Each Day holds a closed flag and two
 * ThreeTenBP LocalTime values. A null day carries no hours at all.
 */
package com.pelvatia.mobile.api.vo;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import auto.parcelgson.AutoParcelGson;

import org.threeten.bp.LocalTime;

@AutoParcelGson
public abstract class ServiceProviderHoursOfOperation implements Parcelable {
    public abstract boolean alwaysOpen();

    public abstract boolean byAppointment();

    @Nullable
    public abstract Day monday();

    @Nullable
    public abstract Day tuesday();

    @Nullable
    public abstract Day wednesday();

    @Nullable
    public abstract Day thursday();

    @Nullable
    public abstract Day friday();

    @Nullable
    public abstract Day saturday();

    @Nullable
    public abstract Day sunday();

    /**
     * Hours for one weekday. The closed flag is kept next to the times, so a closed Day still has
     * both times set.
     */
    @AutoParcelGson
    public static abstract class Day implements Parcelable {
        public abstract boolean closed();

        public abstract LocalTime to();

        public abstract LocalTime from();

        public static Day create(boolean closed, LocalTime to, LocalTime from) {
            return new AutoParcelGson_ServiceProviderHoursOfOperation_Day(closed, from, to);
        }

        /**
         * Shortcut for a closed day: it calls create with closed set to true and the fixed times
         * 17:00 and 8:00, so neither time is null.
         */
        public static Day createClosedDay() {
            return create(true, LocalTime.of(17, 0), LocalTime.of(8, 0));
        }
    }

    public static ServiceProviderHoursOfOperation create(
            boolean alwaysOpen,
            boolean byAppointment,
            @Nullable Day monday,
            @Nullable Day tuesday,
            @Nullable Day wednesday,
            @Nullable Day thursday,
            @Nullable Day friday,
            @Nullable Day saturday,
            @Nullable Day sunday) {
        return new AutoParcelGson_ServiceProviderHoursOfOperation(byAppointment, alwaysOpen, monday, tuesday, wednesday, thursday, friday, saturday, sunday);
    }
}
