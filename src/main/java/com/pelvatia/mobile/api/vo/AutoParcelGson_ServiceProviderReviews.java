/*
 * Immutable ServiceProviderReviews pairing a Links value with a list of Review items. equals and
 * hashCode use both fields. The object can be written to an Android Parcel and rebuilt from one,
 * and writeToParcel and the private Parcel constructor keep the same two-field order, links first.
 */
package com.pelvatia.mobile.api.vo;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;
final class AutoParcelGson_ServiceProviderReviews extends ServiceProviderReviews {
    private final Links links;
    /**
     * Stored as passed, not copied, so later changes to the list show in reviews(), equals and
     * hashCode.
     */
    private final List<Review> reviews;

    AutoParcelGson_ServiceProviderReviews(Links links, List<Review> reviews) {
        this.links = links;
        this.reviews = reviews;
    }

    @Override
    public Links links() {
        return links;
    }

    @Override
    public List<Review> reviews() {
        return reviews;
    }

    @Override
    public String toString() {
        return "ServiceProviderReviews{"
                + "links=" + links + ", "
                + "reviews=" + reviews
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ServiceProviderReviews) {
            ServiceProviderReviews that = (ServiceProviderReviews) o;
            // Matches any ServiceProviderReviews whose links and reviews are both equal, where
            // null equals only null.
            return ((this.links == null) ? (that.links() == null) : this.links.equals(that.links()))
                    && ((this.reviews == null) ? (that.reviews() == null) : this.reviews.equals(that.reviews()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // With both fields null, the result is 1000003 * 1000003, which overflows int and wraps to
        // -721379959.
        int h = 1;
        h *= 1000003;
        h ^= (links == null) ? 0 : this.links.hashCode();
        h *= 1000003;
        h ^= (reviews == null) ? 0 : this.reviews.hashCode();
        return h;
    }

    public static final Parcelable.Creator<AutoParcelGson_ServiceProviderReviews> CREATOR =
            new Parcelable.Creator<AutoParcelGson_ServiceProviderReviews>() {
        @Override
        public AutoParcelGson_ServiceProviderReviews createFromParcel(Parcel in) {
            return new AutoParcelGson_ServiceProviderReviews(in);
        }

        @Override
        public AutoParcelGson_ServiceProviderReviews[] newArray(int size) {
            return new AutoParcelGson_ServiceProviderReviews[size];
        }
    };

    private static final ClassLoader CL = AutoParcelGson_ServiceProviderReviews.class.getClassLoader();

    @SuppressWarnings("unchecked")
    private AutoParcelGson_ServiceProviderReviews(Parcel in) {
        // Reads links and then reviews, the order writeToParcel writes them; CL lets readValue
        // find the classes of any Parcelable values.
        this(
                (Links) in.readValue(CL),
                (List<Review>) in.readValue(CL));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(links);
        dest.writeValue(reviews);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
