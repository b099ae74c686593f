/*
 * Holds one immutable review: an id, grade, timestamp, text, optional reviewer, unread flag, work
 * description and links, exposed through the accessors Review declares. The constructor rejects
 * null for every reference field except reviewer. equals, hashCode and toString are built from all
 * eight fields, with reviewer treated as nullable. writeToParcel writes the fields with writeValue
 * in declaration order, and the private Parcel constructor reads them back in that same order
 * through CREATOR, so the two field lists must change together.
 */
package com.pelvatia.mobile.api.vo;

import android.os.Parcel;
import android.os.Parcelable;

import org.threeten.bp.ZonedDateTime;

final class AutoParcelGson_Review extends Review {

    private final int id;
    private final String overallGrade;
    private final ZonedDateTime date;
    private final String review;
    private final Reviewer reviewer;
    private final boolean unread;
    private final String descriptionOfWork;
    private final Links links;

    /**
     * Each null check throws before its field is set, with the field name in the message, so no
     * half-built object escapes; reviewer alone may be null.
     */
    AutoParcelGson_Review(
            int id,
            String overallGrade,
            ZonedDateTime date,
            String review,
            Reviewer reviewer,
            boolean unread,
            String descriptionOfWork,
            Links links) {
        this.id = id;
        if (overallGrade == null) {
            throw new NullPointerException("Null overallGrade");
        }
        this.overallGrade = overallGrade;
        if (date == null) {
            throw new NullPointerException("Null date");
        }
        this.date = date;
        if (review == null) {
            throw new NullPointerException("Null review");
        }
        this.review = review;
        this.reviewer = reviewer;
        this.unread = unread;
        if (descriptionOfWork == null) {
            throw new NullPointerException("Null descriptionOfWork");
        }
        this.descriptionOfWork = descriptionOfWork;
        if (links == null) {
            throw new NullPointerException("Null links");
        }
        this.links = links;
    }

    @Override
    public int id() {
        return id;
    }

    @Override
    public String overallGrade() {
        return overallGrade;
    }

    @Override
    public ZonedDateTime date() {
        return date;
    }

    @Override
    public String review() {
        return review;
    }

    @Override
    public Reviewer reviewer() {
        return reviewer;
    }

    @Override
    public boolean unread() {
        return unread;
    }

    @Override
    public String descriptionOfWork() {
        return descriptionOfWork;
    }

    @Override
    public Links links() {
        return links;
    }

    @Override
    public String toString() {
        return "Review{"
                + "id=" + id
                + ", overallGrade=" + overallGrade
                + ", date=" + date
                + ", review=" + review
                + ", reviewer=" + reviewer
                + ", unread=" + unread
                + ", descriptionOfWork=" + descriptionOfWork
                + ", links=" + links
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any Review, not only this class, and reads the other side through its accessors;
        // reviewer is compared null-safely because it is the only reference field the constructor
        // lets be null.
        if (o instanceof Review) {
            Review that = (Review) o;
            return (this.id == that.id())
                    && (this.overallGrade.equals(that.overallGrade()))
                    && (this.date.equals(that.date()))
                    && (this.review.equals(that.review()))
                    && ((this.reviewer == null) ? (that.reviewer() == null) : this.reviewer.equals(that.reviewer()))
                    && (this.unread == that.unread())
                    && (this.descriptionOfWork.equals(that.descriptionOfWork()))
                    && (this.links.equals(that.links()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and XORs in
        // that field's hash, with int overflow wrapping silently; for example the first step with
        // id 5 gives 1000003 ^ 5 = 1000006.
        int h = 1;
        h = h * 1000003;
        h ^= this.id;
        h = h * 1000003;
        h ^= this.overallGrade.hashCode();
        h = h * 1000003;
        h ^= this.date.hashCode();
        h = h * 1000003;
        h ^= this.review.hashCode();
        h = h * 1000003;
        h ^= (this.reviewer == null) ? 0 : this.reviewer.hashCode();
        h = h * 1000003;
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false, so the flag
        // contributes as a boxed Boolean would.
        h ^= this.unread ? 1231 : 1237;
        h = h * 1000003;
        h ^= this.descriptionOfWork.hashCode();
        h = h * 1000003;
        h ^= this.links.hashCode();
        return h;
    }

    /**
     * Reads the eight values in the order writeToParcel wrote them; the Integer and Boolean casts
     * are unboxed into int and boolean parameters, so those slots must be non-null, and null in
     * any reference slot but reviewer makes the main constructor throw.
     */
    private AutoParcelGson_Review(Parcel in) {
        this(
            (Integer) in.readValue(CL),
            (String) in.readValue(CL),
            (ZonedDateTime) in.readValue(CL),
            (String) in.readValue(CL),
            (Reviewer) in.readValue(CL),
            (Boolean) in.readValue(CL),
            (String) in.readValue(CL),
            (Links) in.readValue(CL));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the layout the Parcel constructor expects; writeValue boxes id and
        // unread and tags each value with its type.
        dest.writeValue(id);
        dest.writeValue(overallGrade);
        dest.writeValue(date);
        dest.writeValue(review);
        dest.writeValue(reviewer);
        dest.writeValue(unread);
        dest.writeValue(descriptionOfWork);
        dest.writeValue(links);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AutoParcelGson_Review> CREATOR = new Parcelable.Creator<AutoParcelGson_Review>() {
        @Override
        public AutoParcelGson_Review createFromParcel(Parcel in) {
            return new AutoParcelGson_Review(in);
        }

        @Override
        public AutoParcelGson_Review[] newArray(int size) {
            return new AutoParcelGson_Review[size];
        }
    };

    /**
     * Passed to readValue for nested values such as Reviewer and Links; it is only read when a
     * parcel is unpacked, after class initialisation, so its place after CREATOR does not matter.
     */
    private static final ClassLoader CL = AutoParcelGson_Review.class.getClassLoader();

}
