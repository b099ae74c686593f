/*
 * Immutable country value made of an int id, a name, an abbreviation and Links, with value
 * equality, hashing, a text form and Android Parcel support. writeToParcel writes the four values
 * in declaration order, and the private Parcel constructor reads them back in that order into the
 * field constructor. Because name and abbreviation share the String type, swapping their order on
 * one side would not fail, it would only exchange the two values.
 */
package com.pelvatia.mobile.api.vo;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoParcelGson_Country extends Country {


    private final int id;
    private final String name;
    private final String abbreviation;
    private final Links links;

    AutoParcelGson_Country(
            int id,
            String name,
            String abbreviation,
            Links links) {
        // No null checks, so name, abbreviation and links may all be null.
        this.id = id;
        this.name = name;
        this.abbreviation = abbreviation;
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
    public String abbreviation() {
        return abbreviation;
    }

    @Override
    public Links links() {
        return links;
    }

    @Override
    public String toString() {
        return "Country{"
                + "id=" + id + ", "
                + "name=" + name + ", "
                + "abbreviation=" + abbreviation + ", "
                + "links=" + links
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Country) {
            Country that = (Country) o;
            // Compares against any Country through its accessors, with the id compared by value
            // and the other fields compared so that null equals only null.
            return (this.id == that.id())
                    && (this.name == null ? that.name() == null : this.name.equals(that.name()))
                    && (this.abbreviation == null ? that.abbreviation() == null : this.abbreviation.equals(that.abbreviation()))
                    && (this.links == null ? that.links() == null : this.links.equals(that.links()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 and XORs each field in the same order as equals, with null adding
        // 0. For id 2 the second step is 1000003 ^ 2 = 1000001.
        int h = 1;
        h *= 1000003;
        h ^= this.id;
        h *= 1000003;
        h ^= (name == null) ? 0 : this.name.hashCode();
        h *= 1000003;
        h ^= (abbreviation == null) ? 0 : this.abbreviation.hashCode();
        h *= 1000003;
        h ^= (links == null) ? 0 : this.links.hashCode();
        return h;
    }

    public static final Parcelable.Creator<AutoParcelGson_Country> CREATOR = new Parcelable.Creator<AutoParcelGson_Country>() {
        @Override
        public AutoParcelGson_Country createFromParcel(Parcel in) {
            return new AutoParcelGson_Country(in);
        }

        @Override
        public AutoParcelGson_Country[] newArray(int size) {
            return new AutoParcelGson_Country[size];
        }
    };

    /**
     * Class loader handed to readValue so Links can be rebuilt from the parcel.
     */
    private static final ClassLoader CL = AutoParcelGson_Country.class.getClassLoader();

    private AutoParcelGson_Country(Parcel in) {
        // The first slot is the boxed id, unboxed into the int parameter. The two String slots are
        // name and then abbreviation, matching the write order.
        this(
                ((Integer) in.readValue(CL)),
                ((String) in.readValue(CL)),
                ((String) in.readValue(CL)),
                ((Links) in.readValue(CL))
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue boxes the id and tags each value with its type, so null strings or links are
        // read back as null.
        dest.writeValue(this.id);
        dest.writeValue(this.name);
        dest.writeValue(this.abbreviation);
        dest.writeValue(this.links);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
