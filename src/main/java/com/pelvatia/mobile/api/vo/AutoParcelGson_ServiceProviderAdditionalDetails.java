/*
 * Immutable value object holding extra detail about a service provider: its name, deals, coupons,
 * contact and address data, ratings, hours and two flags. Instances come either from the
 * package-private constructor or from an Android Parcel through CREATOR, which reads the
 * twenty-one values back in exactly the order writeToParcel wrote them. equals and hashCode cover
 * the same twenty-one fields, so instances can serve as keys in hash-based collections. equals
 * accepts any ServiceProviderAdditionalDetails through its accessors, and toString prints every
 * field.
 */
package com.pelvatia.mobile.api.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

@SuppressWarnings("all")
final class AutoParcelGson_ServiceProviderAdditionalDetails extends ServiceProviderAdditionalDetails {

    /**
     * Every field is final and assigned once in the constructor; reference fields may be null
     * since nothing checks them, while the int and boolean fields always hold a value.
     */
    private final String name;
    private final String imageUrl;
    private final List<Deal> activeDeals;
    private final List<Coupon> coupons;
    private final ServiceProviderContactInformation contactInformation;
    private final String description;
    private final List<SuperServiceAward> superServiceAwards;
    private final int serviceProviderId;
    private final Links links;
    private final String hours;
    private final String overallGrade;
    private final List<ServiceProviderCategory> categories;
    private final Address address;
    private final ServiceProviderAdditionalInfo additionalInfo;
    private final int reviewCount;
    private final ServiceProviderHoursOfOperation hoursOfOperation;
    private final String alSalesNumber;
    private final int activeDealsCount;
    private final AccountRepresentative accountRep;
    private final boolean isCertified;
    private final boolean isExcluded;

    /**
     * Stores each argument as given, without copying lists or validating values. The parameter
     * order is the order the Parcel constructor reads and writeToParcel writes, so a new field
     * must go at the same position in all three places, and also into equals, hashCode and
     * toString.
     */
    AutoParcelGson_ServiceProviderAdditionalDetails(
            String name,
            String imageUrl,
            List<Deal> activeDeals,
            List<Coupon> coupons,
            ServiceProviderContactInformation contactInformation,
            String description,
            List<SuperServiceAward> superServiceAwards,
            int serviceProviderId,
            Links links,
            String hours,
            String overallGrade,
            List<ServiceProviderCategory> categories,
            Address address,
            ServiceProviderAdditionalInfo additionalInfo,
            int reviewCount,
            ServiceProviderHoursOfOperation hoursOfOperation,
            String alSalesNumber,
            int activeDealsCount,
            AccountRepresentative accountRep,
            boolean isCertified,
            boolean isExcluded) {
        this.name = name;
        this.imageUrl = imageUrl;
        this.activeDeals = activeDeals;
        this.coupons = coupons;
        this.contactInformation = contactInformation;
        this.description = description;
        this.superServiceAwards = superServiceAwards;
        this.serviceProviderId = serviceProviderId;
        this.links = links;
        this.hours = hours;
        this.overallGrade = overallGrade;
        this.categories = categories;
        this.address = address;
        this.additionalInfo = additionalInfo;
        this.reviewCount = reviewCount;
        this.hoursOfOperation = hoursOfOperation;
        this.alSalesNumber = alSalesNumber;
        this.activeDealsCount = activeDealsCount;
        this.accountRep = accountRep;
        this.isCertified = isCertified;
        this.isExcluded = isExcluded;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public String imageUrl() {
        return imageUrl;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it also change
     * this object's equals and hashCode results.
     */
    @Override
    public List<Deal> activeDeals() {
        return activeDeals;
    }

    @Override
    public List<Coupon> coupons() {
        return coupons;
    }

    @Override
    public ServiceProviderContactInformation contactInformation() {
        return contactInformation;
    }

    @Override
    public String description() {
        return description;
    }

    @Override
    public List<SuperServiceAward> superServiceAwards() {
        return superServiceAwards;
    }

    @Override
    public int serviceProviderId() {
        return serviceProviderId;
    }

    @Override
    public Links links() {
        return links;
    }

    @Override
    public String hours() {
        return hours;
    }

    @Override
    public String overallGrade() {
        return overallGrade;
    }

    @Override
    public List<ServiceProviderCategory> categories() {
        return categories;
    }

    @Override
    public Address address() {
        return address;
    }

    @Override
    public ServiceProviderAdditionalInfo additionalInfo() {
        return additionalInfo;
    }

    @Override
    public int reviewCount() {
        return reviewCount;
    }

    @Override
    public ServiceProviderHoursOfOperation hoursOfOperation() {
        return hoursOfOperation;
    }

    @Override
    public String alSalesNumber() {
        return alSalesNumber;
    }

    @Override
    public int activeDealsCount() {
        return activeDealsCount;
    }

    @Override
    public AccountRepresentative accountRep() {
        return accountRep;
    }

    @Override
    public boolean isCertified() {
        return isCertified;
    }

    @Override
    public boolean isExcluded() {
        return isExcluded;
    }

    /**
     * Labels the output with the base type name ServiceProviderAdditionalDetails rather than this
     * class's name; lists and nested objects print through their own toString, and nulls print as
     * "null".
     */
    @Override
    public String toString() {
        return "ServiceProviderAdditionalDetails{"
                + "name=" + name
                + ", imageUrl=" + imageUrl
                + ", activeDeals=" + activeDeals
                + ", coupons=" + coupons
                + ", contactInformation=" + contactInformation
                + ", description=" + description
                + ", superServiceAwards=" + superServiceAwards
                + ", serviceProviderId=" + serviceProviderId
                + ", links=" + links
                + ", hours=" + hours
                + ", overallGrade=" + overallGrade
                + ", categories=" + categories
                + ", address=" + address
                + ", additionalInfo=" + additionalInfo
                + ", reviewCount=" + reviewCount
                + ", hoursOfOperation=" + hoursOfOperation
                + ", alSalesNumber=" + alSalesNumber
                + ", activeDealsCount=" + activeDealsCount
                + ", accountRep=" + accountRep
                + ", isCertified=" + isCertified
                + ", isExcluded=" + isExcluded
                + "}";
    }

    /**
     * Compares against any ServiceProviderAdditionalDetails through its accessors, not its fields,
     * so an instance of another subclass with matching values counts as equal. Reference fields
     * use a null-safe check (both null, or equals), primitives use ==, and the && chain stops at
     * the first mismatch.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) falls through to return false.
        if (o instanceof ServiceProviderAdditionalDetails) {
            ServiceProviderAdditionalDetails that = (ServiceProviderAdditionalDetails) o;
            return (this.name == null ? that.name() == null : this.name.equals(that.name()))
                 && (this.imageUrl == null ? that.imageUrl() == null : this.imageUrl.equals(that.imageUrl()))
                 && (this.activeDeals == null ? that.activeDeals() == null : this.activeDeals.equals(that.activeDeals()))
                 && (this.coupons == null ? that.coupons() == null : this.coupons.equals(that.coupons()))
                 && (this.contactInformation == null ? that.contactInformation() == null : this.contactInformation.equals(that.contactInformation()))
                 && (this.description == null ? that.description() == null : this.description.equals(that.description()))
                 && (this.superServiceAwards == null ? that.superServiceAwards() == null : this.superServiceAwards.equals(that.superServiceAwards()))
                 && this.serviceProviderId == that.serviceProviderId()
                 && (this.links == null ? that.links() == null : this.links.equals(that.links()))
                 && (this.hours == null ? that.hours() == null : this.hours.equals(that.hours()))
                 && (this.overallGrade == null ? that.overallGrade() == null : this.overallGrade.equals(that.overallGrade()))
                 && (this.categories == null ? that.categories() == null : this.categories.equals(that.categories()))
                 && (this.address == null ? that.address() == null : this.address.equals(that.address()))
                 && (this.additionalInfo == null ? that.additionalInfo() == null : this.additionalInfo.equals(that.additionalInfo()))
                 && this.reviewCount == that.reviewCount()
                 && (this.hoursOfOperation == null ? that.hoursOfOperation() == null : this.hoursOfOperation.equals(that.hoursOfOperation()))
                 && (this.alSalesNumber == null ? that.alSalesNumber() == null : this.alSalesNumber.equals(that.alSalesNumber()))
                 && this.activeDealsCount == that.activeDealsCount()
                 && (this.accountRep == null ? that.accountRep() == null : this.accountRep.equals(that.accountRep()))
                 && this.isCertified == that.isCertified()
                 && this.isExcluded == that.isExcluded();
        }
        return false;
    }

    /**
     * Mixes the fields in the same order as equals: before each field the running value is
     * multiplied by 1000003, then XORed with that field's hash, using 0 for null, the raw value
     * for ints, and 1231 or 1237 for true or false. For example, with a null name the first steps
     * give 1 * 1000003 = 1000003, then 1000003 ^ 0 = 1000003. The int multiplication wraps
     * silently on overflow, which is harmless for a hash. Because every field compared in equals
     * is mixed in here, equal objects yield equal hashes.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (name == null) ? 0 : this.name.hashCode();
        h *= 1000003;
        h ^= (imageUrl == null) ? 0 : this.imageUrl.hashCode();
        h *= 1000003;
        h ^= (activeDeals == null) ? 0 : this.activeDeals.hashCode();
        h *= 1000003;
        h ^= (coupons == null) ? 0 : this.coupons.hashCode();
        h *= 1000003;
        h ^= (contactInformation == null) ? 0 : this.contactInformation.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : this.description.hashCode();
        h *= 1000003;
        h ^= (superServiceAwards == null) ? 0 : this.superServiceAwards.hashCode();
        h *= 1000003;
        // The int id is XORed in directly, so an id of 0 leaves h unchanged at this step, just as
        // a null reference field would.
        h ^= this.serviceProviderId;
        h *= 1000003;
        h ^= (links == null) ? 0 : this.links.hashCode();
        h *= 1000003;
        h ^= (hours == null) ? 0 : this.hours.hashCode();
        h *= 1000003;
        h ^= (overallGrade == null) ? 0 : this.overallGrade.hashCode();
        h *= 1000003;
        h ^= (categories == null) ? 0 : this.categories.hashCode();
        h *= 1000003;
        h ^= (address == null) ? 0 : this.address.hashCode();
        h *= 1000003;
        h ^= (additionalInfo == null) ? 0 : this.additionalInfo.hashCode();
        h *= 1000003;
        h ^= this.reviewCount;
        h *= 1000003;
        h ^= (hoursOfOperation == null) ? 0 : this.hoursOfOperation.hashCode();
        h *= 1000003;
        h ^= (alSalesNumber == null) ? 0 : this.alSalesNumber.hashCode();
        h *= 1000003;
        h ^= this.activeDealsCount;
        h *= 1000003;
        h ^= (accountRep == null) ? 0 : this.accountRep.hashCode();
        h *= 1000003;
        h ^= this.isCertified ? 1231 : 1237;
        h *= 1000003;
        h ^= this.isExcluded ? 1231 : 1237;
        return h;
    }

    /**
     * Reads the values in the order writeToParcel writes them. A mismatch in that order would
     * either fail with a ClassCastException or silently swap same-typed fields such as name and
     * imageUrl. The Integer and Boolean results are unboxed into int and boolean parameters, which
     * works because writeToParcel always writes a non-null boxed primitive in those slots. The
     * generic list casts are unchecked, so wrong element types would surface only when the
     * elements are used.
     */
    private AutoParcelGson_ServiceProviderAdditionalDetails(Parcel in) {
        this(
            (String) in.readValue(CL),
            (String) in.readValue(CL),
            (List<Deal>) in.readValue(CL),
            (List<Coupon>) in.readValue(CL),
            (ServiceProviderContactInformation) in.readValue(CL),
            (String) in.readValue(CL),
            (List<SuperServiceAward>) in.readValue(CL),
            (Integer) in.readValue(CL),
            (Links) in.readValue(CL),
            (String) in.readValue(CL),
            (String) in.readValue(CL),
            (List<ServiceProviderCategory>) in.readValue(CL),
            (Address) in.readValue(CL),
            (ServiceProviderAdditionalInfo) in.readValue(CL),
            (Integer) in.readValue(CL),
            (ServiceProviderHoursOfOperation) in.readValue(CL),
            (String) in.readValue(CL),
            (Integer) in.readValue(CL),
            (AccountRepresentative) in.readValue(CL),
            (Boolean) in.readValue(CL),
            (Boolean) in.readValue(CL)
        );
    }

    /**
     * Android looks up this Parcelable.Creator by the name CREATOR to rebuild instances.
     * createFromParcel delegates to the private Parcel constructor, and newArray allocates an
     * array of the requested size whose entries start as null.
     */
    public static final Parcelable.Creator<AutoParcelGson_ServiceProviderAdditionalDetails> CREATOR = new Parcelable.Creator<AutoParcelGson_ServiceProviderAdditionalDetails>() {
        @Override
        public AutoParcelGson_ServiceProviderAdditionalDetails createFromParcel(Parcel in) {
            return new AutoParcelGson_ServiceProviderAdditionalDetails(in);
        }

        @Override
        public AutoParcelGson_ServiceProviderAdditionalDetails[] newArray(int size) {
            return new AutoParcelGson_ServiceProviderAdditionalDetails[size];
        }
    };

    /**
     * Returns 0, declaring no special contents such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each field with writeValue, which tags each value with its type so that readValue can
     * restore it; ints and booleans are boxed on the way. Each list element and nested object must
     * be of a type writeValue supports, such as a Parcelable, or writing throws a
     * RuntimeException.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(name);
        dest.writeValue(imageUrl);
        dest.writeValue(activeDeals);
        dest.writeValue(coupons);
        dest.writeValue(contactInformation);
        dest.writeValue(description);
        dest.writeValue(superServiceAwards);
        dest.writeValue(serviceProviderId);
        dest.writeValue(links);
        dest.writeValue(hours);
        dest.writeValue(overallGrade);
        dest.writeValue(categories);
        dest.writeValue(address);
        dest.writeValue(additionalInfo);
        dest.writeValue(reviewCount);
        dest.writeValue(hoursOfOperation);
        dest.writeValue(alSalesNumber);
        dest.writeValue(activeDealsCount);
        dest.writeValue(accountRep);
        dest.writeValue(isCertified);
        dest.writeValue(isExcluded);
    }

    /**
     * Class loader passed to every readValue call so that Parcelable types such as Links or
     * Address can be resolved when unparceling. Although declared after CREATOR, it is set during
     * class initialization, which completes before any createFromParcel call can read it.
     */
    private static final ClassLoader CL = AutoParcelGson_ServiceProviderAdditionalDetails.class.getClassLoader();
}
