/*
 * Bundles five Link values named self, first, prev, last and next, any of which may be null, and
 * carries them across an Android Parcel. Each Link is written with writeValue and read back with
 * readValue, using this class's loader, in the same fixed order, so reordering either side would
 * swap links. equals and hashCode are null-safe over all five values, and toString nests each
 * Link's own toString.
 */
package com.pelvatia.mobile.api.vo;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoParcelGson_Links extends Links {
  public static final Parcelable.Creator<AutoParcelGson_Links> CREATOR
      = new Parcelable.Creator<AutoParcelGson_Links>() {
    @Override
    public AutoParcelGson_Links createFromParcel(Parcel in) {
      return new AutoParcelGson_Links(in);
    }

    @Override
    public AutoParcelGson_Links[] newArray(int size) {
      return new AutoParcelGson_Links[size];
    }
  };

  /**
   * Passed to readValue so that the nested Link objects, which are Parcelable, are resolved with
   * this class's loader when a Parcel is read.
   */
  private static final ClassLoader CL = AutoParcelGson_Links.class.getClassLoader();

  private final Link self;

  private final Link first;

  private final Link prev;

  private final Link last;

  private final Link next;

  /**
   * There are no null checks here: any of the five links may be null, and its accessor then
   * returns null.
   */
  AutoParcelGson_Links(
      Link self,
      Link first,
      Link prev,
      Link last,
      Link next) {
    this.self = self;
    this.first = first;
    this.prev = prev;
    this.last = last;
    this.next = next;
  }

  @Override
  public Link self() {
    return self;
  }

  @Override
  public Link first() {
    return first;
  }

  @Override
  public Link prev() {
    return prev;
  }

  @Override
  public Link last() {
    return last;
  }

  @Override
  public Link next() {
    return next;
  }

  @Override
  public String toString() {
    return "Links{"
        + "self=" + self
        + ", first=" + first
        + ", prev=" + prev
        + ", last=" + last
        + ", next=" + next
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Links) {
      Links that = (Links) o;
      return ((this.self == null) ? (that.self() == null) : this.self.equals(that.self()))
           && ((this.first == null) ? (that.first() == null) : this.first.equals(that.first()))
           && ((this.prev == null) ? (that.prev() == null) : this.prev.equals(that.prev()))
           && ((this.last == null) ? (that.last() == null) : this.last.equals(that.last()))
           && ((this.next == null) ? (that.next() == null) : this.next.equals(that.next()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (self == null) ? 0 : this.self.hashCode();
    h *= 1000003;
    h ^= (first == null) ? 0 : this.first.hashCode();
    h *= 1000003;
    h ^= (prev == null) ? 0 : this.prev.hashCode();
    h *= 1000003;
    h ^= (last == null) ? 0 : this.last.hashCode();
    h *= 1000003;
    h ^= (next == null) ? 0 : this.next.hashCode();
    return h;
  }

  /**
   * Reads five values in the order writeToParcel wrote them: self, first, prev, last, next. A null
   * written by writeValue comes back as null.
   */
  private AutoParcelGson_Links(Parcel in) {
    this(
        (Link) in.readValue(CL),
        (Link) in.readValue(CL),
        (Link) in.readValue(CL),
        (Link) in.readValue(CL),
        (Link) in.readValue(CL)
    );
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(self);
    dest.writeValue(first);
    dest.writeValue(prev);
    dest.writeValue(last);
    dest.writeValue(next);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
