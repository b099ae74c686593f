/*
 * Immutable category entry for a service provider: an optional id, a name, a grade, a review count
 * and links. Instances are rebuilt from a Parcel through CREATOR in the same field order
 * writeToParcel uses. equals and hashCode cover all five fields, and equals accepts any
 * ServiceProviderCategory through its accessors.
 */
package com.pelvatia.mobile.api.vo;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("all")
final class AutoParcelGson_ServiceProviderCategory extends ServiceProviderCategory {

    /**
     * Unlike reviewCount, this is a boxed Integer, so the id may be null; equals, hashCode and
     * parceling all handle that null.
     */
    private final Integer id;
    private final String name;
    private final String grade;
    private final int reviewCount;
    private final Links links;

    AutoParcelGson_ServiceProviderCategory(
            Integer id,
            String name,
            String grade,
            int reviewCount,
            Links links) {
        this.id = id;
        this.name = name;
        this.grade = grade;
        this.reviewCount = reviewCount;
        this.links = links;
    }

    @Override
    public Integer id() {
        return id;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public String grade() {
        return grade;
    }

    @Override
    public int reviewCount() {
        return reviewCount;
    }

    @Override
    public Links links() {
        return links;
    }

    @Override
    public String toString() {
        return "ServiceProviderCategory{"
                + "id=" + id
                + ", name=" + name
                + ", grade=" + grade
                + ", reviewCount=" + reviewCount
                + ", links=" + links
                + "}";
    }

    /**
     * id, name, grade and links use a null-safe check, so a null id equals only another null id;
     * reviewCount is compared with ==.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ServiceProviderCategory) {
            ServiceProviderCategory that = (ServiceProviderCategory) o;
            return (this.id == null ? that.id() == null : this.id.equals(that.id()))
                 && (this.name == null ? that.name() == null : this.name.equals(that.name()))
                 && (this.grade == null ? that.grade() == null : this.grade.equals(that.grade()))
                 && this.reviewCount == that.reviewCount()
                 && (this.links == null ? that.links() == null : this.links.equals(that.links()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // A null id contributes 0, the same as an id of 0 because Integer.hashCode returns the
        // value itself. Those two cases collide here, but equals still tells them apart.
        h ^= (id == null) ? 0 : this.id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : this.name.hashCode();
        h *= 1000003;
        h ^= (grade == null) ? 0 : this.grade.hashCode();
        h *= 1000003;
        h ^= this.reviewCount;
        h *= 1000003;
        h ^= (links == null) ? 0 : this.links.hashCode();
        return h;
    }

    /**
     * The first Integer is passed on still boxed, so a null id survives the round trip. The second
     * is unboxed into the int reviewCount, which writeToParcel never writes as null.
     */
    private AutoParcelGson_ServiceProviderCategory(Parcel in) {
        this(
            (Integer) in.readValue(CL),
            (String) in.readValue(CL),
            (String) in.readValue(CL),
            (Integer) in.readValue(CL),
            (Links) in.readValue(CL)
        );
    }

    public static final Parcelable.Creator<AutoParcelGson_ServiceProviderCategory> CREATOR = new Parcelable.Creator<AutoParcelGson_ServiceProviderCategory>() {
        @Override
        public AutoParcelGson_ServiceProviderCategory createFromParcel(Parcel in) {
            return new AutoParcelGson_ServiceProviderCategory(in);
        }

        @Override
        public AutoParcelGson_ServiceProviderCategory[] newArray(int size) {
            return new AutoParcelGson_ServiceProviderCategory[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeValue(grade);
        dest.writeValue(reviewCount);
        dest.writeValue(links);
    }

    /**
     * Class loader handed to readValue so that the Links value can be resolved when unparceling.
     */
    private static final ClassLoader CL = AutoParcelGson_ServiceProviderCategory.class.getClassLoader();
}
