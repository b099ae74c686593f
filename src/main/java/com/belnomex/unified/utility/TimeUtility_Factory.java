/*
 * Supplies TimeUtility objects to Dagger. The one shared factory is stateless, and each get call
 * returns a freshly constructed TimeUtility.
 */
package com.belnomex.unified.utility;

import dagger.internal.Factory;

public final class TimeUtility_Factory implements Factory<TimeUtility> {
  @Override
  public TimeUtility get() {
    return newInstance();
  }

  public static TimeUtility_Factory create() {
    return TimeUtility_Factory.InstanceHolder.INSTANCE;
  }

  public static TimeUtility newInstance() {
    return new TimeUtility();
  }

  private static final class InstanceHolder {
    private static final TimeUtility_Factory INSTANCE = new TimeUtility_Factory();
  }
}
