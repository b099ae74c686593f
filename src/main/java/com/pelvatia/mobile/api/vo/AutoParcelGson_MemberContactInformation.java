/*
 * Holds seven optional contact strings as an immutable value: primary, secondary and mobile phone
 * numbers, a website, an email, a facebook value and a fax number. Every field may be null: the
 * constructor stores what it gets and the accessors return it unchanged. equals compares field by
 * field with null matching only null, and hashCode counts a null as 0. No Parcel support is
 * declared here, only comparison and printing.
 */
package com.pelvatia.mobile.api.vo;

final class AutoParcelGson_MemberContactInformation extends MemberContactInformation {
  private final String primaryPhoneNumber;

  private final String website;

  private final String secondaryPhoneNumber;

  private final String email;

  private final String facebook;

  private final String mobilePhoneNumber;

  private final String faxNumber;

  /**
   * Parameter order puts website second and secondaryPhoneNumber third, so callers passing
   * positional strings must follow this order exactly or values land in the wrong fields.
   */
  AutoParcelGson_MemberContactInformation(
      String primaryPhoneNumber,
      String website,
      String secondaryPhoneNumber,
      String email,
      String facebook,
      String mobilePhoneNumber,
      String faxNumber) {
    this.primaryPhoneNumber = primaryPhoneNumber;
    this.website = website;
    this.secondaryPhoneNumber = secondaryPhoneNumber;
    this.email = email;
    this.facebook = facebook;
    this.mobilePhoneNumber = mobilePhoneNumber;
    this.faxNumber = faxNumber;
  }

  @Override
  public String primaryPhoneNumber() {
    return primaryPhoneNumber;
  }

  @Override
  public String website() {
    return website;
  }

  @Override
  public String secondaryPhoneNumber() {
    return secondaryPhoneNumber;
  }

  @Override
  public String email() {
    return email;
  }

  @Override
  public String facebook() {
    return facebook;
  }

  @Override
  public String mobilePhoneNumber() {
    return mobilePhoneNumber;
  }

  @Override
  public String faxNumber() {
    return faxNumber;
  }

  @Override
  public String toString() {
    // Null fields print as the word null, for example email=null.
    return "MemberContactInformation{"
        + "primaryPhoneNumber=" + primaryPhoneNumber
        + ", website=" + website
        + ", secondaryPhoneNumber=" + secondaryPhoneNumber
        + ", email=" + email
        + ", facebook=" + facebook
        + ", mobilePhoneNumber=" + mobilePhoneNumber
        + ", faxNumber=" + faxNumber
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any MemberContactInformation and reads the other side through its accessors, so a
    // different subclass with the same seven values compares equal.
    if (o instanceof MemberContactInformation) {
      MemberContactInformation that = (MemberContactInformation) o;
      return ((this.primaryPhoneNumber == null) ? (that.primaryPhoneNumber() == null) : this.primaryPhoneNumber.equals(that.primaryPhoneNumber()))
           && ((this.website == null) ? (that.website() == null) : this.website.equals(that.website()))
           && ((this.secondaryPhoneNumber == null) ? (that.secondaryPhoneNumber() == null) : this.secondaryPhoneNumber.equals(that.secondaryPhoneNumber()))
           && ((this.email == null) ? (that.email() == null) : this.email.equals(that.email()))
           && ((this.facebook == null) ? (that.facebook() == null) : this.facebook.equals(that.facebook()))
           && ((this.mobilePhoneNumber == null) ? (that.mobilePhoneNumber() == null) : this.mobilePhoneNumber.equals(that.mobilePhoneNumber()))
           && ((this.faxNumber == null) ? (that.faxNumber() == null) : this.faxNumber.equals(that.faxNumber()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Runs seven rounds of multiplying by 1000003 and then XORing in a field's hash. With every
    // field null, the result is 1 multiplied by 1000003 seven times, wrapping on int overflow, so
    // all-empty instances share one hash.
    int h = 1;
    h *= 1000003;
    h ^= (primaryPhoneNumber == null) ? 0 : this.primaryPhoneNumber.hashCode();
    h *= 1000003;
    h ^= (website == null) ? 0 : this.website.hashCode();
    h *= 1000003;
    h ^= (secondaryPhoneNumber == null) ? 0 : this.secondaryPhoneNumber.hashCode();
    h *= 1000003;
    h ^= (email == null) ? 0 : this.email.hashCode();
    h *= 1000003;
    h ^= (facebook == null) ? 0 : this.facebook.hashCode();
    h *= 1000003;
    h ^= (mobilePhoneNumber == null) ? 0 : this.mobilePhoneNumber.hashCode();
    h *= 1000003;
    h ^= (faxNumber == null) ? 0 : this.faxNumber.hashCode();
    return h;
  }

}
