/*
 * Dagger factory for SearchTaskViewModel that holds one provider per constructor dependency: saved
 * state, analytics, resources, SpInfoRepository, the credit-request repository and a Json
 * instance. create() stores the providers, get() pulls one value from each, and newInstance passes
 * them to the view-model constructor. No instance is cached, so each get() call makes a new view
 * model.
 */
package com.norrino.pros.creditreport.searchtask;

import androidx.lifecycle.SavedStateHandle;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.creditreport.repository.CreditRequestRepository;
import com.norrino.pros.spinfomanager.SpInfoRepository;
import com.norrino.pros.utilities.di.ResourceProvider;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.serialization.json.Json;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Instrumented
public final class SearchTaskViewModel_Factory implements Factory<SearchTaskViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<SpInfoRepository> spInfoRepositoryProvider;

  private final Provider<CreditRequestRepository> repositoryProvider;

  private final Provider<Json> jsonProvider;

  /**
   * Private, so callers go through create(). The argument order here matches create() and
   * newInstance, and it must stay in step with the SearchTaskViewModel constructor.
   */
  private SearchTaskViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<CreditRequestRepository> repositoryProvider, Provider<Json> jsonProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.resourceProvider = resourceProvider;
    this.spInfoRepositoryProvider = spInfoRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public SearchTaskViewModel get() {
    // Each provider's get() is called once per view model, in constructor order. A provider that
    // returns a fresh object per call therefore gives each view model its own dependency.
    return newInstance(savedStateHandleProvider.get(), analyticsInterfaceProvider.get(), resourceProvider.get(), spInfoRepositoryProvider.get(), repositoryProvider.get(), jsonProvider.get());
  }

  public static SearchTaskViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<CreditRequestRepository> repositoryProvider, Provider<Json> jsonProvider) {
    return new SearchTaskViewModel_Factory(savedStateHandleProvider, analyticsInterfaceProvider, resourceProvider, spInfoRepositoryProvider, repositoryProvider, jsonProvider);
  }

  /**
   * Static, so callers that already hold all six values can build the view model without a factory
   * object.
   */
  public static SearchTaskViewModel newInstance(SavedStateHandle savedStateHandle,
      AnalyticsInterface analyticsInterface, ResourceProvider resourceProvider,
      SpInfoRepository spInfoRepository, CreditRequestRepository repository, Json json) {
    return new SearchTaskViewModel(savedStateHandle, analyticsInterface, resourceProvider, spInfoRepository, repository, json);
  }
}
