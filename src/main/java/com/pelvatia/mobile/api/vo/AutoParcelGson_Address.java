/*
 * Concrete Address that create() instantiates, holding the thirteen values as final fields with no
 * null checks. equals and hashCode walk the fields in declaration order; a null reference equals
 * only another null and hashes as 0. writeToParcel and the private Parcel constructor move the
 * fields through a Parcel in that same order, and the Parcel constructor then calls the main
 * constructor.
 */
package com.pelvatia.mobile.api.vo;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoParcelGson_Address extends Address {
    /**
     * Passed to every readValue call so that nested City, Region, Country and Links values can be
     * resolved through this class's loader while reading.
     */
    private static final ClassLoader CL = AutoParcelGson_Address.class.getClassLoader();

    private final City city;
    private final Region region;
    private final Country country;
    private final String postalCode;
    private final Links links;
    private final String firstLine;
    private final String secondLine;
    private final Double latitude;
    private final Double longitude;
    private final int id;
    private final String yearBuilt;
    private final String type;
    private final Boolean isPrimary;

    /**
     * Only id is primitive. latitude, longitude and isPrimary are boxed, so a missing coordinate
     * or flag is stored as null rather than defaulting to 0 or false.
     */
    AutoParcelGson_Address(
            City city,
            Region region,
            Country country,
            String postalCode,
            Links links,
            String firstLine,
            String secondLine,
            Double latitude,
            Double longitude,
            int id,
            String yearBuilt,
            String type,
            Boolean isPrimary) {
        this.city = city;
        this.region = region;
        this.country = country;
        this.postalCode = postalCode;
        this.links = links;
        this.firstLine = firstLine;
        this.secondLine = secondLine;
        this.latitude = latitude;
        this.longitude = longitude;
        this.id = id;
        this.yearBuilt = yearBuilt;
        this.type = type;
        this.isPrimary = isPrimary;
    }

    @Override
    public City city() {
        return city;
    }

    @Override
    public Region region() {
        return region;
    }

    @Override
    public Country country() {
        return country;
    }

    @Override
    public String postalCode() {
        return postalCode;
    }

    @Override
    public Links links() {
        return links;
    }

    @Override
    public String firstLine() {
        return firstLine;
    }

    @Override
    public String secondLine() {
        return secondLine;
    }

    @Override
    public Double latitude() {
        return latitude;
    }

    @Override
    public Double longitude() {
        return longitude;
    }

    @Override
    public int id() {
        return id;
    }

    @Override
    public String yearBuilt() {
        return yearBuilt;
    }

    @Override
    public String type() {
        return type;
    }

    @Override
    public Boolean isPrimary() {
        return isPrimary;
    }

    /**
     * Lists every field in declaration order as name=value pairs. Nested values print through
     * their own toString.
     */
    @Override
    public String toString() {
        return "Address{"
                + "city=" + city
                + ", region=" + region
                + ", country=" + country
                + ", postalCode=" + postalCode
                + ", links=" + links
                + ", firstLine=" + firstLine
                + ", secondLine=" + secondLine
                + ", latitude=" + latitude
                + ", longitude=" + longitude
                + ", id=" + id
                + ", yearBuilt=" + yearBuilt
                + ", type=" + type
                + ", isPrimary=" + isPrimary
                + "}";
    }

    /**
     * Compares against any Address through its accessors. latitude and longitude use
     * Double.equals, so two NaN values count as equal while 0.0 and -0.0 do not, unlike a
     * comparison with ==.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof Address) {
            Address that = (Address) o;
            return (this.city == null ? that.city() == null : this.city.equals(that.city()))
                    && (this.region == null ? that.region() == null : this.region.equals(that.region()))
                    && (this.country == null ? that.country() == null : this.country.equals(that.country()))
                    && (this.postalCode == null ? that.postalCode() == null : this.postalCode.equals(that.postalCode()))
                    && (this.links == null ? that.links() == null : this.links.equals(that.links()))
                    && (this.firstLine == null ? that.firstLine() == null : this.firstLine.equals(that.firstLine()))
                    && (this.secondLine == null ? that.secondLine() == null : this.secondLine.equals(that.secondLine()))
                    && (this.latitude == null ? that.latitude() == null : this.latitude.equals(that.latitude()))
                    && (this.longitude == null ? that.longitude() == null : this.longitude.equals(that.longitude()))
                    && (this.id == that.id())
                    && (this.yearBuilt == null ? that.yearBuilt() == null : this.yearBuilt.equals(that.yearBuilt()))
                    && (this.type == null ? that.type() == null : this.type.equals(that.type()))
                    && (this.isPrimary == null ? that.isPrimary() == null : this.isPrimary.equals(that.isPrimary()));
        } else {
            return false;
        }
    }

    /**
     * Multiplies h by 1000003 and then XORs in each field, with null as 0 and id used directly.
     * isPrimary adds 1231 for true and 1237 for false, while null adds 0, so a missing flag hashes
     * differently from false.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (city == null ? 0 : this.city.hashCode());
        h *= 1000003;
        h ^= (region == null ? 0 : this.region.hashCode());
        h *= 1000003;
        h ^= (country == null ? 0 : this.country.hashCode());
        h *= 1000003;
        h ^= (postalCode == null ? 0 : this.postalCode.hashCode());
        h *= 1000003;
        h ^= (links == null ? 0 : this.links.hashCode());
        h *= 1000003;
        h ^= (firstLine == null ? 0 : this.firstLine.hashCode());
        h *= 1000003;
        h ^= (secondLine == null ? 0 : this.secondLine.hashCode());
        h *= 1000003;
        h ^= (latitude == null ? 0 : this.latitude.hashCode());
        h *= 1000003;
        h ^= (longitude == null ? 0 : this.longitude.hashCode());
        h *= 1000003;
        h ^= this.id;
        h *= 1000003;
        h ^= (yearBuilt == null ? 0 : this.yearBuilt.hashCode());
        h *= 1000003;
        h ^= (type == null ? 0 : this.type.hashCode());
        h *= 1000003;
        h ^= (isPrimary == null ? 0 : this.isPrimary.hashCode());
        return h;
    }

    /**
     * Android finds CREATOR by name when unparcelling. createFromParcel routes to the private
     * Parcel constructor, and newArray builds typed arrays.
     */
    public static final Parcelable.Creator<AutoParcelGson_Address> CREATOR = new Parcelable.Creator<AutoParcelGson_Address>() {
        @Override
        public AutoParcelGson_Address createFromParcel(Parcel in) {
            return new AutoParcelGson_Address(in);
        }

        @Override
        public AutoParcelGson_Address[] newArray(int size) {
            return new AutoParcelGson_Address[size];
        }
    };

    /**
     * Reads thirteen values in exactly the order writeToParcel wrote them. id comes back as the
     * Integer that writeValue boxed and is unboxed for the int parameter. The Double and Boolean
     * casts let a null written for a missing value come through unchanged.
     */
    private AutoParcelGson_Address(Parcel in) {
        this(
                (City) in.readValue(CL),
                (Region) in.readValue(CL),
                (Country) in.readValue(CL),
                (String) in.readValue(CL),
                (Links) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (Double) in.readValue(CL),
                (Double) in.readValue(CL),
                ((Integer) in.readValue(CL)),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (Boolean) in.readValue(CL));
    }

    /**
     * Each value goes through writeValue, which boxes id and records a null marker for null
     * fields. City, Region, Country and Links must be types writeValue supports, or the call
     * throws. Any change to this order needs the same change in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(city);
        dest.writeValue(region);
        dest.writeValue(country);
        dest.writeValue(postalCode);
        dest.writeValue(links);
        dest.writeValue(firstLine);
        dest.writeValue(secondLine);
        dest.writeValue(latitude);
        dest.writeValue(longitude);
        dest.writeValue(id);
        dest.writeValue(yearBuilt);
        dest.writeValue(type);
        dest.writeValue(isPrimary);
    }

    /**
     * Reports no special contents, such as file descriptors, in the flattened form.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
