/*
 * Builds CreditRequestViewModel instances for Dagger from six providers. create keeps the
 * providers, and each get call fetches one value from every provider and passes them to
 * newInstance, which invokes the view model constructor. As a result, each get returns a new view
 * model. newInstance also serves callers that already hold the dependencies.
 */
package com.norrino.pros.creditreport.creditrequest;

import androidx.lifecycle.SavedStateHandle;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.creditreport.repository.CreditRequestRepository;
import com.norrino.pros.spinfomanager.SpInfoRepository;
import com.norrino.pros.utilities.di.ResourceProvider;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreditRequestViewModelFactory implements Factory<CreditRequestViewModel> {
  /**
   * Providers are kept instead of values, so each dependency is looked up at get time rather than
   * when the factory is created.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<CreditRequestRepository> repositoryProvider;

  private final Provider<SpInfoRepository> spInfoRepositoryProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<AnalyticsInterface> analyticsReporterProvider;

  /**
   * Private; instances are obtained through create.
   */
  private CreditRequestViewModelFactory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CreditRequestRepository> repositoryProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<AnalyticsInterface> analyticsReporterProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.repositoryProvider = repositoryProvider;
    this.spInfoRepositoryProvider = spInfoRepositoryProvider;
    this.resourceProvider = resourceProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  @Override
  public CreditRequestViewModel get() {
    // Each call invokes all six providers; whether the returned objects are shared depends on
    // their scoping where they are bound.
    return newInstance(savedStateHandleProvider.get(), repositoryProvider.get(), spInfoRepositoryProvider.get(), resourceProvider.get(), dispatcherProvider.get(), analyticsReporterProvider.get());
  }

  public static CreditRequestViewModelFactory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CreditRequestRepository> repositoryProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<AnalyticsInterface> analyticsReporterProvider) {
    // Arguments are stored without checks; a null provider fails only once get is called.
    return new CreditRequestViewModelFactory(savedStateHandleProvider, repositoryProvider, spInfoRepositoryProvider, resourceProvider, dispatcherProvider, analyticsReporterProvider);
  }

  public static CreditRequestViewModel newInstance(SavedStateHandle savedStateHandle,
      CreditRequestRepository repository, SpInfoRepository spInfoRepository,
      ResourceProvider resourceProvider, DispatcherProvider dispatcherProvider,
      AnalyticsInterface analyticsReporter) {
    // Constructor order here is handle, repository, SpInfoRepository, resources, dispatchers, then
    // analytics, and newInstance must keep that order.
    return new CreditRequestViewModel(savedStateHandle, repository, spInfoRepository, resourceProvider, dispatcherProvider, analyticsReporter);
  }
}
