/*
 * Holds an immutable name and value string pair, both required non-null by the constructor.
 * Equality, hashing and toString use both fields, and the parcel round trip writes name then value
 * and reads them back in that order through CREATOR.
 */
package com.pelvatia.mobile.api.vo;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoParcelGson_ReviewDetailRating extends ReviewDetailRating {

    private final String name;
    private final String value;

    AutoParcelGson_ReviewDetailRating(
            String name,
            String value) {
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        if (value == null) {
            throw new NullPointerException("Null value");
        }
        this.value = value;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public String value() {
        return value;
    }

    @Override
    public String toString() {
        return "ReviewDetailRating{"
                + "name=" + name
                + ", value=" + value
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares with any ReviewDetailRating through its accessors; no null checks are needed
        // because the constructor forbids null fields.
        if (o instanceof ReviewDetailRating) {
            ReviewDetailRating that = (ReviewDetailRating) o;
            return (this.name.equals(that.name()))
                    && (this.value.equals(that.value()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiply-then-XOR over the fields: with name "a" (hash 97) the first step gives 1000003
        // ^ 97 = 999970, which is then multiplied by 1000003 with int wraparound before value's
        // hash is mixed in.
        int h = 1;
        h = h * 1000003;
        h ^= this.name.hashCode();
        h = h * 1000003;
        h ^= this.value.hashCode();
        return h;
    }

    /**
     * A null string read from either slot makes the main constructor throw NullPointerException.
     */
    private AutoParcelGson_ReviewDetailRating(Parcel in) {
        this(
                (String) in.readValue(CL),
                (String) in.readValue(CL));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(name);
        dest.writeValue(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AutoParcelGson_ReviewDetailRating> CREATOR = new Parcelable.Creator<AutoParcelGson_ReviewDetailRating>() {
        @Override
        public AutoParcelGson_ReviewDetailRating createFromParcel(Parcel in) {
            return new AutoParcelGson_ReviewDetailRating(in);
        }

        @Override
        public AutoParcelGson_ReviewDetailRating[] newArray(int size) {
            return new AutoParcelGson_ReviewDetailRating[size];
        }
    };

    private static final ClassLoader CL = AutoParcelGson_ReviewDetailRating.class.getClassLoader();

}
