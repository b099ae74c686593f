/*
 * Wraps the single int id of an updated job note as a value whose equality and hash depend only on
 * that id.
 */
package com.pelvatia.mobile.api.vo;

final class AutoParcelGson_JobNoteUpdated extends JobNoteUpdated {
  private final int jobNoteId;

  AutoParcelGson_JobNoteUpdated(
      int jobNoteId) {
    this.jobNoteId = jobNoteId;
  }

  @Override
  public int jobNoteId() {
    return jobNoteId;
  }

  @Override
  public String toString() {
    return "JobNoteUpdated{"
        + "jobNoteId=" + jobNoteId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof JobNoteUpdated) {
      JobNoteUpdated that = (JobNoteUpdated) o;
      return (this.jobNoteId == that.jobNoteId());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With one field the hash is just 1000003 ^ jobNoteId; for example, id 5 gives 1000006.
    int h = 1;
    h *= 1000003;
    h ^= this.jobNoteId;
    return h;
  }

}
