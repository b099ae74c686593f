/*
 * Concrete AccountRepresentative that create() instantiates. It stores both fields, requires a
 * non-null phoneNumber in its constructor, and implements value equality and a field-based hash.
 * It also round-trips through a Parcel, with writeToParcel and the Parcel constructor handling the
 * fields in the same order.
 */
package com.pelvatia.mobile.api.vo;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoParcelGson_AccountRepresentative extends AccountRepresentative {
    private static final ClassLoader CL = AutoParcelGson_AccountRepresentative.class.getClassLoader();

    private final String name;
    private final String phoneNumber;

    /**
     * name may be null, but a null phoneNumber throws NullPointerException. This also applies when
     * rebuilding from a Parcel, because that path calls this constructor.
     */
    AutoParcelGson_AccountRepresentative(
            String name,
            String phoneNumber) {
        this.name = name;
        if (phoneNumber == null) {
            throw new NullPointerException("Null phoneNumber");
        }
        this.phoneNumber = phoneNumber;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public String phoneNumber() {
        return phoneNumber;
    }

    @Override
    public String toString() {
        return "AccountRepresentative{"
                + "name=" + name
                + ", phoneNumber=" + phoneNumber
                + "}";
    }

    /**
     * Accepts any AccountRepresentative and compares through its accessors. phoneNumber needs no
     * null guard because the constructor forbids null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof AccountRepresentative) {
            AccountRepresentative that = (AccountRepresentative) o;
            return (this.name == null ? that.name() == null : this.name.equals(that.name()))
                    && (this.phoneNumber.equals(that.phoneNumber()));
        } else {
            return false;
        }
    }

    /**
     * Example: with a null name, h is 1000003 squared, which wraps to -721379959, before the
     * phoneNumber hash is XORed in.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (name == null ? 0 : this.name.hashCode());
        h *= 1000003;
        h ^= this.phoneNumber.hashCode();
        return h;
    }

    public static final Parcelable.Creator<AutoParcelGson_AccountRepresentative> CREATOR = new Parcelable.Creator<AutoParcelGson_AccountRepresentative>() {
        @Override
        public AutoParcelGson_AccountRepresentative createFromParcel(Parcel in) {
            return new AutoParcelGson_AccountRepresentative(in);
        }

        @Override
        public AutoParcelGson_AccountRepresentative[] newArray(int size) {
            return new AutoParcelGson_AccountRepresentative[size];
        }
    };

    /**
     * Reads the two values in the order writeToParcel wrote them. CL lets readValue resolve
     * classes through this class's loader.
     */
    private AutoParcelGson_AccountRepresentative(Parcel in) {
        this(
                (String) in.readValue(CL),
                (String) in.readValue(CL));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(name);
        dest.writeValue(phoneNumber);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
