/*
 * Immutable category value made of an int id, a name and Links, with value equality, hashing, a
 * text form and Android Parcel support. Values are parcelled in the order categoryId, name, links,
 * and the private Parcel constructor reads them in that same order and passes them to the field
 * constructor. The name and links may be null.
 */
package com.pelvatia.mobile.api.vo;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoParcelGson_Category extends Category {


    private final int categoryId;
    private final String name;
    private final Links links;

    AutoParcelGson_Category(
            int categoryId,
            String name,
            Links links) {
        // There are no null checks, so name and links may both be null.
        this.categoryId = categoryId;
        this.name = name;
        this.links = links;
    }

    @Override
    public int categoryId() {
        return categoryId;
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
        return "Category{"
                + "categoryId=" + categoryId + ", "
                + "name=" + name + ", "
                + "links=" + links
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Category) {
            Category that = (Category) o;
            // Any Category implementation can match, compared field by field through its
            // accessors, with null equal only to null.
            return (this.categoryId == that.categoryId())
                    && (this.name == null ? that.name() == null : this.name.equals(that.name()))
                    && (this.links == null ? that.links() == null : this.links.equals(that.links()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the fields in by multiplying by 1000003 and XOR-ing. For categoryId 12 the second
        // step is 1000003 ^ 12 = 1000015. A null name or links adds 0.
        int h = 1;
        h *= 1000003;
        h ^= this.categoryId;
        h *= 1000003;
        h ^= (name == null) ? 0 : this.name.hashCode();
        h *= 1000003;
        h ^= (links == null) ? 0 : this.links.hashCode();
        return h;
    }

    public static final Parcelable.Creator<AutoParcelGson_Category> CREATOR = new Parcelable.Creator<AutoParcelGson_Category>() {
        @Override
        public AutoParcelGson_Category createFromParcel(Parcel in) {
            return new AutoParcelGson_Category(in);
        }

        @Override
        public AutoParcelGson_Category[] newArray(int size) {
            return new AutoParcelGson_Category[size];
        }
    };

    private static final ClassLoader CL = AutoParcelGson_Category.class.getClassLoader();

    /**
     * The first slot holds the boxed categoryId and is auto-unboxed into the int parameter. The
     * slot order must stay the same as in writeToParcel.
     */
    private AutoParcelGson_Category(Parcel in) {
        this(
                ((Integer) in.readValue(CL)),
                ((String) in.readValue(CL)),
                ((Links) in.readValue(CL))
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null name or links is written with a null tag and read back as null.
        dest.writeValue(this.categoryId);
        dest.writeValue(this.name);
        dest.writeValue(this.links);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
