/*
 * Holds an immutable sender described by a type string, a numeric id and a name, with senderType
 * and name required non-null. Equality and hashing cover all three fields in declaration order.
 * The parcel layout writes senderType, id and name, and the Parcel constructor reads them back in
 * that order through CREATOR.
 */
package com.pelvatia.mobile.api.vo;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoParcelGson_SenderInfo extends SenderInfo {

    private final String senderType;
    private final int id;
    private final String name;

    /**
     * A null senderType or name throws NullPointerException naming the field; id is a primitive
     * and takes any int, including 0 or negative values.
     */
    AutoParcelGson_SenderInfo(
            String senderType,
            int id,
            String name) {
        if (senderType == null) {
            throw new NullPointerException("Null senderType");
        }
        this.senderType = senderType;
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
        return "SenderInfo{"
                + "senderType=" + senderType
                + ", id=" + id
                + ", name=" + name
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any SenderInfo by accessor values, so senders with equal type, id and name
        // compare equal even when the argument is another SenderInfo class.
        if (o instanceof SenderInfo) {
            SenderInfo that = (SenderInfo) o;
            return (this.senderType.equals(that.senderType()))
                    && (this.id == that.id())
                    && (this.name.equals(that.name()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h = h * 1000003;
        h ^= this.senderType.hashCode();
        h = h * 1000003;
        // The int id is XORed in directly as its own hash, so id 0 leaves h unchanged at this
        // step.
        h ^= this.id;
        h = h * 1000003;
        h ^= this.name.hashCode();
        return h;
    }

    /**
     * Reads in write order; the Integer for id is unboxed, so it must be non-null in the parcel,
     * and null strings make the main constructor throw.
     */
    private AutoParcelGson_SenderInfo(Parcel in) {
        this(
                (String) in.readValue(CL),
                (Integer) in.readValue(CL),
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

    public static final Parcelable.Creator<AutoParcelGson_SenderInfo> CREATOR = new Parcelable.Creator<AutoParcelGson_SenderInfo>() {
        @Override
        public AutoParcelGson_SenderInfo createFromParcel(Parcel in) {
            return new AutoParcelGson_SenderInfo(in);
        }

        @Override
        public AutoParcelGson_SenderInfo[] newArray(int size) {
            return new AutoParcelGson_SenderInfo[size];
        }
    };

    private static final ClassLoader CL = AutoParcelGson_SenderInfo.class.getClassLoader();

}
