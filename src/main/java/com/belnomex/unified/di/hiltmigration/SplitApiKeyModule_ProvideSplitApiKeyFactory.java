/*
 * Yields the String that a supplied SplitApiKeyModule instance provides, calling that module on
 * every get() and refusing a null result.
 */
package com.belnomex.unified.di.hiltmigration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplitApiKeyModule_ProvideSplitApiKeyFactory implements Factory<String> {
  private final SplitApiKeyModule module;

  public SplitApiKeyModule_ProvideSplitApiKeyFactory(SplitApiKeyModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideSplitApiKey(module);
  }

  public static SplitApiKeyModule_ProvideSplitApiKeyFactory create(SplitApiKeyModule module) {
    return new SplitApiKeyModule_ProvideSplitApiKeyFactory(module);
  }

  /**
   * Throws NullPointerException via checkNotNullFromProvides if the module method returns null.
   */
  public static String provideSplitApiKey(SplitApiKeyModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSplitApiKey());
  }
}
