/*
 * Immutable set of dashboard figures for one service provider: counts for the last and previous
 * 30-day windows, percentage changes held as text, and whether the provider has active offers.
 * Values come in through create, which passes its fourteen arguments straight to the generated
 * constructor in the same order.
 */
package com.pelvatia.mobile.api.vo;

import auto.parcelgson.AutoParcelGson;

@AutoParcelGson
public abstract class DashboardMetrics {
    /**
     * The arguments are positional and many share a type, so swapping two Integer counts or two
     * percentage strings still compiles; keep the order matched to the constructor.
     */
    public static DashboardMetrics create(int serviceProviderId, Integer last30DaysOffersRefundedCount, Integer last30DaysOffersSoldCount, String offersRefundedCountPercentageChangeIn30Days, Integer last30DaysProfileViewCount, Integer last30DaysReviewCount, String offersSoldCountPercentageChangeIn30Days, Integer previous30DaysOffersRefundedCount, Integer previous30DaysOffersSoldCount, String profileViewPercentageChangeIn30Days, Integer previous30DaysProfileViewCountCount, Integer previous30DaysReviewCount, String reviewCountPercentageChangeIn30Days, boolean hasActiveOffers) {
        return new AutoParcelGson_DashboardMetrics(serviceProviderId, last30DaysOffersRefundedCount, last30DaysOffersSoldCount, offersRefundedCountPercentageChangeIn30Days, last30DaysProfileViewCount, last30DaysReviewCount, offersSoldCountPercentageChangeIn30Days, previous30DaysOffersRefundedCount, previous30DaysOffersSoldCount, profileViewPercentageChangeIn30Days, previous30DaysProfileViewCountCount, previous30DaysReviewCount, reviewCountPercentageChangeIn30Days, hasActiveOffers);
    }

    public abstract int serviceProviderId();
    /**
     * Counts are Integer and may be null, unlike serviceProviderId and hasActiveOffers, which are
     * primitives; unboxing a null count throws NullPointerException.
     */
    public abstract Integer last30DaysOffersRefundedCount();
    public abstract Integer last30DaysOffersSoldCount();
    public abstract String offersRefundedCountPercentageChangeIn30Days();
    public abstract Integer last30DaysProfileViewCount();
    public abstract Integer last30DaysReviewCount();
    public abstract String offersSoldCountPercentageChangeIn30Days();
    public abstract Integer previous30DaysOffersRefundedCount();
    public abstract Integer previous30DaysOffersSoldCount();
    public abstract String profileViewPercentageChangeIn30Days();
    public abstract Integer previous30DaysProfileViewCountCount();
    public abstract Integer previous30DaysReviewCount();
    public abstract String reviewCountPercentageChangeIn30Days();
    public abstract boolean hasActiveOffers();
}
