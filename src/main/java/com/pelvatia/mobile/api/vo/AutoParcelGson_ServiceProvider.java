/*
 * Holds an immutable service provider made of links, a numeric id, a name and an overall grade.
 * Every reference field may be null because the constructor checks none of them. equals compares
 * each nullable field null-safely against any ServiceProvider, and hashCode maps nulls to 0,
 * keeping the two consistent. writeToParcel and the private Parcel constructor share one field
 * order and are connected through CREATOR.
 */
package com.pelvatia.mobile.api.vo;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoParcelGson_ServiceProvider extends ServiceProvider {

    private final Links links;
    private final int serviceProviderId;
    private final String name;
    private final String overallGrade;

    /**
     * No validation is done: null links, name or overallGrade are stored as given, and callers of
     * the accessors must allow for null.
     */
    AutoParcelGson_ServiceProvider(
            Links links,
            int serviceProviderId,
            String name,
            String overallGrade) {
        this.links = links;
        this.serviceProviderId = serviceProviderId;
        this.name = name;
        this.overallGrade = overallGrade;
    }

    @Override
    public Links links() {
        return links;
    }

    @Override
    public int serviceProviderId() {
        return serviceProviderId;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public String overallGrade() {
        return overallGrade;
    }

    @Override
    public String toString() {
        return "ServiceProvider{"
                + "links=" + links
                + ", serviceProviderId=" + serviceProviderId
                + ", name=" + name
                + ", overallGrade=" + overallGrade
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ServiceProvider) {
            ServiceProvider that = (ServiceProvider) o;
            return ((this.links == null) ? (that.links() == null) : this.links.equals(that.links()))
                    && (this.serviceProviderId == that.serviceProviderId())
                    && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
                    && ((this.overallGrade == null) ? (that.overallGrade() == null) : this.overallGrade.equals(that.overallGrade()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Same multiply-then-XOR scheme as the other value types; with every reference field null
        // and serviceProviderId 0, each XOR adds 0, so the result is 1 multiplied by 1000003 four
        // times with int wraparound.
        int h = 1;
        h = h * 1000003;
        h ^= (this.links == null) ? 0 : this.links.hashCode();
        h = h * 1000003;
        h ^= this.serviceProviderId;
        h = h * 1000003;
        h ^= (this.name == null) ? 0 : this.name.hashCode();
        h = h * 1000003;
        h ^= (this.overallGrade == null) ? 0 : this.overallGrade.hashCode();
        return h;
    }

    /**
     * Links is read back through CL; serviceProviderId is unboxed from an Integer, so only that
     * slot must be non-null, while the reference slots may hold null.
     */
    private AutoParcelGson_ServiceProvider(Parcel in) {
        this(
                (Links) in.readValue(CL),
                (Integer) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Changing this order without also changing the Parcel constructor would hand values to
        // the wrong parameters or make its casts fail.
        dest.writeValue(links);
        dest.writeValue(serviceProviderId);
        dest.writeValue(name);
        dest.writeValue(overallGrade);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AutoParcelGson_ServiceProvider> CREATOR = new Parcelable.Creator<AutoParcelGson_ServiceProvider>() {
        @Override
        public AutoParcelGson_ServiceProvider createFromParcel(Parcel in) {
            return new AutoParcelGson_ServiceProvider(in);
        }

        @Override
        public AutoParcelGson_ServiceProvider[] newArray(int size) {
            return new AutoParcelGson_ServiceProvider[size];
        }
    };

    private static final ClassLoader CL = AutoParcelGson_ServiceProvider.class.getClassLoader();

}
