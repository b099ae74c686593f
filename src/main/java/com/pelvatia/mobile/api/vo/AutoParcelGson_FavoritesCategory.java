/*
 * Pairs an int id with a nullable name as an immutable value that can be sent through an Android
 * Parcel. writeToParcel and the private Parcel constructor must agree on the id-then-name order.
 */
package com.pelvatia.mobile.api.vo;

final class AutoParcelGson_FavoritesCategory extends FavoritesCategory {

  private final int id;
  private final String name;

  AutoParcelGson_FavoritesCategory(
      int id,
      String name) {
    this.id = id;
    this.name = name;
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
    return "FavoritesCategory{"
        + "id=" + id + ", "
        + "name=" + name
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FavoritesCategory) {
      FavoritesCategory that = (FavoritesCategory) o;
      // Two categories are equal only when both ids match and both names are null or equal.
      return (this.id == that.id())
          && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Example: id 5 with a null name gives 1000003, then 1000003 ^ 5 = 1000006. That times 1000003
    // wraps to -718379950, and XOR with 0 for the null name leaves -718379950.
    int h = 1;
    h *= 1000003;
    h ^= this.id;
    h *= 1000003;
    h ^= (name == null) ? 0 : this.name.hashCode();
    return h;
  }

  private AutoParcelGson_FavoritesCategory(android.os.Parcel in) {
    // The id is read back as a boxed Integer and unboxed into the int constructor argument.
    this(
      (Integer) in.readValue(CL),
      (String) in.readValue(CL)
    );
  }

  @Override
  public void writeToParcel(android.os.Parcel dest, int flags) {
    dest.writeValue(id);
    dest.writeValue(name);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  private static final ClassLoader CL = AutoParcelGson_FavoritesCategory.class.getClassLoader();

  public static final android.os.Parcelable.Creator<AutoParcelGson_FavoritesCategory> CREATOR
      = new android.os.Parcelable.Creator<AutoParcelGson_FavoritesCategory>() {
    @Override
    public AutoParcelGson_FavoritesCategory createFromParcel(android.os.Parcel in) {
      return new AutoParcelGson_FavoritesCategory(in);
    }

    @Override
    public AutoParcelGson_FavoritesCategory[] newArray(int size) {
      return new AutoParcelGson_FavoritesCategory[size];
    }
  };

}
