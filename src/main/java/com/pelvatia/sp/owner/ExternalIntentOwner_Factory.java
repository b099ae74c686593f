/*
 * Gives Dagger a no-argument factory for ExternalIntentOwner; each get makes a new owner.
 */
package com.pelvatia.sp.owner;

import dagger.internal.Factory;

public final class ExternalIntentOwner_Factory implements Factory<ExternalIntentOwner> {
  @Override
  public ExternalIntentOwner get() {
    return newInstance();
  }

  public static ExternalIntentOwner_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ExternalIntentOwner newInstance() {
    return new ExternalIntentOwner();
  }

  /**
   * This nested holder creates the single factory lazily on the first create call, once, through
   * JVM class initialization.
   */
  private static final class InstanceHolder {
    private static final ExternalIntentOwner_Factory INSTANCE = new ExternalIntentOwner_Factory();
  }
}
