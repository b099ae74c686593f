/*
 * Immutable record of a user id, a status string and a creation LocalDate; status and createDate
 * must be non-null, while userId is a plain int. equals and hashCode cover all three values, and
 * equals accepts any JobHistory whose accessors return matching values.
 */
package com.pelvatia.mobile.api.vo;

import org.threeten.bp.LocalDate;

final class AutoParcelGson_JobHistory extends JobHistory {
  private final int userId;

  private final String status;

  private final LocalDate createDate;

  AutoParcelGson_JobHistory(
      int userId,
      String status,
      LocalDate createDate) {
    this.userId = userId;
    if (status == null) {
      throw new NullPointerException("Null status");
    }
    this.status = status;
    if (createDate == null) {
      throw new NullPointerException("Null createDate");
    }
    this.createDate = createDate;
  }

  @Override
  public int userId() {
    return userId;
  }

  @Override
  public String status() {
    return status;
  }

  @Override
  public LocalDate createDate() {
    return createDate;
  }

  @Override
  public String toString() {
    return "JobHistory{"
        + "userId=" + userId
        + ", status=" + status
        + ", createDate=" + createDate
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof JobHistory) {
      JobHistory that = (JobHistory) o;
      return (this.userId == that.userId())
           && (this.status.equals(that.status()))
           && (this.createDate.equals(that.createDate()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The raw int is XORed in as it is; for example, userId 0 leaves h at 1000003 before the next
    // multiply.
    h ^= this.userId;
    h *= 1000003;
    h ^= this.status.hashCode();
    h *= 1000003;
    h ^= this.createDate.hashCode();
    return h;
  }

}
