/*
 * Immutable ServiceProviderReviewDetail holding fifteen values: the constructor sets them once and
 * each accessor returns its field as stored. equals and hashCode read all fifteen fields, so two
 * details match only when every field agrees, and the other side is read through its accessors.
 * The object also travels through an Android Parcel. writeToParcel writes the fields one by one in
 * declaration order, and CREATOR rebuilds an instance through the private Parcel constructor,
 * which reads them back in that same order.
 */
package com.pelvatia.mobile.api.vo;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import java.util.List;
import org.threeten.bp.ZonedDateTime;
final class AutoParcelGson_ServiceProviderReviewDetail extends ServiceProviderReviewDetail {
    /**
     * A primitive int, so it is never null; equals compares it with == and hashCode XORs it in as
     * is.
     */
    private final int id;
    private final Reviewer reviewer;
    private final ZonedDateTime date;
    private final String overallGrade;
    private final boolean servicePerformed;
    private final ZonedDateTime serviceDate;
    private final boolean hireAgain;
    private final String serviceCost;
    /**
     * Kept by reference, as is media: the constructor stores the caller's list, so later changes
     * to that list show through ratings(), equals and hashCode.
     */
    private final List<ReviewDetailRating> ratings;
    private final String descriptionOfWork;
    private final Links links;
    private final List<Media> media;
    private final String review;
    private final String spComment;
    private final String spCommentStatus;

    /**
     * Stores every argument as given, with no null checks and no copies. Any object field may be
     * null, and equals, hashCode and toString all allow for that. The Parcel constructor delegates
     * here, so this parameter order must stay in step with its reads.
     */
    AutoParcelGson_ServiceProviderReviewDetail(int id, Reviewer reviewer, ZonedDateTime date, String overallGrade, boolean servicePerformed, ZonedDateTime serviceDate, boolean hireAgain, String serviceCost, List<ReviewDetailRating> ratings, String descriptionOfWork, Links links, List<Media> media, String review, String spComment, String spCommentStatus) {
        this.id = id;
        this.reviewer = reviewer;
        this.date = date;
        this.overallGrade = overallGrade;
        this.servicePerformed = servicePerformed;
        this.serviceDate = serviceDate;
        this.hireAgain = hireAgain;
        this.serviceCost = serviceCost;
        this.ratings = ratings;
        this.descriptionOfWork = descriptionOfWork;
        this.links = links;
        this.media = media;
        this.review = review;
        this.spComment = spComment;
        this.spCommentStatus = spCommentStatus;
    }

    @Override
    public int id() {
        return id;
    }

    @Override
    public Reviewer reviewer() {
        return reviewer;
    }

    @Override
    public ZonedDateTime date() {
        return date;
    }

    @Override
    public String overallGrade() {
        return overallGrade;
    }

    @Override
    public boolean servicePerformed() {
        return servicePerformed;
    }

    @Override
    public ZonedDateTime serviceDate() {
        return serviceDate;
    }

    @Override
    public boolean hireAgain() {
        return hireAgain;
    }

    @Override
    public String serviceCost() {
        return serviceCost;
    }

    @Override
    public List<ReviewDetailRating> ratings() {
        return ratings;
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
    public List<Media> media() {
        return media;
    }

    @Override
    public String review() {
        return review;
    }

    @Override
    public String spComment() {
        return spComment;
    }

    @Override
    public String spCommentStatus() {
        return spCommentStatus;
    }

    /**
     * Labels the text with the abstract type's name and prints every field in declaration order; a
     * null field prints as null, and the lists print through their own toString.
     */
    @Override
    public String toString() {
        return "ServiceProviderReviewDetail{"
                + "id=" + id + ", "
                + "reviewer=" + reviewer + ", "
                + "date=" + date + ", "
                + "overallGrade=" + overallGrade + ", "
                + "servicePerformed=" + servicePerformed + ", "
                + "serviceDate=" + serviceDate + ", "
                + "hireAgain=" + hireAgain + ", "
                + "serviceCost=" + serviceCost + ", "
                + "ratings=" + ratings + ", "
                + "descriptionOfWork=" + descriptionOfWork + ", "
                + "links=" + links + ", "
                + "media=" + media + ", "
                + "review=" + review + ", "
                + "spComment=" + spComment + ", "
                + "spCommentStatus=" + spCommentStatus
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any ServiceProviderReviewDetail, not only this class, and reads the other side
        // through its accessors, so another implementation holding equal values compares equal.
        if (o instanceof ServiceProviderReviewDetail) {
            ServiceProviderReviewDetail that = (ServiceProviderReviewDetail) o;
            // Primitives compare with ==. Each object field matches when both sides are null or
            // when this side's equals accepts the other side. Example: two details that differ
            // only in spCommentStatus, "a" on this side and null on the other, are unequal,
            // because "a".equals(null) is false.
            return (this.id == that.id())
                    && ((this.reviewer == null) ? (that.reviewer() == null) : this.reviewer.equals(that.reviewer()))
                    && ((this.date == null) ? (that.date() == null) : this.date.equals(that.date()))
                    && ((this.overallGrade == null) ? (that.overallGrade() == null) : this.overallGrade.equals(that.overallGrade()))
                    && (this.servicePerformed == that.servicePerformed())
                    && ((this.serviceDate == null) ? (that.serviceDate() == null) : this.serviceDate.equals(that.serviceDate()))
                    && (this.hireAgain == that.hireAgain())
                    && ((this.serviceCost == null) ? (that.serviceCost() == null) : this.serviceCost.equals(that.serviceCost()))
                    && ((this.ratings == null) ? (that.ratings() == null) : this.ratings.equals(that.ratings()))
                    && ((this.descriptionOfWork == null) ? (that.descriptionOfWork() == null) : this.descriptionOfWork.equals(that.descriptionOfWork()))
                    && ((this.links == null) ? (that.links() == null) : this.links.equals(that.links()))
                    && ((this.media == null) ? (that.media() == null) : this.media.equals(that.media()))
                    && ((this.review == null) ? (that.review() == null) : this.review.equals(that.review()))
                    && ((this.spComment == null) ? (that.spComment() == null) : this.spComment.equals(that.spComment()))
                    && ((this.spCommentStatus == null) ? (that.spCommentStatus() == null) : this.spCommentStatus.equals(that.spCommentStatus()));
        }
        // Anything that is not a ServiceProviderReviewDetail, including null, is unequal.
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, then for each field in declaration order multiplies by 1000003 and XORs in
        // the field's hash, so the result depends on field order. It reads the same fields as
        // equals, so equal details get equal hashes; int overflow simply wraps.
        int h = 1;
        h *= 1000003;
        // With id 7: h = 1 * 1000003 = 1000003, then 1000003 ^ 7 = 1000004 before reviewer is
        // mixed in.
        h ^= id;
        h *= 1000003;
        h ^= (reviewer == null) ? 0 : this.reviewer.hashCode();
        h *= 1000003;
        h ^= (date == null) ? 0 : this.date.hashCode();
        h *= 1000003;
        h ^= (overallGrade == null) ? 0 : this.overallGrade.hashCode();
        h *= 1000003;
        // true adds 1231 and false adds 1237, the same pair that Boolean.hashCode gives.
        h ^= servicePerformed ? 1231 : 1237;
        h *= 1000003;
        h ^= (serviceDate == null) ? 0 : this.serviceDate.hashCode();
        h *= 1000003;
        h ^= hireAgain ? 1231 : 1237;
        h *= 1000003;
        h ^= (serviceCost == null) ? 0 : this.serviceCost.hashCode();
        h *= 1000003;
        h ^= (ratings == null) ? 0 : this.ratings.hashCode();
        h *= 1000003;
        h ^= (descriptionOfWork == null) ? 0 : this.descriptionOfWork.hashCode();
        h *= 1000003;
        h ^= (links == null) ? 0 : this.links.hashCode();
        h *= 1000003;
        h ^= (media == null) ? 0 : this.media.hashCode();
        h *= 1000003;
        h ^= (review == null) ? 0 : this.review.hashCode();
        h *= 1000003;
        h ^= (spComment == null) ? 0 : this.spComment.hashCode();
        h *= 1000003;
        h ^= (spCommentStatus == null) ? 0 : this.spCommentStatus.hashCode();
        return h;
    }

    /**
     * Android finds this public static CREATOR field by name to rebuild instances from a Parcel;
     * newArray only allocates a typed array of nulls of the given size.
     */
    public static final Parcelable.Creator<AutoParcelGson_ServiceProviderReviewDetail> CREATOR =
            new Parcelable.Creator<AutoParcelGson_ServiceProviderReviewDetail>() {
        @Override
        public AutoParcelGson_ServiceProviderReviewDetail createFromParcel(Parcel in) {
            return new AutoParcelGson_ServiceProviderReviewDetail(in);
        }

        @Override
        public AutoParcelGson_ServiceProviderReviewDetail[] newArray(int size) {
            return new AutoParcelGson_ServiceProviderReviewDetail[size];
        }
    };

    /**
     * readValue uses this loader to find the classes of any Parcelable values it meets while
     * reading; the same loader serves every field.
     */
    private static final ClassLoader CL = AutoParcelGson_ServiceProviderReviewDetail.class.getClassLoader();

    /**
     * Reads the fifteen values in exactly the order writeToParcel writes them; if the two orders
     * drift apart, a value reaches the wrong cast and a ClassCastException follows. The (int) and
     * (boolean) casts unbox the Integer and Boolean that writeValue wrote for the primitives. The
     * List casts are unchecked at runtime, which is why the warning is suppressed.
     */
    @SuppressWarnings("unchecked")
    private AutoParcelGson_ServiceProviderReviewDetail(Parcel in) {
        this(
                (int) (Integer) in.readValue(CL),
                (Reviewer) in.readValue(CL),
                (ZonedDateTime) in.readValue(CL),
                (String) in.readValue(CL),
                (boolean) (Boolean) in.readValue(CL),
                (ZonedDateTime) in.readValue(CL),
                (boolean) (Boolean) in.readValue(CL),
                (String) in.readValue(CL),
                (List<ReviewDetailRating>) in.readValue(CL),
                (String) in.readValue(CL),
                (Links) in.readValue(CL),
                (List<Media>) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its runtime type so that readValue can rebuild it, and
        // it boxes the primitives. Every non-null field must be a type writeValue accepts, or the
        // call throws; this order must match the reads in the Parcel constructor.
        dest.writeValue(id);
        dest.writeValue(reviewer);
        dest.writeValue(date);
        dest.writeValue(overallGrade);
        dest.writeValue(servicePerformed);
        dest.writeValue(serviceDate);
        dest.writeValue(hireAgain);
        dest.writeValue(serviceCost);
        dest.writeValue(ratings);
        dest.writeValue(descriptionOfWork);
        dest.writeValue(links);
        dest.writeValue(media);
        dest.writeValue(review);
        dest.writeValue(spComment);
        dest.writeValue(spCommentStatus);
    }

    @Override
    public int describeContents() {
        // 0 says that no file descriptors are among the written values.
        return 0;
    }
}
