/*
 * Describes an immutable interaction summary: total and unread counts, an observer, the time of
 * the last update, and an activity. It can be passed through an Android Parcel. The constructor
 * rejects null for the three object fields, so equals, hashCode and the Parcel path can treat them
 * as always present. writeToParcel and the private Parcel constructor share one field order, and
 * CREATOR is the hook Android uses to rebuild instances.
 */
package com.pelvatia.mobile.api.vo;

import org.threeten.bp.ZonedDateTime;

final class AutoParcelGson_Interaction extends Interaction {

  private final int totalCount;
  private final int unreadCount;
  private final Observer observer;
  private final ZonedDateTime lastUpdate;
  private final InteractionActivity activity;

  AutoParcelGson_Interaction(
      int totalCount,
      int unreadCount,
      Observer observer,
      ZonedDateTime lastUpdate,
      InteractionActivity activity) {
    // The counts are stored as given. Nothing checks that they are non-negative or that
    // unreadCount is no greater than totalCount.
    this.totalCount = totalCount;
    this.unreadCount = unreadCount;
    // These null checks also run when an instance is rebuilt from a Parcel, because that path
    // delegates to this constructor.
    if (observer == null) {
      throw new NullPointerException("Null observer");
    }
    this.observer = observer;
    if (lastUpdate == null) {
      throw new NullPointerException("Null lastUpdate");
    }
    this.lastUpdate = lastUpdate;
    if (activity == null) {
      throw new NullPointerException("Null activity");
    }
    this.activity = activity;
  }

  @Override
  public int totalCount() {
    return totalCount;
  }

  @Override
  public int unreadCount() {
    return unreadCount;
  }

  @Override
  public Observer observer() {
    return observer;
  }

  @Override
  public ZonedDateTime lastUpdate() {
    return lastUpdate;
  }

  @Override
  public InteractionActivity activity() {
    return activity;
  }

  @Override
  public String toString() {
    return "Interaction{"
        + "totalCount=" + totalCount + ", "
        + "unreadCount=" + unreadCount + ", "
        + "observer=" + observer + ", "
        + "lastUpdate=" + lastUpdate + ", "
        + "activity=" + activity
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Interaction) {
      Interaction that = (Interaction) o;
      // ZonedDateTime.equals compares the local date-time, offset and zone, so the same instant
      // expressed in two different zones makes two interactions unequal.
      return (this.totalCount == that.totalCount())
          && (this.unreadCount == that.unreadCount())
          && (this.observer.equals(that.observer()))
          && (this.lastUpdate.equals(that.lastUpdate()))
          && (this.activity.equals(that.activity()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The fields are folded in the same order that equals compares them. Each step multiplies by
    // 1000003 and XORs the field's hash, with overflow wrapping.
    int h = 1;
    h *= 1000003;
    h ^= this.totalCount;
    h *= 1000003;
    h ^= this.unreadCount;
    h *= 1000003;
    h ^= this.observer.hashCode();
    h *= 1000003;
    h ^= this.lastUpdate.hashCode();
    h *= 1000003;
    h ^= this.activity.hashCode();
    return h;
  }

  private AutoParcelGson_Interaction(android.os.Parcel in) {
    // The two counts come back as boxed Integers and are unboxed into the int parameters. Reads
    // must keep writeToParcel's order.
    this(
      (Integer) in.readValue(CL),
      (Integer) in.readValue(CL),
      (Observer) in.readValue(CL),
      (org.threeten.bp.ZonedDateTime) in.readValue(CL),
      (InteractionActivity) in.readValue(CL)
    );
  }

  @Override
  public void writeToParcel(android.os.Parcel dest, int flags) {
    // Writing the ints through writeValue boxes them, which matches the Integer casts used when
    // reading back.
    dest.writeValue(totalCount);
    dest.writeValue(unreadCount);
    dest.writeValue(observer);
    dest.writeValue(lastUpdate);
    dest.writeValue(activity);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  private static final ClassLoader CL = AutoParcelGson_Interaction.class.getClassLoader();

  public static final android.os.Parcelable.Creator<AutoParcelGson_Interaction> CREATOR
      = new android.os.Parcelable.Creator<AutoParcelGson_Interaction>() {
    @Override
    public AutoParcelGson_Interaction createFromParcel(android.os.Parcel in) {
      return new AutoParcelGson_Interaction(in);
    }

    @Override
    public AutoParcelGson_Interaction[] newArray(int size) {
      return new AutoParcelGson_Interaction[size];
    }
  };

}
