/*
 * Immutable value behind the User type: the constructor stores eleven fields, each accessor
 * returns its field unchanged, and toString, equals and hashCode are all built from those same
 * fields. The constructor does no checks, so any reference field may be null, and equals and
 * hashCode treat null as a value that matches only null. equals compares against any User through
 * its accessors, so two objects carrying the same data compare equal whatever their concrete
 * class.
 */
package com.pelvatia.mobile.api.vo;

final class AutoParcelGson_User extends User {
  private final String email;
  private final int userId;
  private final Links links;
  private final String firstName;
  private final String middleName;
  private final String lastName;
  private final String primaryPhoneNumber;
  private final String mobilePhoneNumber;
  private final String status;
  private final Address address;
  private final ContactPreference contactPreference;

  /**
   * Stores each argument by reference with no copying, so Links, Address or ContactPreference
   * objects passed in are shared with the caller.
   */
  AutoParcelGson_User(
      String email,
      int userId,
      Links links,
      String firstName,
      String middleName,
      String lastName,
      String primaryPhoneNumber,
      String mobilePhoneNumber,
      String status,
      Address address,
      ContactPreference contactPreference) {
    this.email = email;
    this.userId = userId;
    this.links = links;
    this.firstName = firstName;
    this.middleName = middleName;
    this.lastName = lastName;
    this.primaryPhoneNumber = primaryPhoneNumber;
    this.mobilePhoneNumber = mobilePhoneNumber;
    this.status = status;
    this.address = address;
    this.contactPreference = contactPreference;
  }

  @Override
  public String email() {
    return email;
  }

  @Override
  public int userId() {
    return userId;
  }

  @Override
  public Links links() {
    return links;
  }

  @Override
  public String firstName() {
    return firstName;
  }

  @Override
  public String middleName() {
    return middleName;
  }

  @Override
  public String lastName() {
    return lastName;
  }

  @Override
  public String primaryPhoneNumber() {
    return primaryPhoneNumber;
  }

  @Override
  public String mobilePhoneNumber() {
    return mobilePhoneNumber;
  }

  @Override
  public String status() {
    return status;
  }

  @Override
  public Address address() {
    return address;
  }

  @Override
  public ContactPreference contactPreference() {
    return contactPreference;
  }

  @Override
  public String toString() {
    // A null field prints as the word null, because string concatenation turns a null reference
    // into that text.
    return "User{"
        + "email=" + email + ", "
        + "userId=" + userId + ", "
        + "links=" + links + ", "
        + "firstName=" + firstName + ", "
        + "middleName=" + middleName + ", "
        + "lastName=" + lastName + ", "
        + "primaryPhoneNumber=" + primaryPhoneNumber + ", "
        + "mobilePhoneNumber=" + mobilePhoneNumber + ", "
        + "status=" + status + ", "
        + "address=" + address + ", "
        + "contactPreference=" + contactPreference
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any User passes this check, not just this class, and the other side is read through its
    // accessors rather than its fields.
    if (o instanceof User) {
      User that = (User) o;
      // Each reference field matches when both sides are null or when equals holds; userId is a
      // primitive and is compared with ==.
      return ((this.email == null) ? (that.email() == null) : this.email.equals(that.email()))
          && (this.userId == that.userId())
          && ((this.links == null) ? (that.links() == null) : this.links.equals(that.links()))
          && ((this.firstName == null) ? (that.firstName() == null) : this.firstName.equals(that.firstName()))
          && ((this.middleName == null) ? (that.middleName() == null) : this.middleName.equals(that.middleName()))
          && ((this.lastName == null) ? (that.lastName() == null) : this.lastName.equals(that.lastName()))
          && ((this.primaryPhoneNumber == null) ? (that.primaryPhoneNumber() == null) : this.primaryPhoneNumber.equals(that.primaryPhoneNumber()))
          && ((this.mobilePhoneNumber == null) ? (that.mobilePhoneNumber() == null) : this.mobilePhoneNumber.equals(that.mobilePhoneNumber()))
          && ((this.status == null) ? (that.status() == null) : this.status.equals(that.status()))
          && ((this.address == null) ? (that.address() == null) : this.address.equals(that.address()))
          && ((this.contactPreference == null) ? (that.contactPreference() == null) : this.contactPreference.equals(that.contactPreference()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and XORs in that
    // field's hash, using 0 for null and the value itself for userId. For example, after the first
    // step h is 1000003, and a null email leaves it unchanged; later products overflow and wrap as
    // Java int arithmetic does.
    int h = 1;
    h *= 1000003;
    h ^= (this.email == null) ? 0 : this.email.hashCode();
    h *= 1000003;
    h ^= this.userId;
    h *= 1000003;
    h ^= (this.links == null) ? 0 : this.links.hashCode();
    h *= 1000003;
    h ^= (this.firstName == null) ? 0 : this.firstName.hashCode();
    h *= 1000003;
    h ^= (this.middleName == null) ? 0 : this.middleName.hashCode();
    h *= 1000003;
    h ^= (this.lastName == null) ? 0 : this.lastName.hashCode();
    h *= 1000003;
    h ^= (this.primaryPhoneNumber == null) ? 0 : this.primaryPhoneNumber.hashCode();
    h *= 1000003;
    h ^= (this.mobilePhoneNumber == null) ? 0 : this.mobilePhoneNumber.hashCode();
    h *= 1000003;
    h ^= (this.status == null) ? 0 : this.status.hashCode();
    h *= 1000003;
    h ^= (this.address == null) ? 0 : this.address.hashCode();
    h *= 1000003;
    h ^= (this.contactPreference == null) ? 0 : this.contactPreference.hashCode();
    return h;
  }
}
