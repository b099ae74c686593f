/*
 * Immutable value holding three extra facts about a service provider: an emergency-service flag,
 * an in-business-since number and a senior-discount string. It is written to a Parcel and rebuilt
 * through CREATOR with the same field order in both directions, and its equals and hashCode
 * compare and mix all three fields.
 */
package com.pelvatia.mobile.api.vo;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("all")
final class AutoParcelGson_ServiceProviderAdditionalInfo extends ServiceProviderAdditionalInfo {

    private final boolean emergencyService;
    private final int inBusinessSince;
    private final String seniorDiscount;

    AutoParcelGson_ServiceProviderAdditionalInfo(
            boolean emergencyService,
            int inBusinessSince,
            String seniorDiscount) {
        this.emergencyService = emergencyService;
        this.inBusinessSince = inBusinessSince;
        this.seniorDiscount = seniorDiscount;
    }

    @Override
    public boolean emergencyService() {
        return emergencyService;
    }

    @Override
    public int inBusinessSince() {
        return inBusinessSince;
    }

    @Override
    public String seniorDiscount() {
        return seniorDiscount;
    }

    @Override
    public String toString() {
        return "ServiceProviderAdditionalInfo{"
                + "emergencyService=" + emergencyService
                + ", inBusinessSince=" + inBusinessSince
                + ", seniorDiscount=" + seniorDiscount
                + "}";
    }

    /**
     * Accepts any ServiceProviderAdditionalInfo through its accessors. The flag and the number are
     * compared with ==, and seniorDiscount with a null-safe check, so two null discounts match.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ServiceProviderAdditionalInfo) {
            ServiceProviderAdditionalInfo that = (ServiceProviderAdditionalInfo) o;
            return this.emergencyService == that.emergencyService()
                 && this.inBusinessSince == that.inBusinessSince()
                 && (this.seniorDiscount == null ? that.seniorDiscount() == null : this.seniorDiscount.equals(that.seniorDiscount()));
        }
        return false;
    }

    /**
     * Worked through with emergencyService true: h = 1 * 1000003 = 1000003, then 1000003 ^ 1231 =
     * 1001100. That value is multiplied by 1000003 again before inBusinessSince is XORed in, and
     * the int product wraps on overflow.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.emergencyService ? 1231 : 1237;
        h *= 1000003;
        h ^= this.inBusinessSince;
        h *= 1000003;
        h ^= (seniorDiscount == null) ? 0 : this.seniorDiscount.hashCode();
        return h;
    }

    /**
     * Reads a boolean, an int and a String in that order, matching writeToParcel. The Boolean and
     * Integer are unboxed, which relies on writeToParcel never writing null in those slots.
     */
    private AutoParcelGson_ServiceProviderAdditionalInfo(Parcel in) {
        this(
            (Boolean) in.readValue(CL),
            (Integer) in.readValue(CL),
            (String) in.readValue(CL)
        );
    }

    public static final Parcelable.Creator<AutoParcelGson_ServiceProviderAdditionalInfo> CREATOR = new Parcelable.Creator<AutoParcelGson_ServiceProviderAdditionalInfo>() {
        @Override
        public AutoParcelGson_ServiceProviderAdditionalInfo createFromParcel(Parcel in) {
            return new AutoParcelGson_ServiceProviderAdditionalInfo(in);
        }

        @Override
        public AutoParcelGson_ServiceProviderAdditionalInfo[] newArray(int size) {
            return new AutoParcelGson_ServiceProviderAdditionalInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(emergencyService);
        dest.writeValue(inBusinessSince);
        dest.writeValue(seniorDiscount);
    }

    /**
     * Used by readValue to resolve classes. It is set during class initialization, before any
     * CREATOR call can run.
     */
    private static final ClassLoader CL = AutoParcelGson_ServiceProviderAdditionalInfo.class.getClassLoader();
}
