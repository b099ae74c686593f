/*
 * Wraps the single int id of a job whose status changed; two instances are equal exactly when
 * their ids match.
 */
package com.pelvatia.mobile.api.vo;

final class AutoParcelGson_JobStatusUpdated extends JobStatusUpdated {
  private final int jobId;

  AutoParcelGson_JobStatusUpdated(
      int jobId) {
    this.jobId = jobId;
  }

  @Override
  public int jobId() {
    return jobId;
  }

  @Override
  public String toString() {
    return "JobStatusUpdated{"
        + "jobId=" + jobId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof JobStatusUpdated) {
      JobStatusUpdated that = (JobStatusUpdated) o;
      return (this.jobId == that.jobId());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For jobId 0 the result is just 1000003, since XOR with zero changes nothing.
    int h = 1;
    h *= 1000003;
    h ^= this.jobId;
    return h;
  }

}
