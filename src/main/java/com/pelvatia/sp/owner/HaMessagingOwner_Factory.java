/*
 * A no-argument Dagger factory for HaMessagingOwner. get constructs a new owner every time, and
 * create returns one shared factory.
 */
package com.pelvatia.sp.owner;

import dagger.internal.Factory;

public final class HaMessagingOwner_Factory implements Factory<HaMessagingOwner> {
  @Override
  public HaMessagingOwner get() {
    return newInstance();
  }

  public static HaMessagingOwner_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HaMessagingOwner newInstance() {
    return new HaMessagingOwner();
  }

  /**
   * Created lazily, once, when the holder class is first initialized.
   */
  private static final class InstanceHolder {
    private static final HaMessagingOwner_Factory INSTANCE = new HaMessagingOwner_Factory();
  }
}
