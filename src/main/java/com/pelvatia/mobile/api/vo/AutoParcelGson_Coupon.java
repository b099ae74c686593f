/*
 * Immutable coupon value made of a name, a description and a ServiceProviderCategory, with value
 * equality, hashing, a text form and Android Parcel support. writeToParcel writes name,
 * description and category, and the private Parcel constructor reads them in that order, so the
 * two must change together. Every field may be null.
 */
package com.pelvatia.mobile.api.vo;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoParcelGson_Coupon extends Coupon {

    private final String name;
    private final String description;
    private final ServiceProviderCategory category;

    AutoParcelGson_Coupon(
            String name,
            String description,
            ServiceProviderCategory category) {
        // All three references are stored without checks, and any of them may be null.
        this.name = name;
        this.description = description;
        this.category = category;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public String description() {
        return description;
    }

    @Override
    public ServiceProviderCategory category() {
        return category;
    }

    @Override
    public String toString() {
        return "Coupon{"
                + "name=" + name + ", "
                + "description=" + description + ", "
                + "category=" + category
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Coupon) {
            Coupon that = (Coupon) o;
            // Any Coupon implementation can match, with each field compared null-safely through
            // the other side's accessors.
            return (this.name == null ? that.name() == null : this.name.equals(that.name()))
                    && (this.description == null ? that.description() == null : this.description.equals(that.description()))
                    && (this.category == null ? that.category() == null : this.category.equals(that.category()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 and then XORs each field's hash, with null adding 0. With all
        // three fields null the result is just 1000003 cubed, wrapped to an int.
        int h = 1;
        h *= 1000003;
        h ^= (name == null) ? 0 : this.name.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : this.description.hashCode();
        h *= 1000003;
        h ^= (category == null) ? 0 : this.category.hashCode();
        return h;
    }

    public static final Parcelable.Creator<AutoParcelGson_Coupon> CREATOR = new Parcelable.Creator<AutoParcelGson_Coupon>() {
        @Override
        public AutoParcelGson_Coupon createFromParcel(Parcel in) {
            return new AutoParcelGson_Coupon(in);
        }

        @Override
        public AutoParcelGson_Coupon[] newArray(int size) {
            return new AutoParcelGson_Coupon[size];
        }
    };

    /**
     * Class loader given to readValue so that the category type can be resolved when reading.
     */
    private static final ClassLoader CL = AutoParcelGson_Coupon.class.getClassLoader();

    private AutoParcelGson_Coupon(Parcel in) {
        // The first two String slots are name and then description. Reversing either this order or
        // the write order would exchange the two values without any error.
        this(
        (String) in.readValue(CL),
        (String) in.readValue(CL),
        (ServiceProviderCategory) in.readValue(CL));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The category must be a type that Parcel.writeValue can handle, or this call throws a
        // RuntimeException.
        dest.writeValue(this.name);
        dest.writeValue(this.description);
        dest.writeValue(this.category);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
