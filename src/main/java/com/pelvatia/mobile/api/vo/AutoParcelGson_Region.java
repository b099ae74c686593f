/*
 * Stores a region's links, int id, abbreviation and name as an immutable value. Unlike most
 * sibling value classes, it accepts null for any reference field. equals and hashCode therefore
 * use null-aware comparisons: two nulls count as equal and a null hashes as 0. Parcel support
 * writes links, id, abbreviation and name with writeValue, and the CREATOR rebuilds the object by
 * reading them back in exactly that order. A null written out comes back as null.
 */
package com.pelvatia.mobile.api.vo;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoParcelGson_Region extends Region {
    private final Links links;
    private final int id;
    private final String abbreviation;
    private final String name;

    AutoParcelGson_Region(
            Links links,
            int id,
            String abbreviation,
            String name) {
        // There are no null checks here, so null links, abbreviation or name are kept as given.
        this.links = links;
        this.id = id;
        this.abbreviation = abbreviation;
        this.name = name;
    }

    @Override
    public Links links() {
        return links;
    }

    @Override
    public int id() {
        return id;
    }

    @Override
    public String abbreviation() {
        return abbreviation;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public String toString() {
        return "Region{"
                + "links=" + links
                + ", "
                + "id=" + id
                + ", "
                + "abbreviation=" + abbreviation
                + ", "
                + "name=" + name
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Region) {
            Region that = (Region) o;
            // A null on this side matches only a null on the other side; otherwise the field's
            // equals decides.
            return ((this.links == null) ? (that.links() == null) : this.links.equals(that.links()))
                    && (this.id == that.id())
                    && ((this.abbreviation == null) ? (that.abbreviation() == null) : this.abbreviation.equals(that.abbreviation()))
                    && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // Null links contribute 0, so a Region without links hashes as if its links hash were 0.
        h ^= (links == null) ? 0 : this.links.hashCode();
        h *= 1000003;
        h ^= id;
        h *= 1000003;
        h ^= (abbreviation == null) ? 0 : this.abbreviation.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : this.name.hashCode();
        return h;
    }

    public static final Parcelable.Creator<AutoParcelGson_Region> CREATOR =
            new Parcelable.Creator<AutoParcelGson_Region>() {
        @Override
        public AutoParcelGson_Region createFromParcel(Parcel in) {
            return new AutoParcelGson_Region(in);
        }

        @Override
        public AutoParcelGson_Region[] newArray(int size) {
            return new AutoParcelGson_Region[size];
        }
    };

    /**
     * Handed to each readValue call, which uses it to resolve the classes of Parcelable values
     * such as a nested links object.
     */
    private static final ClassLoader CL = AutoParcelGson_Region.class.getClassLoader();

    /**
     * The id slot is the one read that must not be null. writeToParcel writes a boxed primitive
     * there, and a null in that slot would fail during unboxing.
     */
    private AutoParcelGson_Region(Parcel in) {
        this(
                (Links) in.readValue(CL),
                (int) (Integer) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null field is written as a null value and read back as null, which the constructor
        // accepts.
        dest.writeValue(links);
        dest.writeValue(id);
        dest.writeValue(abbreviation);
        dest.writeValue(name);
    }

    /**
     * Zero marks the written contents as holding no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
