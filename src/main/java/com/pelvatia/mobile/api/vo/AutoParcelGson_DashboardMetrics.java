/*
 * Holds an immutable snapshot of one service provider's dashboard figures. For each of profile
 * views, reviews, offers sold and offers refunded it keeps three values: a count for the last 30
 * days, a count for the previous 30 days, and a percentage change stored as text. It also keeps an
 * id and an active-offers flag. The package-private constructor is the only place values are set,
 * and each accessor returns its field unchanged. equals and hashCode both cover all fourteen
 * fields, so two snapshots with the same figures act as the same key in hash-based collections.
 */
package com.pelvatia.mobile.api.vo;

final class AutoParcelGson_DashboardMetrics extends DashboardMetrics {

  /**
   * The id is a primitive int, so it can never be null and is compared with == rather than equals.
   */
  private final int serviceProviderId;
  /**
   * Each count is a boxed Integer and may be null. A null count is kept as is, and equals and
   * hashCode handle it in their null-aware branches.
   */
  private final Integer last30DaysProfileViewCount;
  private final Integer previous30DaysProfileViewCountCount;
  /**
   * The percentage change arrives ready-made as a String and is never computed from the two counts
   * beside it. Nothing here checks that it agrees with them, and it may be null.
   */
  private final String profileViewPercentageChangeIn30Days;
  private final Integer last30DaysReviewCount;
  private final Integer previous30DaysReviewCount;
  private final String reviewCountPercentageChangeIn30Days;
  private final Integer last30DaysOffersSoldCount;
  private final Integer previous30DaysOffersSoldCount;
  private final String offersSoldCountPercentageChangeIn30Days;
  private final Integer last30DaysOffersRefundedCount;
  private final Integer previous30DaysOffersRefundedCount;
  private final String offersRefundedCountPercentageChangeIn30Days;
  private final boolean hasActiveOffers;

  /**
   * No argument is checked, so any of the twelve object-typed fields may hold null. Only the int
   * id and the boolean flag always carry a real value.
   */
  AutoParcelGson_DashboardMetrics(
      int serviceProviderId,
      Integer last30DaysProfileViewCount,
      Integer previous30DaysProfileViewCountCount,
      String profileViewPercentageChangeIn30Days,
      Integer last30DaysReviewCount,
      Integer previous30DaysReviewCount,
      String reviewCountPercentageChangeIn30Days,
      Integer last30DaysOffersSoldCount,
      Integer previous30DaysOffersSoldCount,
      String offersSoldCountPercentageChangeIn30Days,
      Integer last30DaysOffersRefundedCount,
      Integer previous30DaysOffersRefundedCount,
      String offersRefundedCountPercentageChangeIn30Days,
      boolean hasActiveOffers) {
    this.serviceProviderId = serviceProviderId;
      this.last30DaysProfileViewCount = last30DaysProfileViewCount;
      this.previous30DaysProfileViewCountCount = previous30DaysProfileViewCountCount;
      this.profileViewPercentageChangeIn30Days = profileViewPercentageChangeIn30Days;
      this.last30DaysReviewCount = last30DaysReviewCount;
      this.previous30DaysReviewCount = previous30DaysReviewCount;
      this.reviewCountPercentageChangeIn30Days = reviewCountPercentageChangeIn30Days;
      this.last30DaysOffersSoldCount = last30DaysOffersSoldCount;
      this.previous30DaysOffersSoldCount = previous30DaysOffersSoldCount;
      this.offersSoldCountPercentageChangeIn30Days = offersSoldCountPercentageChangeIn30Days;
      this.last30DaysOffersRefundedCount = last30DaysOffersRefundedCount;
      this.previous30DaysOffersRefundedCount = previous30DaysOffersRefundedCount;
      this.offersRefundedCountPercentageChangeIn30Days = offersRefundedCountPercentageChangeIn30Days;
      this.hasActiveOffers = hasActiveOffers;
  }

  @Override
  public int serviceProviderId() {
    return serviceProviderId;
  }

  @Override
  public Integer last30DaysProfileViewCount() {
    return last30DaysProfileViewCount;
  }

  @Override
  public Integer previous30DaysProfileViewCountCount() {
    return previous30DaysProfileViewCountCount;
  }

  @Override
  public String profileViewPercentageChangeIn30Days() {
    return profileViewPercentageChangeIn30Days;
  }

  @Override
  public Integer last30DaysReviewCount() {
    return last30DaysReviewCount;
  }

  @Override
  public Integer previous30DaysReviewCount() {
    return previous30DaysReviewCount;
  }

  @Override
  public String reviewCountPercentageChangeIn30Days() {
    return reviewCountPercentageChangeIn30Days;
  }

  @Override
  public Integer last30DaysOffersSoldCount() {
    return last30DaysOffersSoldCount;
  }

  @Override
  public Integer previous30DaysOffersSoldCount() {
    return previous30DaysOffersSoldCount;
  }

  @Override
  public String offersSoldCountPercentageChangeIn30Days() {
    return offersSoldCountPercentageChangeIn30Days;
  }

  @Override
  public Integer last30DaysOffersRefundedCount() {
    return last30DaysOffersRefundedCount;
  }

  @Override
  public Integer previous30DaysOffersRefundedCount() {
    return previous30DaysOffersRefundedCount;
  }

  @Override
  public String offersRefundedCountPercentageChangeIn30Days() {
    return offersRefundedCountPercentageChangeIn30Days;
  }

  @Override
  public boolean hasActiveOffers() {
    return hasActiveOffers;
  }

  @Override
  public String toString() {
    // The label is "DashboardMetrics" rather than this class's name, and string concatenation
    // prints a null field as the word null, e.g. "last30DaysReviewCount=null".
    return "DashboardMetrics{"
        + "serviceProviderId=" + serviceProviderId + ", "
        + "last30DaysProfileViewCount=" + last30DaysProfileViewCount + ", "
        + "previous30DaysProfileViewCountCount=" + previous30DaysProfileViewCountCount + ", "
        + "profileViewPercentageChangeIn30Days=" + profileViewPercentageChangeIn30Days + ", "
        + "last30DaysReviewCount=" + last30DaysReviewCount + ", "
        + "previous30DaysReviewCount=" + previous30DaysReviewCount + ", "
        + "reviewCountPercentageChangeIn30Days=" + reviewCountPercentageChangeIn30Days + ", "
        + "last30DaysOffersSoldCount=" + last30DaysOffersSoldCount + ", "
        + "previous30DaysOffersSoldCount=" + previous30DaysOffersSoldCount + ", "
        + "offersSoldCountPercentageChangeIn30Days=" + offersSoldCountPercentageChangeIn30Days + ", "
        + "last30DaysOffersRefundedCount=" + last30DaysOffersRefundedCount + ", "
        + "previous30DaysOffersRefundedCount=" + previous30DaysOffersRefundedCount + ", "
        + "offersRefundedCountPercentageChangeIn30Days=" + offersRefundedCountPercentageChangeIn30Days + ", "
        + "hasActiveOffers=" + hasActiveOffers
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The other side is read through its accessors, so an instance of any other DashboardMetrics
    // subclass with the same values also counts as equal. A null argument fails instanceof and
    // falls through to false.
    if (o instanceof DashboardMetrics) {
      DashboardMetrics that = (DashboardMetrics) o;
      // The && chain stops at the first mismatch. Each ternary treats two nulls as equal and a
      // null against a non-null as unequal, without ever calling equals on a null field.
      return (this.serviceProviderId == that.serviceProviderId())
          && ((this.last30DaysProfileViewCount == null) ? (that.last30DaysProfileViewCount() == null) : this.last30DaysProfileViewCount.equals(that.last30DaysProfileViewCount()))
          && ((this.previous30DaysProfileViewCountCount == null) ? (that.previous30DaysProfileViewCountCount() == null) : this.previous30DaysProfileViewCountCount.equals(that.previous30DaysProfileViewCountCount()))
          && ((this.profileViewPercentageChangeIn30Days == null) ? (that.profileViewPercentageChangeIn30Days() == null) : this.profileViewPercentageChangeIn30Days.equals(that.profileViewPercentageChangeIn30Days()))
          && ((this.last30DaysReviewCount == null) ? (that.last30DaysReviewCount() == null) : this.last30DaysReviewCount.equals(that.last30DaysReviewCount()))
          && ((this.previous30DaysReviewCount == null) ? (that.previous30DaysReviewCount() == null) : this.previous30DaysReviewCount.equals(that.previous30DaysReviewCount()))
          && ((this.reviewCountPercentageChangeIn30Days == null) ? (that.reviewCountPercentageChangeIn30Days() == null) : this.reviewCountPercentageChangeIn30Days.equals(that.reviewCountPercentageChangeIn30Days()))
          && ((this.last30DaysOffersSoldCount == null) ? (that.last30DaysOffersSoldCount() == null) : this.last30DaysOffersSoldCount.equals(that.last30DaysOffersSoldCount()))
          && ((this.previous30DaysOffersSoldCount == null) ? (that.previous30DaysOffersSoldCount() == null) : this.previous30DaysOffersSoldCount.equals(that.previous30DaysOffersSoldCount()))
          && ((this.offersSoldCountPercentageChangeIn30Days == null) ? (that.offersSoldCountPercentageChangeIn30Days() == null) : this.offersSoldCountPercentageChangeIn30Days.equals(that.offersSoldCountPercentageChangeIn30Days()))
          && ((this.last30DaysOffersRefundedCount == null) ? (that.last30DaysOffersRefundedCount() == null) : this.last30DaysOffersRefundedCount.equals(that.last30DaysOffersRefundedCount()))
          && ((this.previous30DaysOffersRefundedCount == null) ? (that.previous30DaysOffersRefundedCount() == null) : this.previous30DaysOffersRefundedCount.equals(that.previous30DaysOffersRefundedCount()))
          && ((this.offersRefundedCountPercentageChangeIn30Days == null) ? (that.offersRefundedCountPercentageChangeIn30Days() == null) : this.offersRefundedCountPercentageChangeIn30Days.equals(that.offersRefundedCountPercentageChangeIn30Days()))
          && (this.hasActiveOffers == that.hasActiveOffers());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starting from 1, each field is folded in by multiplying by 1000003 and then XOR-ing the
    // field's hash, with int overflow wrapping silently. Field order matters. For example, with
    // serviceProviderId 5 the first steps give 1 * 1000003 = 1000003, then 1000003 ^ 5 = 1000006.
    int h = 1;
    h *= 1000003;
    h ^= this.serviceProviderId;
    h *= 1000003;
    // A null count contributes 0, the same as Integer 0, so those two hash alike even though
    // equals tells them apart.
    h ^= (last30DaysProfileViewCount == null) ? 0 : this.last30DaysProfileViewCount.hashCode();
    h *= 1000003;
    h ^= (previous30DaysProfileViewCountCount == null) ? 0 : this.previous30DaysProfileViewCountCount.hashCode();
    h *= 1000003;
    h ^= (profileViewPercentageChangeIn30Days == null) ? 0 : this.profileViewPercentageChangeIn30Days.hashCode();
    h *= 1000003;
    h ^= (last30DaysReviewCount == null) ? 0 : this.last30DaysReviewCount.hashCode();
    h *= 1000003;
    h ^= (previous30DaysReviewCount == null) ? 0 : this.previous30DaysReviewCount.hashCode();
    h *= 1000003;
    h ^= (reviewCountPercentageChangeIn30Days == null) ? 0 : this.reviewCountPercentageChangeIn30Days.hashCode();
    h *= 1000003;
    h ^= (last30DaysOffersSoldCount == null) ? 0 : this.last30DaysOffersSoldCount.hashCode();
    h *= 1000003;
    h ^= (previous30DaysOffersSoldCount == null) ? 0 : this.previous30DaysOffersSoldCount.hashCode();
    h *= 1000003;
    h ^= (offersSoldCountPercentageChangeIn30Days == null) ? 0 : this.offersSoldCountPercentageChangeIn30Days.hashCode();
    h *= 1000003;
    h ^= (last30DaysOffersRefundedCount == null) ? 0 : this.last30DaysOffersRefundedCount.hashCode();
    h *= 1000003;
    h ^= (previous30DaysOffersRefundedCount == null) ? 0 : this.previous30DaysOffersRefundedCount.hashCode();
    h *= 1000003;
    h ^= (offersRefundedCountPercentageChangeIn30Days == null) ? 0 : this.offersRefundedCountPercentageChangeIn30Days.hashCode();
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
    h ^= this.hasActiveOffers ? 1231 : 1237;
    return h;
  }

}
