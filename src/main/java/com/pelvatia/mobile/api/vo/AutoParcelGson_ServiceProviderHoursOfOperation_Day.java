/*
 * Holds one day of a schedule: a closed flag plus an opening and a closing LocalTime, either of
 * which may be null. Equality and hashing cover all three fields. The same three values are
 * written to and read from a Parcel in a fixed order, which lets an hours-of-operation value carry
 * its Day entries through a Parcel.
 */
package com.pelvatia.mobile.api.vo;

import android.os.Parcel;
import android.os.Parcelable;

import org.threeten.bp.LocalTime;

final class AutoParcelGson_ServiceProviderHoursOfOperation_Day extends ServiceProviderHoursOfOperation.Day {
    private final boolean closed;
    private final LocalTime from;
    private final LocalTime to;

    /**
     * Nothing checks how the fields relate, so a closed day may still carry times, and from is not
     * required to come before to.
     */
    AutoParcelGson_ServiceProviderHoursOfOperation_Day(boolean closed, LocalTime from, LocalTime to) {
        this.closed = closed;
        this.from = from;
        this.to = to;
    }

    @Override
    public boolean closed() {
        return closed;
    }

    @Override
    public LocalTime from() {
        return from;
    }

    @Override
    public LocalTime to() {
        return to;
    }

    @Override
    public String toString() {
        return "Day{"
                + "closed=" + closed + ", "
                + "from=" + from + ", "
                + "to=" + to
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ServiceProviderHoursOfOperation.Day) {
            ServiceProviderHoursOfOperation.Day that = (ServiceProviderHoursOfOperation.Day) o;
            // LocalTime.equals compares time values, so two separate instances of the same time
            // match.
            return (this.closed == that.closed())
                    && (this.from == null ? that.from() == null : this.from.equals(that.from()))
                    && (this.to == null ? that.to() == null : this.to.equals(that.to()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A closed day adds 1231 and an open one 1237; a null time adds 0 at its step.
        int h = 1000003;
        h ^= this.closed ? 1231 : 1237;
        h *= 1000003;
        h ^= (from == null) ? 0 : this.from.hashCode();
        h *= 1000003;
        h ^= (to == null) ? 0 : this.to.hashCode();
        return h;
    }

    private AutoParcelGson_ServiceProviderHoursOfOperation_Day(Parcel in) {
        // Reads in writeToParcel's order: the flag, then the opening time, then the closing time.
        this(
                (Boolean) in.readValue(CL),
                (LocalTime) in.readValue(CL),
                (LocalTime) in.readValue(CL)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(closed);
        dest.writeValue(from);
        dest.writeValue(to);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private static final ClassLoader CL = AutoParcelGson_ServiceProviderHoursOfOperation_Day.class.getClassLoader();

    public static final Parcelable.Creator<AutoParcelGson_ServiceProviderHoursOfOperation_Day> CREATOR
            = new Parcelable.Creator<AutoParcelGson_ServiceProviderHoursOfOperation_Day>() {
        @Override
        public AutoParcelGson_ServiceProviderHoursOfOperation_Day createFromParcel(Parcel in) {
            return new AutoParcelGson_ServiceProviderHoursOfOperation_Day(in);
        }

        @Override
        public AutoParcelGson_ServiceProviderHoursOfOperation_Day[] newArray(int size) {
            return new AutoParcelGson_ServiceProviderHoursOfOperation_Day[size];
        }
    };

}
