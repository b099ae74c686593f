/*
 * Immutable city value made of an int id, a name and Links, with value equality, hashing, a text
 * form and Android Parcel support. writeToParcel writes id, name and links, and the private Parcel
 * constructor reads them back in the same order, so a change to one must be made in the other. The
 * name and links may be null.
 */
package com.pelvatia.mobile.api.vo;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoParcelGson_City extends City {

    private final int id;
    private final String name;
    private final Links links;

    AutoParcelGson_City(
            int id,
            String name,
            Links links) {
        this.id = id;
        this.name = name;
        this.links = links;
    }

    @Override
    public int id() {
        return id;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public Links links() {
        return links;
    }

    @Override
    public String toString() {
        return "City{"
                + "id=" + id + ", "
                + "name=" + name + ", "
                + "links=" + links
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof City) {
            City that = (City) o;
            // The id is compared as an int, and the name and links compare null-safely against any
            // City's accessors.
            return (this.id == that.id())
                    && (this.name == null ? that.name() == null : this.name.equals(that.name()))
                    && (this.links == null ? that.links() == null : this.links.equals(that.links()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 and XORs each field, with null adding 0. For id 1 the second step
        // is 1000003 ^ 1 = 1000002.
        int h = 1;
        h *= 1000003;
        h ^= this.id;
        h *= 1000003;
        h ^= (name == null) ? 0 : this.name.hashCode();
        h *= 1000003;
        h ^= (links == null) ? 0 : this.links.hashCode();
        return h;
    }

    public static final Parcelable.Creator<AutoParcelGson_City> CREATOR = new Parcelable.Creator<AutoParcelGson_City>() {
        @Override
        public AutoParcelGson_City createFromParcel(Parcel in) {
            return new AutoParcelGson_City(in);
        }

        @Override
        public AutoParcelGson_City[] newArray(int size) {
            return new AutoParcelGson_City[size];
        }
    };

    /**
     * Class loader used by readValue so the parcel can resolve Links when reading.
     */
    private static final ClassLoader CL = AutoParcelGson_City.class.getClassLoader();

    private AutoParcelGson_City(Parcel in) {
        // The boxed id from the first slot is auto-unboxed into the int parameter, and name and
        // links follow in the order they were written.
        this(
            ((Integer) in.readValue(CL)),
            ((String) in.readValue(CL)),
            ((Links) in.readValue(CL))
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeValue(this.name);
        dest.writeValue(this.links);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
