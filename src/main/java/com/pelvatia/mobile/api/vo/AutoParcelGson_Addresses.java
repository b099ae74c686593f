/*
 * Holds an immutable pair of a Links value and a list of Address entries, with value equality,
 * hashing, a text form and Android Parcel support. writeToParcel writes links and then addresses,
 * and the private Parcel constructor reads them back in that same order before handing them to the
 * field constructor, so the two methods must change together. Both fields accept null.
 */
package com.pelvatia.mobile.api.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoParcelGson_Addresses extends Addresses {

    private final Links links;
    private final List<Address> addresses;

    AutoParcelGson_Addresses(
            Links links,
            List<Address> addresses) {
        this.links = links;
        this.addresses = addresses;
    }

    @Override
    public Links links() {
        return links;
    }

    @Override
    public List<Address> addresses() {
        return addresses;
    }

    @Override
    public String toString() {
        return "Addresses{"
                + "links=" + links + ", "
                + "addresses=" + addresses
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any Addresses, not only this class, and reads the other side through its
        // accessors, so a different implementation with equal links and an equal list counts as
        // equal.
        if (o instanceof Addresses) {
            Addresses that = (Addresses) o;
            return (this.links == null ? that.links() == null : this.links.equals(that.links()))
                    && (this.addresses == null ? that.addresses() == null : this.addresses.equals(that.addresses()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the fields in by multiplying by 1000003 and then XOR-ing each hash, with null
        // adding 0; int overflow simply wraps.
        int h = 1;
        h *= 1000003;
        h ^= (links == null) ? 0 : this.links.hashCode();
        h *= 1000003;
        h ^= (addresses == null) ? 0 : this.addresses.hashCode();
        return h;
    }

    public static final Parcelable.Creator<AutoParcelGson_Addresses> CREATOR = new Parcelable.Creator<AutoParcelGson_Addresses>() {
        @Override
        public AutoParcelGson_Addresses createFromParcel(Parcel in) {
            return new AutoParcelGson_Addresses(in);
        }

        @Override
        public AutoParcelGson_Addresses[] newArray(int size) {
            return new AutoParcelGson_Addresses[size];
        }
    };

    /**
     * Class loader passed to readValue so that app types such as Links and Address can be resolved
     * when unparcelling.
     */
    private static final ClassLoader CL = AutoParcelGson_Addresses.class.getClassLoader();

    private AutoParcelGson_Addresses(Parcel in) {
        // The list cast is unchecked, so the element types of the list read back are not verified
        // here.
        this(
        (Links) in.readValue(CL),
        (List<Address>) in.readValue(CL));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.links);
        dest.writeValue(this.addresses);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
