/*
 * Assembles a SplitRepository from three dependencies. The factory stores one provider each for
 * the override wrapper, the split manager and the tracker. get() pulls one value from each
 * provider and hands them to newInstance, which passes them to the repository's constructor in
 * that order. create() does the same wiring as the constructor.
 */
package com.norrino.sharedcomponents.split;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Instrumented
public final class SplitRepositoryFactory implements Factory<SplitRepository> {
  public final Provider<SplitOverrideWrapper> splitOverrideWrapperProvider;

  public final Provider<SplitManager> splitManagerProvider;

  public final Provider<SplitTracker> splitTestLoggerProvider;

  public SplitRepositoryFactory(Provider<SplitOverrideWrapper> splitOverrideWrapperProvider,
      Provider<SplitManager> splitManagerProvider,
      Provider<SplitTracker> splitTestLoggerProvider) {
    this.splitOverrideWrapperProvider = splitOverrideWrapperProvider;
    this.splitManagerProvider = splitManagerProvider;
    this.splitTestLoggerProvider = splitTestLoggerProvider;
  }

  @Override
  public SplitRepository get() {
    // The providers are called in argument order: wrapper, then manager, then tracker. Each call
    // may yield a new object, since any sharing is left to the providers.
    return newInstance(splitOverrideWrapperProvider.get(), splitManagerProvider.get(), splitTestLoggerProvider.get());
  }

  public static SplitRepositoryFactory create(
      Provider<SplitOverrideWrapper> splitOverrideWrapperProvider,
      Provider<SplitManager> splitManagerProvider,
      Provider<SplitTracker> splitTestLoggerProvider) {
    return new SplitRepositoryFactory(splitOverrideWrapperProvider, splitManagerProvider, splitTestLoggerProvider);
  }

  /**
   * Takes ready-made instances rather than providers, so a repository can be built the same way
   * get() builds one without going through the factory.
   */
  public static SplitRepository newInstance(SplitOverrideWrapper splitOverrideWrapper,
      SplitManager splitManager, SplitTracker splitTestLogger) {
    return new SplitRepository(splitOverrideWrapper, splitManager, splitTestLogger);
  }
}
