/*
 * Holds one interaction activity as an immutable value made of ten fields. The constructor rejects
 * null for each of the six object-typed arguments and stores every argument in a final field,
 * which the accessors return unchanged. equals and hashCode are both built from all ten values, so
 * equal instances hash alike and can serve as keys in hash-based collections.
 */
package com.pelvatia.mobile.api.vo;

import java.util.List;

import org.threeten.bp.ZonedDateTime;

final class AutoParcelGson_InteractionActivity extends InteractionActivity {
  private final int entityId;

  private final boolean read;

  private final int userTriggered;

  private final int activityId;

  /**
   * Kept as the list the caller passed, with no copy made here, so later changes to that list show
   * through groups(), equals and hashCode.
   */
  private final List<ActivityGroup> groups;

  private final Observer senderInfo;

  private final String activityType;

  private final ZonedDateTime occurredAt;

  private final String messageText;

  private final List<Media> media;

  AutoParcelGson_InteractionActivity(
      int entityId,
      boolean read,
      int userTriggered,
      int activityId,
      List<ActivityGroup> groups,
      Observer senderInfo,
      String activityType,
      ZonedDateTime occurredAt,
      String messageText,
      List<Media> media) {
    this.entityId = entityId;
    this.read = read;
    this.userTriggered = userTriggered;
    this.activityId = activityId;
    // Checks run in parameter order, so when several arguments are null the message names the
    // first one; for example, null groups together with null media gives "Null groups". The four
    // primitive fields need no check.
    if (groups == null) {
      throw new NullPointerException("Null groups");
    }
    this.groups = groups;
    if (senderInfo == null) {
      throw new NullPointerException("Null senderInfo");
    }
    this.senderInfo = senderInfo;
    if (activityType == null) {
      throw new NullPointerException("Null activityType");
    }
    this.activityType = activityType;
    if (occurredAt == null) {
      throw new NullPointerException("Null occurredAt");
    }
    this.occurredAt = occurredAt;
    if (messageText == null) {
      throw new NullPointerException("Null messageText");
    }
    this.messageText = messageText;
    if (media == null) {
      throw new NullPointerException("Null media");
    }
    this.media = media;
  }

  @Override
  public int entityId() {
    return entityId;
  }

  @Override
  public boolean read() {
    return read;
  }

  @Override
  public int userTriggered() {
    return userTriggered;
  }

  @Override
  public int activityId() {
    return activityId;
  }

  @Override
  public List<ActivityGroup> groups() {
    return groups;
  }

  @Override
  public Observer senderInfo() {
    return senderInfo;
  }

  @Override
  public String activityType() {
    return activityType;
  }

  @Override
  public ZonedDateTime occurredAt() {
    return occurredAt;
  }

  @Override
  public String messageText() {
    return messageText;
  }

  @Override
  public List<Media> media() {
    return media;
  }

  @Override
  public String toString() {
    return "InteractionActivity{"
        + "entityId=" + entityId
        + ", read=" + read
        + ", userTriggered=" + userTriggered
        + ", activityId=" + activityId
        + ", groups=" + groups
        + ", senderInfo=" + senderInfo
        + ", activityType=" + activityType
        + ", occurredAt=" + occurredAt
        + ", messageText=" + messageText
        + ", media=" + media
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any InteractionActivity through its accessors, not just this class, so
    // another subclass with the same ten values is equal; a null o fails instanceof and returns
    // false.
    if (o instanceof InteractionActivity) {
      InteractionActivity that = (InteractionActivity) o;
      return (this.entityId == that.entityId())
           && (this.read == that.read())
           && (this.userTriggered == that.userTriggered())
           && (this.activityId == that.activityId())
           && (this.groups.equals(that.groups()))
           && (this.senderInfo.equals(that.senderInfo()))
           && (this.activityType.equals(that.activityType()))
           && (this.occurredAt.equals(that.occurredAt()))
           && (this.messageText.equals(that.messageText()))
           && (this.media.equals(that.media()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash,
    // letting int overflow wrap; for example, entityId 5 gives 1000003 ^ 5 = 1000006 after the
    // first step.
    int h = 1;
    h *= 1000003;
    h ^= this.entityId;
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
    h ^= this.read ? 1231 : 1237;
    h *= 1000003;
    h ^= this.userTriggered;
    h *= 1000003;
    h ^= this.activityId;
    h *= 1000003;
    h ^= this.groups.hashCode();
    h *= 1000003;
    h ^= this.senderInfo.hashCode();
    h *= 1000003;
    h ^= this.activityType.hashCode();
    h *= 1000003;
    h ^= this.occurredAt.hashCode();
    h *= 1000003;
    h ^= this.messageText.hashCode();
    h *= 1000003;
    h ^= this.media.hashCode();
    return h;
  }

}
