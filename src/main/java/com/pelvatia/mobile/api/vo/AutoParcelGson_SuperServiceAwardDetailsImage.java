/*
 * Immutable SuperServiceAwardDetailsImage holding an int id and two strings, imageUrl and size.
 * The accessors hand back the stored values, and equals and hashCode both cover all three fields.
 * The object can be written to an Android Parcel and rebuilt from it, with the fields kept in the
 * same order both ways.
 */
package com.pelvatia.mobile.api.vo;
import android.os.Parcel;
import android.os.Parcelable;
final class AutoParcelGson_SuperServiceAwardDetailsImage extends SuperServiceAwardDetailsImage {
    private final int superServiceAwardDetailsImageId;
    private final String imageUrl;
    /**
     * size is a String, so it is compared and hashed as text, not as a number.
     */
    private final String size;

    AutoParcelGson_SuperServiceAwardDetailsImage(int superServiceAwardDetailsImageId, String imageUrl, String size) {
        this.superServiceAwardDetailsImageId = superServiceAwardDetailsImageId;
        this.imageUrl = imageUrl;
        this.size = size;
    }

    @Override
    public int superServiceAwardDetailsImageId() {
        return superServiceAwardDetailsImageId;
    }

    @Override
    public String imageUrl() {
        return imageUrl;
    }

    @Override
    public String size() {
        return size;
    }

    @Override
    public String toString() {
        return "SuperServiceAwardDetailsImage{"
                + "superServiceAwardDetailsImageId=" + superServiceAwardDetailsImageId + ", "
                + "imageUrl=" + imageUrl + ", "
                + "size=" + size
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SuperServiceAwardDetailsImage) {
            SuperServiceAwardDetailsImage that = (SuperServiceAwardDetailsImage) o;
            // Any SuperServiceAwardDetailsImage with the same id and with strings that are equal
            // or both null counts as equal, whatever its class.
            return (this.superServiceAwardDetailsImageId == that.superServiceAwardDetailsImageId())
                    && ((this.imageUrl == null) ? (that.imageUrl() == null) : this.imageUrl.equals(that.imageUrl()))
                    && ((this.size == null) ? (that.size() == null) : this.size.equals(that.size()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // With id 3 and both strings null, 1000003 ^ 3 = 1000000; two more rounds then multiply by
        // 1000003, wrapping in int, and XOR in 0.
        int h = 1;
        h *= 1000003;
        h ^= superServiceAwardDetailsImageId;
        h *= 1000003;
        h ^= (imageUrl == null) ? 0 : this.imageUrl.hashCode();
        h *= 1000003;
        h ^= (size == null) ? 0 : this.size.hashCode();
        return h;
    }

    public static final Parcelable.Creator<AutoParcelGson_SuperServiceAwardDetailsImage> CREATOR =
            new Parcelable.Creator<AutoParcelGson_SuperServiceAwardDetailsImage>() {
        @Override
        public AutoParcelGson_SuperServiceAwardDetailsImage createFromParcel(Parcel in) {
            // Delegates to the private constructor, which reads the id, then imageUrl, then size.
            return new AutoParcelGson_SuperServiceAwardDetailsImage(in);
        }

        @Override
        public AutoParcelGson_SuperServiceAwardDetailsImage[] newArray(int size) {
            return new AutoParcelGson_SuperServiceAwardDetailsImage[size];
        }
    };

    private static final ClassLoader CL = AutoParcelGson_SuperServiceAwardDetailsImage.class.getClassLoader();

    /**
     * Reads in the same order as writeToParcel writes. The Integer read first is unboxed into the
     * id, and the two strings are cast back from Object.
     */
    @SuppressWarnings("unchecked")
    private AutoParcelGson_SuperServiceAwardDetailsImage(Parcel in) {
        this(
                (int) (Integer) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(superServiceAwardDetailsImageId);
        dest.writeValue(imageUrl);
        dest.writeValue(size);
    }

    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
