/*
 * Mutable holder for the fields of a user address, whose public fields callers set directly.
 * equals and hashCode both cover all twelve fields, so two holders with the same data match.
 */
package com.pelvatia.mobile.api.vo;

public class CreateUserAddress {

  public String addressType;
  public String city;
  public boolean checkEntitlements;
  public int countryId;
  public String firstLine;
  public boolean isPrimary;
  /**
   * Coordinates and year built are text, so equality is on the exact strings: 40.0 and 40.00
   * differ.
   */
  public String latitude;
  public String longitude;
  public String postalCode;
  public String region;
  public String secondLine;
  public String yearBuilt;

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    // Requires the exact same class, so a subclass instance never equals a CreateUserAddress.
    if (o == null || getClass() != o.getClass()) return false;

    CreateUserAddress that = (CreateUserAddress) o;

    // Primitive fields are compared first; each string field then matches when both sides are null
    // or equal.
    if (countryId != that.countryId) return false;
    if (checkEntitlements != that.checkEntitlements) return false;
    if (isPrimary != that.isPrimary) return false;
    if (region != null ? !region.equals(that.region) : that.region != null) return false;
    if (addressType != null ? !addressType.equals(that.addressType) : that.addressType != null)
      return false;
    if (firstLine != null ? !firstLine.equals(that.firstLine) : that.firstLine != null)
      return false;
    if (secondLine != null ? !secondLine.equals(that.secondLine) : that.secondLine != null)
      return false;
    if (city != null ? !city.equals(that.city) : that.city != null) return false;
    if (postalCode != null ? !postalCode.equals(that.postalCode) : that.postalCode != null)
      return false;
    if (yearBuilt != null ? !yearBuilt.equals(that.yearBuilt) : that.yearBuilt != null)
      return false;
    if (longitude != null ? !longitude.equals(that.longitude) : that.longitude != null)
      return false;
    return latitude != null ? latitude.equals(that.latitude) : that.latitude == null;
  }

  /**
   * Folds the fields with multiplier 31, using 0 for null and 1 or 0 for booleans. With every
   * string null, countryId 1 and both flags false, the value goes 1, 31, 961 and so on up to
   * 887503681. Changing a field after the object is used as a hash set entry or map key changes
   * this value, and lookups then miss it.
   */
  @Override public int hashCode() {
    int result = addressType != null ? addressType.hashCode() : 0;
    result = 31 * result + (firstLine != null ? firstLine.hashCode() : 0);
    result = 31 * result + (secondLine != null ? secondLine.hashCode() : 0);
    result = 31 * result + (city != null ? city.hashCode() : 0);
    result = 31 * result + (region != null ? region.hashCode() : 0);
    result = 31 * result + countryId;
    result = 31 * result + (postalCode != null ? postalCode.hashCode() : 0);
    result = 31 * result + (yearBuilt != null ? yearBuilt.hashCode() : 0);
    result = 31 * result + (longitude != null ? longitude.hashCode() : 0);
    result = 31 * result + (latitude != null ? latitude.hashCode() : 0);
    result = 31 * result + (checkEntitlements ? 1 : 0);
    result = 31 * result + (isPrimary ? 1 : 0);
    return result;
  }
}
