/*
 * Represents an immutable deal with a required member price and original price, plus an optional
 * title, image URL and category, that can travel through an Android Parcel. The constructor
 * rejects null prices, and equals and hashCode cover all six fields. writeToParcel writes the
 * fields in a fixed order, the private Parcel constructor reads them back in that same order, and
 * CREATOR is the hook Android uses to rebuild instances.
 */
package com.pelvatia.mobile.api.vo;

import java.math.BigDecimal;

final class AutoParcelGson_Deal extends Deal {

  private final BigDecimal memberPrice;
  private final int id;
  private final BigDecimal originalPrice;
  private final String title;
  private final String imageUrl;
  private final ServiceProviderCategory category;

  AutoParcelGson_Deal(
      BigDecimal memberPrice,
      int id,
      BigDecimal originalPrice,
      String title,
      String imageUrl,
      ServiceProviderCategory category) {
    // Failing fast on null prices here is what lets equals and hashCode dereference both prices
    // without null checks.
    if (memberPrice == null) {
      throw new NullPointerException("Null memberPrice");
    }
    this.memberPrice = memberPrice;
    this.id = id;
    if (originalPrice == null) {
      throw new NullPointerException("Null originalPrice");
    }
    this.originalPrice = originalPrice;
    // Title, image URL and category are not checked and may be null.
    this.title = title;
    this.imageUrl = imageUrl;
    this.category = category;
  }

  @Override
  public BigDecimal memberPrice() {
    return memberPrice;
  }

  @Override
  public int id() {
    return id;
  }

  @Override
  public BigDecimal originalPrice() {
    return originalPrice;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public String imageUrl() {
    return imageUrl;
  }

  @Override
  public ServiceProviderCategory category() {
    return category;
  }

  @Override
  public String toString() {
    return "Deal{"
        + "memberPrice=" + memberPrice + ", "
        + "id=" + id + ", "
        + "originalPrice=" + originalPrice + ", "
        + "title=" + title + ", "
        + "imageUrl=" + imageUrl + ", "
        + "category=" + category
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Deal) {
      Deal that = (Deal) o;
      // BigDecimal.equals also compares scale, so a memberPrice of 10.0 and one of 10.00 make two
      // deals unequal. hashCode is scale-sensitive in the same way, so the two stay consistent.
      return (this.memberPrice.equals(that.memberPrice()))
          && (this.id == that.id())
          && (this.originalPrice.equals(that.originalPrice()))
          && ((this.title == null) ? (that.title() == null) : this.title.equals(that.title()))
          && ((this.imageUrl == null) ? (that.imageUrl() == null) : this.imageUrl.equals(that.imageUrl()))
          && ((this.category == null) ? (that.category() == null) : this.category.equals(that.category()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.memberPrice.hashCode();
    h *= 1000003;
    h ^= this.id;
    h *= 1000003;
    h ^= this.originalPrice.hashCode();
    h *= 1000003;
    h ^= (title == null) ? 0 : this.title.hashCode();
    h *= 1000003;
    h ^= (imageUrl == null) ? 0 : this.imageUrl.hashCode();
    h *= 1000003;
    h ^= (category == null) ? 0 : this.category.hashCode();
    return h;
  }

  /**
   * Reads must follow writeToParcel's order exactly. The id comes back as an Integer and is
   * unboxed into the int parameter, and the values then pass through the same null checks as any
   * other construction.
   */
  private AutoParcelGson_Deal(android.os.Parcel in) {
    this(
      (java.math.BigDecimal) in.readValue(CL),
      (Integer) in.readValue(CL),
      (java.math.BigDecimal) in.readValue(CL),
      (String) in.readValue(CL),
      (String) in.readValue(CL),
      (ServiceProviderCategory) in.readValue(CL)
    );
  }

  @Override
  public void writeToParcel(android.os.Parcel dest, int flags) {
    // This write order is the parcel layout, so change it only together with the Parcel
    // constructor.
    dest.writeValue(memberPrice);
    dest.writeValue(id);
    dest.writeValue(originalPrice);
    dest.writeValue(title);
    dest.writeValue(imageUrl);
    dest.writeValue(category);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * This class loader is passed to readValue so that values of this app's classes can be resolved
   * while unparceling.
   */
  private static final ClassLoader CL = AutoParcelGson_Deal.class.getClassLoader();

  public static final android.os.Parcelable.Creator<AutoParcelGson_Deal> CREATOR
      = new android.os.Parcelable.Creator<AutoParcelGson_Deal>() {
    @Override
    public AutoParcelGson_Deal createFromParcel(android.os.Parcel in) {
      return new AutoParcelGson_Deal(in);
    }

    @Override
    public AutoParcelGson_Deal[] newArray(int size) {
      return new AutoParcelGson_Deal[size];
    }
  };

}
