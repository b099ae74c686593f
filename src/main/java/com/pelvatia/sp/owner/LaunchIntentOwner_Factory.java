/*
 * A zero-argument factory for LaunchIntentOwner. get calls the public constructor each time, and
 * create hands out one shared factory.
 */
package com.pelvatia.sp.owner;

import dagger.internal.Factory;

public final class LaunchIntentOwner_Factory implements Factory<LaunchIntentOwner> {
  @Override
  public LaunchIntentOwner get() {
    return newInstance();
  }

  public static LaunchIntentOwner_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LaunchIntentOwner newInstance() {
    return new LaunchIntentOwner();
  }

  private static final class InstanceHolder {
    /**
     * JVM class initialization builds this once, on the first create call.
     */
    private static final LaunchIntentOwner_Factory INSTANCE = new LaunchIntentOwner_Factory();
  }
}
