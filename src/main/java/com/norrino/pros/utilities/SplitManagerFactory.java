/*
 * Supplies OpportunityLeadHelper objects built from a SplitRepository and a ResourceProvider.
 * create stores both providers, get resolves them on every call, and newInstance passes them, in
 * that order, to the OpportunityLeadHelper constructor.
 */
package com.norrino.pros.utilities;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.utilities.di.ResourceProvider;
import com.norrino.sharedcomponents.split.SplitRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@Instrumented
public final class SplitManagerFactory implements Factory<OpportunityLeadHelper> {
  private final Provider<SplitRepository> splitRepositoryProvider;

  /**
   * The second dependency, resolved after the split repository in get.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private SplitManagerFactory(Provider<SplitRepository> splitRepositoryProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.splitRepositoryProvider = splitRepositoryProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public OpportunityLeadHelper get() {
    // Each call builds a new helper. The repository goes first and the resource provider second,
    // matching the constructor.
    return newInstance(splitRepositoryProvider.get(), resourceProvider.get());
  }

  public static SplitManagerFactory create(Provider<SplitRepository> splitRepositoryProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new SplitManagerFactory(splitRepositoryProvider, resourceProvider);
  }

  /**
   * Usable outside Dagger to build a helper directly from values that are already resolved.
   */
  public static OpportunityLeadHelper newInstance(SplitRepository splitRepository,
      ResourceProvider resourceProvider) {
    return new OpportunityLeadHelper(splitRepository, resourceProvider);
  }
}
