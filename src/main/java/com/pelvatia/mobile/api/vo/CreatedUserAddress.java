/*
 * Mutable holder for a created address id and its links, compared on both fields.
 */
package com.pelvatia.mobile.api.vo;

public class CreatedUserAddress {

  public int addressId;
  public Links links;

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    CreatedUserAddress that = (CreatedUserAddress) o;

    if (addressId != that.addressId) return false;
    return links != null ? links.equals(that.links) : that.links == null;
  }

  @Override public int hashCode() {
    // Null links count as 0, so with links null and addressId 7 the hash is 31 * 0 + 7 = 7.
    int result = links != null ? links.hashCode() : 0;
    result = 31 * result + addressId;
    return result;
  }
}
