/*
 * Bundles a list of activity groups, an observer and links into one immutable response value and
 * refuses null for any of them. equals and hashCode delegate to the three objects' own equals and
 * hashCode, so two responses match only when their list contents, observers and links match. For
 * Parcel transport, writeToParcel writes the three values with writeValue. The CREATOR-driven
 * private constructor reads them back in the same order, casts each result and passes it through
 * the main constructor's null checks.
 */
package com.pelvatia.mobile.api.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoParcelGson_MessageDetailsResponse extends MessageDetailsResponse {
    private final List<ActivityGroup> activities;
    private final MessageDetailObserver observer;
    private final Links links;

    AutoParcelGson_MessageDetailsResponse(
            List<ActivityGroup> activities,
            MessageDetailObserver observer,
            Links links) {
        if (activities == null) {
            throw new NullPointerException("Null activities");
        }
        // The list reference is kept as given, not copied, so later changes the caller makes to
        // that list show through activities() and affect equals and hashCode.
        this.activities = activities;
        if (observer == null) {
            throw new NullPointerException("Null observer");
        }
        this.observer = observer;
        if (links == null) {
            throw new NullPointerException("Null links");
        }
        this.links = links;
    }

    @Override
    public List<ActivityGroup> activities() {
        return activities;
    }

    @Override
    public MessageDetailObserver observer() {
        return observer;
    }

    @Override
    public Links links() {
        return links;
    }

    @Override
    public String toString() {
        return "MessageDetailsResponse{"
                + "activities=" + activities
                + ", "
                + "observer=" + observer
                + ", "
                + "links=" + links
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof MessageDetailsResponse) {
            MessageDetailsResponse that = (MessageDetailsResponse) o;
            // List.equals requires the same size and pairwise-equal elements in the same order.
            return (this.activities.equals(that.activities()))
                    && (this.observer.equals(that.observer()))
                    && (this.links.equals(that.links()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // List.hashCode depends on element order, which matches the order-sensitive list
        // comparison in equals.
        h ^= activities.hashCode();
        h *= 1000003;
        h ^= observer.hashCode();
        h *= 1000003;
        h ^= links.hashCode();
        return h;
    }

    public static final Parcelable.Creator<AutoParcelGson_MessageDetailsResponse> CREATOR =
            new Parcelable.Creator<AutoParcelGson_MessageDetailsResponse>() {
        @Override
        public AutoParcelGson_MessageDetailsResponse createFromParcel(Parcel in) {
            return new AutoParcelGson_MessageDetailsResponse(in);
        }

        @Override
        public AutoParcelGson_MessageDetailsResponse[] newArray(int size) {
            return new AutoParcelGson_MessageDetailsResponse[size];
        }
    };

    private static final ClassLoader CL = AutoParcelGson_MessageDetailsResponse.class.getClassLoader();

    /**
     * The cast to List<ActivityGroup> is not checked at run time because of erasure, so element
     * types are checked only where the elements are used. The reads follow the write order:
     * activities, observer, links.
     */
    private AutoParcelGson_MessageDetailsResponse(Parcel in) {
        this(
                (List<ActivityGroup>) in.readValue(CL),
                (MessageDetailObserver) in.readValue(CL),
                (Links) in.readValue(CL));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(activities);
        // The order of these writeValue calls must stay in step with the reads in the Parcel
        // constructor, or values land in the wrong fields or fail their casts.
        dest.writeValue(observer);
        dest.writeValue(links);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
