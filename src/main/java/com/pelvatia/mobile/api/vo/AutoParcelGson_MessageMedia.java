/*
 * Represents one media attachment as three required strings: a url, a MIME type and a filename,
 * each checked for null at construction. Values compare and hash by all three strings against any
 * MessageMedia. Parceling writes the strings in field order, and the CREATOR reads them back
 * through the private constructor in that same order.
 */
package com.pelvatia.mobile.api.vo;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoParcelGson_MessageMedia extends MessageMedia {
    private final String url;
    private final String mimeType;
    private final String filename;

    AutoParcelGson_MessageMedia(
            String url,
            String mimeType,
            String filename) {
        // The null checks run in parameter order, so when several arguments are null the exception
        // names url.
        if (url == null) {
            throw new NullPointerException("Null url");
        }
        this.url = url;
        if (mimeType == null) {
            throw new NullPointerException("Null mimeType");
        }
        this.mimeType = mimeType;
        if (filename == null) {
            throw new NullPointerException("Null filename");
        }
        this.filename = filename;
    }

    @Override
    public String url() {
        return url;
    }

    @Override
    public String mimeType() {
        return mimeType;
    }

    @Override
    public String filename() {
        return filename;
    }

    @Override
    public String toString() {
        return "MessageMedia{"
                + "url=" + url
                + ", "
                + "mimeType=" + mimeType
                + ", "
                + "filename=" + filename
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof MessageMedia) {
            MessageMedia that = (MessageMedia) o;
            // String comparison is exact and case-sensitive, so two attachments whose MIME types
            // differ only in letter case are unequal.
            return (this.url.equals(that.url()))
                    && (this.mimeType.equals(that.mimeType()))
                    && (this.filename.equals(that.filename()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The running value starts at 1, and each step multiplies by 1000003 and then XORs in a
        // field hash. Because of this, field position matters: swapping the mimeType and filename
        // strings generally yields a different hash.
        int h = 1;
        h *= 1000003;
        h ^= url.hashCode();
        h *= 1000003;
        h ^= mimeType.hashCode();
        h *= 1000003;
        h ^= filename.hashCode();
        return h;
    }

    public static final Parcelable.Creator<AutoParcelGson_MessageMedia> CREATOR =
            new Parcelable.Creator<AutoParcelGson_MessageMedia>() {
        @Override
        public AutoParcelGson_MessageMedia createFromParcel(Parcel in) {
            return new AutoParcelGson_MessageMedia(in);
        }

        @Override
        public AutoParcelGson_MessageMedia[] newArray(int size) {
            return new AutoParcelGson_MessageMedia[size];
        }
    };

    private static final ClassLoader CL = AutoParcelGson_MessageMedia.class.getClassLoader();

    /**
     * All three slots are strings, so reading them in the wrong order would not fail; it would
     * quietly put the values in the wrong fields. Keep this order aligned with writeToParcel.
     */
    private AutoParcelGson_MessageMedia(Parcel in) {
        this(
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(url);
        dest.writeValue(mimeType);
        dest.writeValue(filename);
    }

    /**
     * Zero marks the written contents as holding no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
