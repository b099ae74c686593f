/*
 * Dagger factory that builds a SplitRepository from a SplitOverrideWrapper and a SplitManager.
 * Each get call resolves both providers, the override wrapper first, and passes them to
 * newInstance, which calls the constructor, so every get yields a new repository. create stores
 * the providers without resolving them, and newInstance can be called directly when both
 * dependencies are already at hand.
 */
package com.norrino.sharedcomponents.split;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplitRepository_Factory implements Factory<SplitRepository> {
  private final Provider<SplitOverrideWrapper> splitOverrideWrapperProvider;

  private final Provider<SplitManager> splitManagerProvider;

  public SplitRepository_Factory(Provider<SplitOverrideWrapper> splitOverrideWrapperProvider,
      Provider<SplitManager> splitManagerProvider) {
    this.splitOverrideWrapperProvider = splitOverrideWrapperProvider;
    this.splitManagerProvider = splitManagerProvider;
  }

  @Override
  public SplitRepository get() {
    return newInstance(splitOverrideWrapperProvider.get(), splitManagerProvider.get());
  }

  public static SplitRepository_Factory create(
      Provider<SplitOverrideWrapper> splitOverrideWrapperProvider,
      Provider<SplitManager> splitManagerProvider) {
    return new SplitRepository_Factory(splitOverrideWrapperProvider, splitManagerProvider);
  }

  public static SplitRepository newInstance(SplitOverrideWrapper splitOverrideWrapper,
      SplitManager splitManager) {
    return new SplitRepository(splitOverrideWrapper, splitManager);
  }
}
