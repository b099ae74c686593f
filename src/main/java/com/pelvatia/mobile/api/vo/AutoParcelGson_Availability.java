/*
 * Immutable value of an int rank, an AvailabilityTimeBlock and a threeten LocalDate, with value
 * equality, hashing, a text form and Android Parcel support. The private Parcel constructor reads
 * rank, timeBlock and availableDate in the order writeToParcel writes them, so both must change
 * together. The time block and the date may be null, while rank is a primitive and cannot be.
 */
package com.pelvatia.mobile.api.vo;

import android.os.Parcel;
import android.os.Parcelable;

import org.threeten.bp.LocalDate;

final class AutoParcelGson_Availability extends Availability {

    private final int rank;
    private final AvailabilityTimeBlock timeBlock;
    private final LocalDate availableDate;

    AutoParcelGson_Availability(
            int rank,
            AvailabilityTimeBlock timeBlock,
            LocalDate availableDate) {
        this.rank = rank;
        this.timeBlock = timeBlock;
        this.availableDate = availableDate;
    }

    @Override
    public int rank() {
        return rank;
    }

    @Override
    public AvailabilityTimeBlock timeBlock() {
        return timeBlock;
    }

    @Override
    public LocalDate availableDate() {
        return availableDate;
    }

    @Override
    public String toString() {
        return "Availability{"
                + "rank=" + rank + ", "
                + "timeBlock=" + timeBlock + ", "
                + "availableDate=" + availableDate
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Availability) {
            Availability that = (Availability) o;
            // rank is compared by value, and each object field equals another only if both are
            // null or equals agrees.
            return (this.rank == that.rank())
                    && (this.timeBlock == null ? that.timeBlock() == null : this.timeBlock.equals(that.timeBlock()))
                    && (this.availableDate == null ? that.availableDate() == null : this.availableDate.equals(that.availableDate()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 and XORs in each field. For rank 5 this gives 1 * 1000003 =
        // 1000003, then 1000003 ^ 5 = 1000006, and the next multiply wraps around in int
        // arithmetic. A null timeBlock or date adds 0.
        int h = 1;
        h *= 1000003;
        h ^= this.rank;
        h *= 1000003;
        h ^= (timeBlock == null) ? 0 : this.timeBlock.hashCode();
        h *= 1000003;
        h ^= (availableDate == null) ? 0 : this.availableDate.hashCode();
        return h;
    }

    public static final Parcelable.Creator<AutoParcelGson_Availability> CREATOR = new Parcelable.Creator<AutoParcelGson_Availability>() {
        @Override
        public AutoParcelGson_Availability createFromParcel(Parcel in) {
            return new AutoParcelGson_Availability(in);
        }

        @Override
        public AutoParcelGson_Availability[] newArray(int size) {
            return new AutoParcelGson_Availability[size];
        }
    };

    /**
     * Class loader given to readValue so the parcel can resolve app-defined value types while
     * reading.
     */
    private static final ClassLoader CL = AutoParcelGson_Availability.class.getClassLoader();

    private AutoParcelGson_Availability(Parcel in) {
        // writeToParcel boxes rank as an Integer, so it comes back as an Integer and is unboxed
        // here. A parcel written by this class therefore never holds null in that slot.
        this(
        ((Integer) in.readValue(CL)).intValue(),
        (AvailabilityTimeBlock) in.readValue(CL),
        (LocalDate) in.readValue(CL));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, so a null timeBlock or availableDate is read
        // back as null.
        dest.writeValue(this.rank);
        dest.writeValue(this.timeBlock);
        dest.writeValue(this.availableDate);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
