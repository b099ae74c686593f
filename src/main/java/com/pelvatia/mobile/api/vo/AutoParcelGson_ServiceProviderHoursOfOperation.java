/*
 * Holds a provider's weekly schedule as two flags, by appointment and always open, plus one Day
 * value for each weekday from Monday to Sunday, any of which may be null. All fields are fixed at
 * construction. equals and hashCode cover all nine fields and hand each day to Day's own equality
 * and hash. Parcelling writes the two flags and then the seven days in a fixed order, and the
 * private Parcel constructor reads them back in that same order.
 */
package com.pelvatia.mobile.api.vo;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoParcelGson_ServiceProviderHoursOfOperation extends ServiceProviderHoursOfOperation {
    private final boolean byAppointment;
    private final boolean alwaysOpen;
    private final Day monday;
    private final Day tuesday;
    private final Day wednesday;
    private final Day thursday;
    private final Day friday;
    private final Day saturday;
    private final Day sunday;

    /**
     * Values are stored exactly as given. Nothing here ties the flags to the days, so a schedule
     * marked always open can still carry Day entries that are closed.
     */
    AutoParcelGson_ServiceProviderHoursOfOperation(boolean byAppointment, boolean alwaysOpen, Day monday, Day tuesday, Day wednesday, Day thursday, Day friday, Day saturday, Day sunday) {
        this.byAppointment = byAppointment;
        this.alwaysOpen = alwaysOpen;
        this.monday = monday;
        this.tuesday = tuesday;
        this.wednesday = wednesday;
        this.thursday = thursday;
        this.friday = friday;
        this.saturday = saturday;
        this.sunday = sunday;
    }

    @Override
    public boolean byAppointment() {
        return byAppointment;
    }

    @Override
    public boolean alwaysOpen() {
        return alwaysOpen;
    }

    @Override
    public Day monday() {
        return monday;
    }

    @Override
    public Day tuesday() {
        return tuesday;
    }

    @Override
    public Day wednesday() {
        return wednesday;
    }

    @Override
    public Day thursday() {
        return thursday;
    }

    @Override
    public Day friday() {
        return friday;
    }

    @Override
    public Day saturday() {
        return saturday;
    }

    @Override
    public Day sunday() {
        return sunday;
    }

    @Override
    public String toString() {
        return "ServiceProviderHoursOfOperation{"
                + "byAppointment=" + byAppointment + ", "
                + "alwaysOpen=" + alwaysOpen + ", "
                + "monday=" + monday + ", "
                + "tuesday=" + tuesday + ", "
                + "wednesday=" + wednesday + ", "
                + "thursday=" + thursday + ", "
                + "friday=" + friday + ", "
                + "saturday=" + saturday + ", "
                + "sunday=" + sunday
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ServiceProviderHoursOfOperation) {
            ServiceProviderHoursOfOperation that = (ServiceProviderHoursOfOperation) o;
            // Both flags must match. Each day must then be null on both sides or equal by
            // Day.equals, so a null Monday never equals a Monday marked closed.
            return (this.byAppointment == that.byAppointment())
                    && (this.alwaysOpen == that.alwaysOpen())
                    && (this.monday == null ? that.monday() == null : this.monday.equals(that.monday()))
                    && (this.tuesday == null ? that.tuesday() == null : this.tuesday.equals(that.tuesday()))
                    && (this.wednesday == null ? that.wednesday() == null : this.wednesday.equals(that.wednesday()))
                    && (this.thursday == null ? that.thursday() == null : this.thursday.equals(that.thursday()))
                    && (this.friday == null ? that.friday() == null : this.friday.equals(that.friday()))
                    && (this.saturday == null ? that.saturday() == null : this.saturday.equals(that.saturday()))
                    && (this.sunday == null ? that.sunday() == null : this.sunday.equals(that.sunday()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same scheme as the other value types: seed 1000003, XOR in each field's hash in
        // declaration order, and multiply by 1000003 between fields. A flag contributes 1231 or
        // 1237, and a null day contributes 0. A non-null day contributes its own hashCode, so any
        // change to how Day hashes also changes this result.
        int h = 1000003;
        h ^= this.byAppointment ? 1231 : 1237;
        h *= 1000003;
        h ^= this.alwaysOpen ? 1231 : 1237;
        h *= 1000003;
        h ^= (monday == null) ? 0 : this.monday.hashCode();
        h *= 1000003;
        h ^= (tuesday == null) ? 0 : this.tuesday.hashCode();
        h *= 1000003;
        h ^= (wednesday == null) ? 0 : this.wednesday.hashCode();
        h *= 1000003;
        h ^= (thursday == null) ? 0 : this.thursday.hashCode();
        h *= 1000003;
        h ^= (friday == null) ? 0 : this.friday.hashCode();
        h *= 1000003;
        h ^= (saturday == null) ? 0 : this.saturday.hashCode();
        h *= 1000003;
        h ^= (sunday == null) ? 0 : this.sunday.hashCode();
        return h;
    }

    /**
     * readValue rebuilds each Day through the CREATOR of the concrete class named in the parcel,
     * and that class is found through CL. A day written as null reads back as null. This order
     * must match writeToParcel field by field.
     */
    private AutoParcelGson_ServiceProviderHoursOfOperation(Parcel in) {
        this(
                (Boolean) in.readValue(CL),
                (Boolean) in.readValue(CL),
                (Day) in.readValue(CL),
                (Day) in.readValue(CL),
                (Day) in.readValue(CL),
                (Day) in.readValue(CL),
                (Day) in.readValue(CL),
                (Day) in.readValue(CL),
                (Day) in.readValue(CL)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the flags first, then Monday through Sunday; the private constructor depends on
        // this sequence.
        dest.writeValue(byAppointment);
        dest.writeValue(alwaysOpen);
        dest.writeValue(monday);
        dest.writeValue(tuesday);
        dest.writeValue(wednesday);
        dest.writeValue(thursday);
        dest.writeValue(friday);
        dest.writeValue(saturday);
        dest.writeValue(sunday);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Handed to readValue so it can load the concrete Day class whose name was written into the
     * parcel.
     */
    private static final ClassLoader CL = AutoParcelGson_ServiceProviderHoursOfOperation.class.getClassLoader();

    /**
     * Android finds this field by the exact name CREATOR, both for this type and when a parent
     * parcel holds one.
     */
    public static final Parcelable.Creator<AutoParcelGson_ServiceProviderHoursOfOperation> CREATOR
            = new Parcelable.Creator<AutoParcelGson_ServiceProviderHoursOfOperation>() {
        @Override
        public AutoParcelGson_ServiceProviderHoursOfOperation createFromParcel(Parcel in) {
            return new AutoParcelGson_ServiceProviderHoursOfOperation(in);
        }

        @Override
        public AutoParcelGson_ServiceProviderHoursOfOperation[] newArray(int size) {
            return new AutoParcelGson_ServiceProviderHoursOfOperation[size];
        }
    };

}
