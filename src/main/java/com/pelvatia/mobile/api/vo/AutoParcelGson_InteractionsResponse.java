/*
 * Immutable pair of a list of Interaction values and their Links, both rejected at construction
 * when null. equals compares both through the InteractionsResponse accessors, and hashCode mixes
 * them with the same multiply-and-XOR steps, so equal responses hash alike.
 */
package com.pelvatia.mobile.api.vo;

import java.util.List;

final class AutoParcelGson_InteractionsResponse extends InteractionsResponse {
  private final List<Interaction> conversations;

  private final Links links;

  AutoParcelGson_InteractionsResponse(
      List<Interaction> conversations,
      Links links) {
    if (conversations == null) {
      throw new NullPointerException("Null conversations");
    }
    this.conversations = conversations;
    if (links == null) {
      throw new NullPointerException("Null links");
    }
    this.links = links;
  }

  @Override
  public List<Interaction> conversations() {
    return conversations;
  }

  @Override
  public Links links() {
    return links;
  }

  @Override
  public String toString() {
    return "InteractionsResponse{"
        + "conversations=" + conversations
        + ", links=" + links
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InteractionsResponse) {
      InteractionsResponse that = (InteractionsResponse) o;
      // List equality goes element by element in order, so the same conversations in a different
      // order make two responses unequal.
      return (this.conversations.equals(that.conversations()))
           && (this.links.equals(that.links()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.conversations.hashCode();
    h *= 1000003;
    h ^= this.links.hashCode();
    return h;
  }

}
