/*
 * Dagger factory for Base64Utility, which has no dependencies. create() hands out one shared
 * factory from a holder class, but each get() builds a new Base64Utility.
 */
package com.belnomex.unified.utility.crypto;

import dagger.internal.Factory;

public final class Base64Utility_Factory implements Factory<Base64Utility> {
  @Override
  public Base64Utility get() {
    return newInstance();
  }

  public static Base64Utility_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Base64Utility newInstance() {
    return new Base64Utility();
  }

  private static final class InstanceHolder {
    private static final Base64Utility_Factory INSTANCE = new Base64Utility_Factory();
  }
}
