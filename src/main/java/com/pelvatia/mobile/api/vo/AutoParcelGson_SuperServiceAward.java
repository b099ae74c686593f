/*
 * Immutable SuperServiceAward holding an int id, a description, startDate and endDate as plain
 * strings, and a list of SuperServiceAwardDetailsImage. The accessors return the stored values
 * unchanged. equals and hashCode cover all five fields, so both agree on which awards are the
 * same. As a Parcelable, the object writes the five fields in declaration order and reads them
 * back in that order through CREATOR and the private Parcel constructor.
 */
package com.pelvatia.mobile.api.vo;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;
final class AutoParcelGson_SuperServiceAward extends SuperServiceAward {
    private final int superServiceAwardDetailsId;
    private final String description;
    /**
     * Kept as the string given, like endDate; nothing here parses or checks its format, and equals
     * compares it as text.
     */
    private final String startDate;
    private final String endDate;
    /**
     * Kept by reference, not copied; when the object is parcelled, writeValue writes each element
     * on its own, so every element must be a type a Parcel accepts.
     */
    private final List<SuperServiceAwardDetailsImage> images;

    AutoParcelGson_SuperServiceAward(int superServiceAwardDetailsId, String description, String startDate, String endDate, List<SuperServiceAwardDetailsImage> images) {
        this.superServiceAwardDetailsId = superServiceAwardDetailsId;
        this.description = description;
        this.startDate = startDate;
        this.endDate = endDate;
        this.images = images;
    }

    @Override
    public int superServiceAwardDetailsId() {
        return superServiceAwardDetailsId;
    }

    @Override
    public String description() {
        return description;
    }

    @Override
    public String startDate() {
        return startDate;
    }

    @Override
    public String endDate() {
        return endDate;
    }

    @Override
    public List<SuperServiceAwardDetailsImage> images() {
        return images;
    }

    @Override
    public String toString() {
        return "SuperServiceAward{"
                + "superServiceAwardDetailsId=" + superServiceAwardDetailsId + ", "
                + "description=" + description + ", "
                + "startDate=" + startDate + ", "
                + "endDate=" + endDate + ", "
                + "images=" + images
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SuperServiceAward) {
            SuperServiceAward that = (SuperServiceAward) o;
            // Works with any SuperServiceAward through its accessors; the int id compares with ==,
            // and the other fields use equals that allows for null.
            return (this.superServiceAwardDetailsId == that.superServiceAwardDetailsId())
                    && ((this.description == null) ? (that.description() == null) : this.description.equals(that.description()))
                    && ((this.startDate == null) ? (that.startDate() == null) : this.startDate.equals(that.startDate()))
                    && ((this.endDate == null) ? (that.endDate() == null) : this.endDate.equals(that.endDate()))
                    && ((this.images == null) ? (that.images() == null) : this.images.equals(that.images()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // With id 42: 1 * 1000003 = 1000003, and 1000003 ^ 42 = 1000041 before description is
        // mixed in.
        h ^= superServiceAwardDetailsId;
        h *= 1000003;
        h ^= (description == null) ? 0 : this.description.hashCode();
        h *= 1000003;
        h ^= (startDate == null) ? 0 : this.startDate.hashCode();
        h *= 1000003;
        h ^= (endDate == null) ? 0 : this.endDate.hashCode();
        h *= 1000003;
        h ^= (images == null) ? 0 : this.images.hashCode();
        return h;
    }

    public static final Parcelable.Creator<AutoParcelGson_SuperServiceAward> CREATOR =
            new Parcelable.Creator<AutoParcelGson_SuperServiceAward>() {
        @Override
        public AutoParcelGson_SuperServiceAward createFromParcel(Parcel in) {
            return new AutoParcelGson_SuperServiceAward(in);
        }

        @Override
        public AutoParcelGson_SuperServiceAward[] newArray(int size) {
            return new AutoParcelGson_SuperServiceAward[size];
        }
    };

    private static final ClassLoader CL = AutoParcelGson_SuperServiceAward.class.getClassLoader();

    @SuppressWarnings("unchecked")
    private AutoParcelGson_SuperServiceAward(Parcel in) {
        // The (int) cast unboxes the Integer written for the id; if these reads and the writes
        // fall out of order, one of these casts fails at runtime.
        this(
                (int) (Integer) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (List<SuperServiceAwardDetailsImage>) in.readValue(CL));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the reads in the Parcel constructor exactly.
        dest.writeValue(superServiceAwardDetailsId);
        dest.writeValue(description);
        dest.writeValue(startDate);
        dest.writeValue(endDate);
        dest.writeValue(images);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
