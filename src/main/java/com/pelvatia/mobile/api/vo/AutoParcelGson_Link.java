/*
 * Holds a link as an href string and a method string, either of which may be null, and can be
 * written to and rebuilt from an Android Parcel. writeToParcel writes href and then method, and
 * the private Parcel constructor, reached through CREATOR, reads them back in the same order, so
 * the two must stay in step. equals and hashCode treat two nulls as equal and hash a null as 0.
 */
package com.pelvatia.mobile.api.vo;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoParcelGson_Link extends Link {
  /**
   * Android looks up this public static field to rebuild instances from a Parcel; newArray only
   * allocates an empty array of the requested size.
   */
  public static final Parcelable.Creator<AutoParcelGson_Link> CREATOR
      = new Parcelable.Creator<AutoParcelGson_Link>() {
    @Override
    public AutoParcelGson_Link createFromParcel(Parcel in) {
      return new AutoParcelGson_Link(in);
    }

    @Override
    public AutoParcelGson_Link[] newArray(int size) {
      return new AutoParcelGson_Link[size];
    }
  };

  private static final ClassLoader CL = AutoParcelGson_Link.class.getClassLoader();

  private final String href;

  private final String method;

  AutoParcelGson_Link(
      String href,
      String method) {
    this.href = href;
    this.method = method;
  }

  @Override
  public String href() {
    return href;
  }

  @Override
  public String method() {
    return method;
  }

  @Override
  public String toString() {
    return "Link{"
        + "href=" + href
        + ", method=" + method
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Link) {
      Link that = (Link) o;
      return ((this.href == null) ? (that.href() == null) : this.href.equals(that.href()))
           && ((this.method == null) ? (that.method() == null) : this.method.equals(that.method()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (href == null) ? 0 : this.href.hashCode();
    h *= 1000003;
    h ^= (method == null) ? 0 : this.method.hashCode();
    return h;
  }

  private AutoParcelGson_Link(Parcel in) {
    this(
        (String) in.readValue(CL),
        (String) in.readValue(CL)
    );
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(href);
    dest.writeValue(method);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
