/*
 * Describes one media item by five nullable strings and an int id, and carries them across an
 * Android Parcel. writeToParcel writes url, caption, filename, kind, title and then mediaId, and
 * the private Parcel constructor, reached through CREATOR, reads them back in exactly that order.
 * equals and hashCode cover all six values, treat two null strings as equal and hash a null as 0.
 */
package com.pelvatia.mobile.api.vo;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoParcelGson_Media extends Media {
  public static final Parcelable.Creator<AutoParcelGson_Media> CREATOR
      = new Parcelable.Creator<AutoParcelGson_Media>() {
    @Override
    public AutoParcelGson_Media createFromParcel(Parcel in) {
      return new AutoParcelGson_Media(in);
    }

    @Override
    public AutoParcelGson_Media[] newArray(int size) {
      return new AutoParcelGson_Media[size];
    }
  };

  private static final ClassLoader CL = AutoParcelGson_Media.class.getClassLoader();

  private final String url;

  private final String caption;

  private final String filename;

  private final String kind;

  private final String title;

  private final int mediaId;

  /**
   * There are no null checks, so any string may be null; mediaId is a primitive and cannot be
   * null.
   */
  AutoParcelGson_Media(
      String url,
      String caption,
      String filename,
      String kind,
      String title,
      int mediaId) {
    this.url = url;
    this.caption = caption;
    this.filename = filename;
    this.kind = kind;
    this.title = title;
    this.mediaId = mediaId;
  }

  @Override
  public String url() {
    return url;
  }

  @Override
  public String caption() {
    return caption;
  }

  @Override
  public String filename() {
    return filename;
  }

  @Override
  public String kind() {
    return kind;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public int mediaId() {
    return mediaId;
  }

  @Override
  public String toString() {
    return "Media{"
        + "url=" + url
        + ", caption=" + caption
        + ", filename=" + filename
        + ", kind=" + kind
        + ", title=" + title
        + ", mediaId=" + mediaId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Media) {
      Media that = (Media) o;
      // Each string is compared null-safely: null equals only null, otherwise String.equals
      // decides. For example, a caption that is null on one side and set on the other makes the
      // two items unequal.
      return ((this.url == null) ? (that.url() == null) : this.url.equals(that.url()))
           && ((this.caption == null) ? (that.caption() == null) : this.caption.equals(that.caption()))
           && ((this.filename == null) ? (that.filename() == null) : this.filename.equals(that.filename()))
           && ((this.kind == null) ? (that.kind() == null) : this.kind.equals(that.kind()))
           && ((this.title == null) ? (that.title() == null) : this.title.equals(that.title()))
           && (this.mediaId == that.mediaId());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (url == null) ? 0 : this.url.hashCode();
    h *= 1000003;
    h ^= (caption == null) ? 0 : this.caption.hashCode();
    h *= 1000003;
    h ^= (filename == null) ? 0 : this.filename.hashCode();
    h *= 1000003;
    h ^= (kind == null) ? 0 : this.kind.hashCode();
    h *= 1000003;
    h ^= (title == null) ? 0 : this.title.hashCode();
    h *= 1000003;
    h ^= this.mediaId;
    return h;
  }

  /**
   * The last value is cast to Integer and unboxed into the int parameter. writeToParcel boxes
   * mediaId, so any value it wrote round-trips; for example, 42 comes back as 42.
   */
  private AutoParcelGson_Media(Parcel in) {
    this(
        (String) in.readValue(CL),
        (String) in.readValue(CL),
        (String) in.readValue(CL),
        (String) in.readValue(CL),
        (String) in.readValue(CL),
        (Integer) in.readValue(CL)
    );
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(url);
    dest.writeValue(caption);
    dest.writeValue(filename);
    dest.writeValue(kind);
    dest.writeValue(title);
    // mediaId is autoboxed to Integer here and must stay last to match the read order.
    dest.writeValue(mediaId);
  }

  @Override
  public int describeContents() {
    // Returning 0 tells Android that the parcel holds no file descriptors.
    return 0;
  }
}
