/*
 * Builds EditTeamMemberViewModel objects for Dagger from seven providers, among them a
 * SavedStateHandle and a kotlinx.serialization Json instance. create stores the providers, and get
 * reads one value from each and passes them to newInstance, which calls the view model
 * constructor. No instance is kept here, so every get call yields a new view model built from
 * whatever the providers return at that moment.
 */
package com.norrino.pros.settings.team.edit;

import androidx.lifecycle.SavedStateHandle;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.settings.team.webservice.UserAssociationRepository;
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
public final class EditTeamMemberViewModelFactory implements Factory<EditTeamMemberViewModel> {
  /**
   * The SavedStateHandle also comes through a provider, so it is read only when get runs, not when
   * the factory is created.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<UserAssociationRepository> userAssociationRepositoryProvider;

  private final Provider<SpInfoRepository> spInfoRepositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Json is injected rather than built here, so the view model uses whatever Json instance this
   * provider supplies.
   */
  private final Provider<Json> jsonProvider;

  private EditTeamMemberViewModelFactory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserAssociationRepository> userAssociationRepositoryProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<ResourceProvider> resourceProvider, Provider<Json> jsonProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.userAssociationRepositoryProvider = userAssociationRepositoryProvider;
    this.spInfoRepositoryProvider = spInfoRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.resourceProvider = resourceProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public EditTeamMemberViewModel get() {
    // The providers are read left to right in constructor parameter order. Any change to the view
    // model's constructor needs the same change here, in create and in newInstance.
    return newInstance(savedStateHandleProvider.get(), userAssociationRepositoryProvider.get(), spInfoRepositoryProvider.get(), dispatcherProvider.get(), analyticsInterfaceProvider.get(), resourceProvider.get(), jsonProvider.get());
  }

  /**
   * This is the only way to obtain the factory, since the constructor is private; the providers
   * are stored without null checks.
   */
  public static EditTeamMemberViewModelFactory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserAssociationRepository> userAssociationRepositoryProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<ResourceProvider> resourceProvider, Provider<Json> jsonProvider) {
    return new EditTeamMemberViewModelFactory(savedStateHandleProvider, userAssociationRepositoryProvider, spInfoRepositoryProvider, dispatcherProvider, analyticsInterfaceProvider, resourceProvider, jsonProvider);
  }

  /**
   * Static builder usable without providers, for example when the caller already holds all seven
   * values.
   */
  public static EditTeamMemberViewModel newInstance(SavedStateHandle savedStateHandle,
      UserAssociationRepository userAssociationRepository, SpInfoRepository spInfoRepository,
      DispatcherProvider dispatcherProvider, AnalyticsInterface analyticsInterface,
      ResourceProvider resourceProvider, Json json) {
    return new EditTeamMemberViewModel(savedStateHandle, userAssociationRepository, spInfoRepository, dispatcherProvider, analyticsInterface, resourceProvider, json);
  }
}
