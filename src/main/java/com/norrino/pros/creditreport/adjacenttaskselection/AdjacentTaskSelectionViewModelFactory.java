/*
 * Builds AdjacentTaskSelectionViewModel instances for Dagger from seven providers. create stores
 * the providers, and each get call asks every provider for a value and hands the values to
 * newInstance, which calls the view model constructor. Nothing is cached, so each get yields a new
 * view model. newInstance can also be called directly with ready dependencies, skipping the
 * providers.
 */
package com.norrino.pros.creditreport.adjacenttaskselection;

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

import kotlinx.serialization.json.Json;

@Instrumented
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdjacentTaskSelectionViewModelFactory implements Factory<AdjacentTaskSelectionViewModel> {
  /**
   * Providers rather than values are stored, so dependencies are resolved at each get call and not
   * when the factory is built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private final Provider<SpInfoRepository> spInfoRepositoryProvider;

  private final Provider<CreditRequestRepository> repositoryProvider;

  private final Provider<Json> jsonProvider;

  /**
   * Private, so instances come only through create.
   */
  private AdjacentTaskSelectionViewModelFactory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<CreditRequestRepository> repositoryProvider, Provider<Json> jsonProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.resourceProvider = resourceProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.spInfoRepositoryProvider = spInfoRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public AdjacentTaskSelectionViewModel get() {
    // Calls every provider on each call; whether those calls return shared or fresh objects
    // depends on how each dependency is scoped where it is bound.
    return newInstance(savedStateHandleProvider.get(), resourceProvider.get(), dispatcherProvider.get(), analyticsInterfaceProvider.get(), spInfoRepositoryProvider.get(), repositoryProvider.get(), jsonProvider.get());
  }

  public static AdjacentTaskSelectionViewModelFactory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<ResourceProvider> resourceProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<CreditRequestRepository> repositoryProvider, Provider<Json> jsonProvider) {
    // No argument is checked here; a null provider surfaces only when get later calls it.
    return new AdjacentTaskSelectionViewModelFactory(savedStateHandleProvider, resourceProvider, dispatcherProvider, analyticsInterfaceProvider, spInfoRepositoryProvider, repositoryProvider, jsonProvider);
  }

  public static AdjacentTaskSelectionViewModel newInstance(SavedStateHandle savedStateHandle,
      ResourceProvider resourceProvider, DispatcherProvider dispatcherProvider,
      AnalyticsInterface analyticsInterface, SpInfoRepository spInfoRepository,
      CreditRequestRepository repository, Json json) {
    // Arguments go straight to the constructor in its declared order, with SavedStateHandle first
    // and the Json instance last.
    return new AdjacentTaskSelectionViewModel(savedStateHandle, resourceProvider, dispatcherProvider, analyticsInterface, spInfoRepository, repository, json);
  }
}
