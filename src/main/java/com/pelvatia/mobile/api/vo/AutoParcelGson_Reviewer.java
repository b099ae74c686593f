/*
 * Holds an immutable reviewer made of first name, last name and user id, with no null checks, so
 * either name may be null. equals treats two null names as equal, and hashCode hashes a null name
 * as 0, so the two stay consistent. Parcel writing and reading follow the same field order, joined
 * through CREATOR.
 */
package com.pelvatia.mobile.api.vo;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoParcelGson_Reviewer extends Reviewer {

    private final String firstName;
    private final String lastName;
    private final int userId;

    /**
     * Unlike the other value types here, this constructor accepts null names, which is why equals
     * and hashCode guard each string.
     */
    AutoParcelGson_Reviewer(
            String firstName,
            String lastName,
            int userId) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.userId = userId;
    }

    @Override
    public String firstName() {
        return firstName;
    }

    @Override
    public String lastName() {
        return lastName;
    }

    @Override
    public int userId() {
        return userId;
    }

    @Override
    public String toString() {
        return "Reviewer{"
                + "firstName=" + firstName
                + ", lastName=" + lastName
                + ", userId=" + userId
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Reviewer) {
            Reviewer that = (Reviewer) o;
            return ((this.firstName == null) ? (that.firstName() == null) : this.firstName.equals(that.firstName()))
                    && ((this.lastName == null) ? (that.lastName() == null) : this.lastName.equals(that.lastName()))
                    && (this.userId == that.userId());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h = h * 1000003;
        // A null first name contributes 0, so with firstName null the hash after this step is
        // still 1000003.
        h ^= (this.firstName == null) ? 0 : this.firstName.hashCode();
        h = h * 1000003;
        h ^= (this.lastName == null) ? 0 : this.lastName.hashCode();
        h = h * 1000003;
        h ^= this.userId;
        return h;
    }

    /**
     * userId comes back as an Integer and is unboxed, so that slot must hold a non-null value; the
     * names may come back null.
     */
    private AutoParcelGson_Reviewer(Parcel in) {
        this(
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (Integer) in.readValue(CL));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(firstName);
        dest.writeValue(lastName);
        dest.writeValue(userId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AutoParcelGson_Reviewer> CREATOR = new Parcelable.Creator<AutoParcelGson_Reviewer>() {
        @Override
        public AutoParcelGson_Reviewer createFromParcel(Parcel in) {
            return new AutoParcelGson_Reviewer(in);
        }

        @Override
        public AutoParcelGson_Reviewer[] newArray(int size) {
            return new AutoParcelGson_Reviewer[size];
        }
    };

    /**
     * Class loader passed to readValue when the fields are unpacked from a parcel.
     */
    private static final ClassLoader CL = AutoParcelGson_Reviewer.class.getClassLoader();

}
