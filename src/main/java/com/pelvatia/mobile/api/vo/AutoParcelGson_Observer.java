/*
 * Holds an immutable sender record: a sender type string, an int id and a name, with both strings
 * required to be non-null. equals accepts any Observer and checks all three values, and hashCode
 * mixes the same three, which keeps the two consistent. The Parcelable part writes the values in
 * declaration order and restores them through the CREATOR and the private constructor.
 */
package com.pelvatia.mobile.api.vo;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoParcelGson_Observer extends Observer {
    private final String senderType;
    private final int id;
    private final String name;

    AutoParcelGson_Observer(
            String senderType,
            int id,
            String name) {
        if (senderType == null) {
            throw new NullPointerException("Null senderType");
        }
        this.senderType = senderType;
        // id is a primitive, so zero is an ordinary value and is not treated as missing.
        this.id = id;
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
    }

    @Override
    public String senderType() {
        return senderType;
    }

    @Override
    public int id() {
        return id;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public String toString() {
        return "Observer{"
                + "senderType=" + senderType
                + ", "
                + "id=" + id
                + ", "
                + "name=" + name
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Observer) {
            Observer that = (Observer) o;
            // Strings are compared with equals and the id with ==, covering every field that
            // hashCode uses.
            return (this.senderType.equals(that.senderType()))
                    && (this.id == that.id())
                    && (this.name.equals(that.name()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= senderType.hashCode();
        h *= 1000003;
        // The id is XOR-ed in directly as its own hash. For example, if the running value were
        // 1000003, an id of 5 would give 1000006.
        h ^= id;
        h *= 1000003;
        h ^= name.hashCode();
        return h;
    }

    public static final Parcelable.Creator<AutoParcelGson_Observer> CREATOR =
            new Parcelable.Creator<AutoParcelGson_Observer>() {
        @Override
        public AutoParcelGson_Observer createFromParcel(Parcel in) {
            return new AutoParcelGson_Observer(in);
        }

        @Override
        public AutoParcelGson_Observer[] newArray(int size) {
            return new AutoParcelGson_Observer[size];
        }
    };

    private static final ClassLoader CL = AutoParcelGson_Observer.class.getClassLoader();

    /**
     * A null in the id slot fails with NullPointerException during unboxing. Nulls in the string
     * slots instead reach the main constructor's checks, which throw with the field's name.
     */
    private AutoParcelGson_Observer(Parcel in) {
        this(
                (String) in.readValue(CL),
                (int) (Integer) in.readValue(CL),
                (String) in.readValue(CL));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(senderType);
        dest.writeValue(id);
        dest.writeValue(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
