/*
 * Supplies AlInterceptor instances to Dagger, building each one from the UnifiedEnvironment
 * obtained through the stored provider.
 */
package com.belnomex.unified.network.inteceptors;

import com.norrino.sharedcomponents.UnifiedEnvironment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlInterceptor_Factory implements Factory<AlInterceptor> {
  private final Provider<UnifiedEnvironment> environmentProvider;

  public AlInterceptor_Factory(Provider<UnifiedEnvironment> environmentProvider) {
    this.environmentProvider = environmentProvider;
  }

  @Override
  public AlInterceptor get() {
    // The environment is resolved again on every get(), and a new interceptor is created each
    // time.
    return newInstance(environmentProvider.get());
  }

  public static AlInterceptor_Factory create(Provider<UnifiedEnvironment> environmentProvider) {
    return new AlInterceptor_Factory(environmentProvider);
  }

  public static AlInterceptor newInstance(UnifiedEnvironment environment) {
    return new AlInterceptor(environment);
  }
}
