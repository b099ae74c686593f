/*
 * Immutable note made of an int id and non-null text, with equals and hashCode over both values
 * and a toString such as JobNote{jobNoteId=3, jobNoteText=abc}.
 */
package com.pelvatia.mobile.api.vo;

final class AutoParcelGson_JobNote extends JobNote {
  private final int jobNoteId;

  private final String jobNoteText;

  AutoParcelGson_JobNote(
      int jobNoteId,
      String jobNoteText) {
    this.jobNoteId = jobNoteId;
    // Only null is rejected; text of any length is accepted.
    if (jobNoteText == null) {
      throw new NullPointerException("Null jobNoteText");
    }
    this.jobNoteText = jobNoteText;
  }

  @Override
  public int jobNoteId() {
    return jobNoteId;
  }

  @Override
  public String jobNoteText() {
    return jobNoteText;
  }

  @Override
  public String toString() {
    return "JobNote{"
        + "jobNoteId=" + jobNoteId
        + ", jobNoteText=" + jobNoteText
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof JobNote) {
      JobNote that = (JobNote) o;
      // Text is compared with case-sensitive String.equals, so notes that differ only in letter
      // case are unequal.
      return (this.jobNoteId == that.jobNoteId())
           && (this.jobNoteText.equals(that.jobNoteText()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.jobNoteId;
    h *= 1000003;
    h ^= this.jobNoteText.hashCode();
    return h;
  }

}
