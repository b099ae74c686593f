/*
 * Supplies CoroutineProvider objects to Dagger. A single shared factory serves all requests, and
 * each get call constructs a new CoroutineProvider with no dependencies.
 */
package com.belnomex.unified.utility;

import dagger.internal.Factory;

public final class CoroutineProvider_Factory implements Factory<CoroutineProvider> {
  @Override
  public CoroutineProvider get() {
    return newInstance();
  }

  public static CoroutineProvider_Factory create() {
    return CoroutineProvider_Factory.InstanceHolder.INSTANCE;
  }

  public static CoroutineProvider newInstance() {
    return new CoroutineProvider();
  }

  /**
   * INSTANCE is created once, lazily, when create first loads this holder class.
   */
  private static final class InstanceHolder {
    private static final CoroutineProvider_Factory INSTANCE = new CoroutineProvider_Factory();
  }
}
