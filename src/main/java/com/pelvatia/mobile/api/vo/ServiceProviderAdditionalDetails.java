/*
 * Immutable full profile of a service provider that gathers its name, grade, deals, coupons,
 * contact, description, awards, categories, address, hours, image and flags into one value. Most
 * parts are themselves value types in this package, such as ServiceProviderContactInformation,
 * ServiceProviderAdditionalInfo and ServiceProviderHoursOfOperation. Only accountRep is marked
 * @Nullable.
 */
package com.pelvatia.mobile.api.vo;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import auto.parcelgson.AutoParcelGson;

import java.util.List;

@AutoParcelGson
public abstract class ServiceProviderAdditionalDetails implements Parcelable {

    public abstract String name();

    public abstract String overallGrade();

    public abstract List<Deal> activeDeals();

    public abstract List<Coupon> coupons();

    public abstract ServiceProviderContactInformation contactInformation();

    public abstract String description();

    public abstract List<SuperServiceAward> superServiceAwards();

    public abstract int serviceProviderId();

    public abstract Links links();

    public abstract String alSalesNumber();

    /**
     * hours is a plain string kept beside the structured hoursOfOperation, and in this class
     * neither is computed from the other.
     */
    public abstract String hours();

    public abstract List<ServiceProviderCategory> categories();

    public abstract Address address();

    public abstract ServiceProviderAdditionalInfo additionalInfo();

    /**
     * reviewCount is a stored value and is not counted from any list in this class.
     */
    public abstract int reviewCount();

    public abstract ServiceProviderHoursOfOperation hoursOfOperation();

    public abstract String imageUrl();

    /**
     * activeDealsCount is its own property and is not derived from activeDeals here, so the two
     * are set independently.
     */
    public abstract int activeDealsCount();

    @Nullable
    public abstract AccountRepresentative accountRep();

    public abstract boolean isCertified();

    public abstract boolean isExcluded();

    /**
     * Arguments follow the accessor order. The parameter for accountRep is named
     * accountRepresentative; it is the nineteenth argument and is passed through unchanged.
     */
    public static ServiceProviderAdditionalDetails create(
            String name,
            String overallGrade,
            List<Deal> activeDeals,
            List<Coupon> coupons,
            ServiceProviderContactInformation contactInformation,
            String description,
            List<SuperServiceAward> superServiceAwards,
            int serviceProviderId,
            Links links,
            String alSalesNumber,
            String hours,
            List<ServiceProviderCategory> categories,
            Address address,
            ServiceProviderAdditionalInfo additionalInfo,
            int reviewCount,
            ServiceProviderHoursOfOperation hoursOfOperation,
            String imageUrl,
            int activeDealsCount,
            AccountRepresentative accountRepresentative,
            boolean isCertified,
            boolean isExcluded) {
        return new AutoParcelGson_ServiceProviderAdditionalDetails(
                name,
                overallGrade,
                activeDeals,
                coupons,
                contactInformation,
                description,
                superServiceAwards,
                serviceProviderId,
                links,
                alSalesNumber,
                hours,
                categories,
                address,
                additionalInfo,
                reviewCount,
                hoursOfOperation,
                imageUrl,
                activeDealsCount,
                accountRepresentative,
                isCertified,
                isExcluded);
    }

}
