/*
 * Supplies AlTokenManager objects for Dagger. The factory holds a single AlRepository provider
 * and, on every get(), passes that provider itself to a fresh AlTokenManager. Constructing a token
 * manager therefore never resolves a repository, and nothing here caches the result.
 */
package com.norrino.pros.network;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AlTokenManagerFactory implements Factory<AlTokenManager> {
  private final Provider<AlRepository> alRepositoryProvider;

  private AlTokenManagerFactory(Provider<AlRepository> alRepositoryProvider) {
    this.alRepositoryProvider = alRepositoryProvider;
  }

  @Override
  public AlTokenManager get() {
    return newInstance(alRepositoryProvider);
  }

  public static AlTokenManagerFactory create(Provider<AlRepository> alRepositoryProvider) {
    return new AlTokenManagerFactory(alRepositoryProvider);
  }

  /**
   * Accepts the javax.inject form, so callers outside this factory can pass any provider.
   */
  public static AlTokenManager newInstance(javax.inject.Provider<AlRepository> alRepositoryProvider) {
    return new AlTokenManager(alRepositoryProvider);
  }
}
