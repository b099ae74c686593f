/*
 * Holds one immutable contact record for a service provider: six nullable strings and a primary
 * flag, set once in the constructor and returned by the accessors. Equality and hashing cover all
 * seven fields, so records with the same values match in sets and maps. To cross process
 * boundaries the values are written to a Parcel in a fixed order and read back in that same order
 * through CREATOR.
 */
package com.pelvatia.mobile.api.vo;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoParcelGson_ServiceProviderContactInformation extends ServiceProviderContactInformation {
    private final String website;
    private final String email;
    private final String primaryPhoneNumber;
    private final String lastName;
    private final String firstName;
    private final String id;
    private final boolean isPrimary;

    /**
     * No argument is checked, so any string may be null, and the accessors, equals and hashCode
     * all have to tolerate that.
     */
    AutoParcelGson_ServiceProviderContactInformation(String website, String email, String primaryPhoneNumber, String lastName, String firstName, String id, boolean isPrimary) {
        this.website = website;
        this.email = email;
        this.primaryPhoneNumber = primaryPhoneNumber;
        this.lastName = lastName;
        this.firstName = firstName;
        this.id = id;
        this.isPrimary = isPrimary;
    }

    @Override
    public String id() {
        return id;
    }

    @Override
    public String website() {
        return website;
    }

    @Override
    public String email() {
        return email;
    }

    @Override
    public String primaryPhoneNumber() {
        return primaryPhoneNumber;
    }

    @Override
    public boolean isPrimary() {
        return isPrimary;
    }

    @Override
    public String lastName() {
        return lastName;
    }

    @Override
    public String firstName() {
        return firstName;
    }

    @Override
    public String toString() {
        return "ServiceProviderContactInformation{"
                + "website=" + website + ", "
                + "email=" + email + ", "
                + "primaryPhoneNumber=" + primaryPhoneNumber + ", "
                + "lastName=" + lastName + ", "
                + "firstName=" + firstName + ", "
                + "id=" + id + ", "
                + "isPrimary=" + isPrimary
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any ServiceProviderContactInformation and reads the other side through its
        // accessors, so another implementation holding the same values compares equal. Each string
        // must be null on both sides or equal by String.equals; for example, a null website only
        // matches a null website.
        if (o instanceof ServiceProviderContactInformation) {
            ServiceProviderContactInformation that = (ServiceProviderContactInformation) o;
            return (this.website == null ? that.website() == null : this.website.equals(that.website()))
                    && (this.email == null ? that.email() == null : this.email.equals(that.email()))
                    && (this.primaryPhoneNumber == null ? that.primaryPhoneNumber() == null : this.primaryPhoneNumber.equals(that.primaryPhoneNumber()))
                    && (this.lastName == null ? that.lastName() == null : this.lastName.equals(that.lastName()))
                    && (this.firstName == null ? that.firstName() == null : this.firstName.equals(that.firstName()))
                    && (this.id == null ? that.id() == null : this.id.equals(that.id()))
                    && (this.isPrimary == that.isPrimary());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts from 1000003, then for each field in declaration order XORs in that field's hash
        // and multiplies by 1000003 before the next field. A null string adds 0, and the flag adds
        // 1231 for true or 1237 for false. Int overflow simply wraps. Equal records hash every
        // field the same way, so they always get equal hashes.
        int h = 1000003;
        h ^= (website == null) ? 0 : this.website.hashCode();
        h *= 1000003;
        h ^= (email == null) ? 0 : this.email.hashCode();
        h *= 1000003;
        h ^= (primaryPhoneNumber == null) ? 0 : this.primaryPhoneNumber.hashCode();
        h *= 1000003;
        h ^= (lastName == null) ? 0 : this.lastName.hashCode();
        h *= 1000003;
        h ^= (firstName == null) ? 0 : this.firstName.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : this.id.hashCode();
        h *= 1000003;
        h ^= this.isPrimary ? 1231 : 1237;
        return h;
    }

    /**
     * Reads the seven values in exactly the order writeToParcel writes them. Reordering either
     * side puts values into the wrong fields or makes a cast fail. The Boolean unboxes cleanly
     * because writeToParcel always writes a boxed, non-null flag.
     */
    private AutoParcelGson_ServiceProviderContactInformation(Parcel in) {
        this(
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (Boolean) in.readValue(CL)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag with each value, so a null string comes back as null.
        dest.writeValue(website);
        dest.writeValue(email);
        dest.writeValue(primaryPhoneNumber);
        dest.writeValue(lastName);
        dest.writeValue(firstName);
        dest.writeValue(id);
        dest.writeValue(isPrimary);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private static final ClassLoader CL = AutoParcelGson_ServiceProviderContactInformation.class.getClassLoader();

    /**
     * Android looks up this public static field by the exact name CREATOR when it rebuilds the
     * object from a Parcel.
     */
    public static final Parcelable.Creator<AutoParcelGson_ServiceProviderContactInformation> CREATOR
            = new Parcelable.Creator<AutoParcelGson_ServiceProviderContactInformation>() {
        @Override
        public AutoParcelGson_ServiceProviderContactInformation createFromParcel(Parcel in) {
            return new AutoParcelGson_ServiceProviderContactInformation(in);
        }

        @Override
        public AutoParcelGson_ServiceProviderContactInformation[] newArray(int size) {
            return new AutoParcelGson_ServiceProviderContactInformation[size];
        }
    };

}
