/*
 * Holds an immutable observer record made of an entity type string, an int entity id and a name,
 * and rejects null for either string when it is built. Equality and hashing use all three values,
 * read from any MessageDetailObserver through its accessors. The value can also travel in an
 * Android Parcel. writeToParcel writes the three fields in a fixed order. The CREATOR rebuilds an
 * instance through the private Parcel constructor, which reads the fields back in that same order
 * and then runs the public constructor's null checks.
 */
package com.pelvatia.mobile.api.vo;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoParcelGson_MessageDetailObserver extends MessageDetailObserver {
    private final String observerEntityType;
    private final int observerEntityId;
    private final String name;

    AutoParcelGson_MessageDetailObserver(
            String observerEntityType,
            int observerEntityId,
            String name) {
        // Both strings are checked here, so equals, hashCode and toString can call methods on them
        // without null tests; the int needs no check.
        if (observerEntityType == null) {
            throw new NullPointerException("Null observerEntityType");
        }
        this.observerEntityType = observerEntityType;
        this.observerEntityId = observerEntityId;
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
    }

    @Override
    public String observerEntityType() {
        return observerEntityType;
    }

    @Override
    public int observerEntityId() {
        return observerEntityId;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public String toString() {
        return "MessageDetailObserver{"
                + "observerEntityType=" + observerEntityType
                + ", "
                + "observerEntityId=" + observerEntityId
                + ", "
                + "name=" + name
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any MessageDetailObserver subclass can match, because the other object's values are read
        // through its accessors rather than its fields.
        if (o instanceof MessageDetailObserver) {
            MessageDetailObserver that = (MessageDetailObserver) o;
            return (this.observerEntityType.equals(that.observerEntityType()))
                    && (this.observerEntityId == that.observerEntityId())
                    && (this.name.equals(that.name()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        // Each field is folded in by multiplying the running value by 1000003 and then XOR-ing in
        // the field's hash, with int overflow wrapping. The first step always gives 1 * 1000003 =
        // 1000003.
        h *= 1000003;
        h ^= observerEntityType.hashCode();
        h *= 1000003;
        h ^= observerEntityId;
        h *= 1000003;
        h ^= name.hashCode();
        return h;
    }

    /**
     * Android finds the static field named CREATOR to unparcel instances; newArray supplies typed
     * arrays of the requested size.
     */
    public static final Parcelable.Creator<AutoParcelGson_MessageDetailObserver> CREATOR =
            new Parcelable.Creator<AutoParcelGson_MessageDetailObserver>() {
        @Override
        public AutoParcelGson_MessageDetailObserver createFromParcel(Parcel in) {
            return new AutoParcelGson_MessageDetailObserver(in);
        }

        @Override
        public AutoParcelGson_MessageDetailObserver[] newArray(int size) {
            return new AutoParcelGson_MessageDetailObserver[size];
        }
    };

    /**
     * Handed to each readValue call, which uses it to resolve the classes of Parcelable values.
     */
    private static final ClassLoader CL = AutoParcelGson_MessageDetailObserver.class.getClassLoader();

    /**
     * The reads must mirror writeToParcel's order: type, id, name. A null in the middle slot would
     * throw NullPointerException when the Integer is unboxed.
     */
    private AutoParcelGson_MessageDetailObserver(Parcel in) {
        this(
                (String) in.readValue(CL),
                (int) (Integer) in.readValue(CL),
                (String) in.readValue(CL));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(observerEntityType);
        // The int is boxed to an Integer by writeValue, which is why the Parcel constructor casts
        // to Integer before unboxing.
        dest.writeValue(observerEntityId);
        dest.writeValue(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
