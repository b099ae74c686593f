/*
 * Dagger factory for SearchLeadsViewModel. create() captures five providers, and get() resolves
 * each one and passes the results in constructor order to newInstance, which builds a new view
 * model. The empty scope metadata marks the binding as unscoped, so every get() returns a separate
 * instance.
 */
package com.norrino.pros.leads.search;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.leads.manager.details.LeadDetailsManager;
import com.norrino.pros.utilities.di.ResourceProvider;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;
import com.norrino.sharedcomponents.split.SplitRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SearchLeadsViewModelFactory implements Factory<SearchLeadsViewModel> {
  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<LeadDetailsManager> leadDetailsManagerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<SplitRepository> splitRepositoryProvider;

  private SearchLeadsViewModelFactory(Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<LeadDetailsManager> leadDetailsManagerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<SplitRepository> splitRepositoryProvider) {
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.leadDetailsManagerProvider = leadDetailsManagerProvider;
    this.resourceProvider = resourceProvider;
    this.splitRepositoryProvider = splitRepositoryProvider;
  }

  @Override
  public SearchLeadsViewModel get() {
    // Each provider is resolved once per call, left to right, in the parameter order newInstance
    // expects.
    return newInstance(analyticsInterfaceProvider.get(), dispatcherProvider.get(), leadDetailsManagerProvider.get(), resourceProvider.get(), splitRepositoryProvider.get());
  }

  public static SearchLeadsViewModelFactory create(
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<LeadDetailsManager> leadDetailsManagerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<SplitRepository> splitRepositoryProvider) {
    return new SearchLeadsViewModelFactory(analyticsInterfaceProvider, dispatcherProvider, leadDetailsManagerProvider, resourceProvider, splitRepositoryProvider);
  }

  /**
   * Static, so code that already holds resolved dependencies can build the view model without a
   * factory instance.
   */
  public static SearchLeadsViewModel newInstance(AnalyticsInterface analyticsInterface,
      DispatcherProvider dispatcherProvider, LeadDetailsManager leadDetailsManager,
      ResourceProvider resourceProvider, SplitRepository splitRepository) {
    return new SearchLeadsViewModel(analyticsInterface, dispatcherProvider, leadDetailsManager, resourceProvider, splitRepository);
  }
}
