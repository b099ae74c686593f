/*
 * Dagger factory that builds ManageTeamViewModel from six dependencies, each reached through its
 * own provider. create() stores the providers. get() resolves all six when it is called and passes
 * them to newInstance. newInstance calls the view model's constructor directly, so it can also be
 * used with arguments that were built outside the graph.
 */
package com.norrino.pros.settings.team.manage;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.settings.team.webservice.UserAssociationRepository;
import com.norrino.pros.spinfomanager.SpInfoRepository;
import com.norrino.pros.userpermissions.UserPermissionManager;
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
public final class ManageTeamViewModelFactory implements Factory<ManageTeamViewModel> {
  /**
   * Providers are kept instead of resolved values, so every get() asks each one again. Any reuse
   * of instances comes from the providers themselves.
   */
  private final Provider<SpInfoRepository> spInfoRepositoryProvider;

  private final Provider<UserPermissionManager> userPermissionManagerProvider;

  private final Provider<UserAssociationRepository> userAssociationRepositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private final Provider<Json> jsonProvider;

  private ManageTeamViewModelFactory(Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<UserAssociationRepository> userAssociationRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider, Provider<Json> jsonProvider) {
    this.spInfoRepositoryProvider = spInfoRepositoryProvider;
    this.userPermissionManagerProvider = userPermissionManagerProvider;
    this.userAssociationRepositoryProvider = userAssociationRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public ManageTeamViewModel get() {
    // The six lookups run left to right in newInstance's parameter order. A change to the view
    // model's constructor has to be mirrored in the fields, the constructor, create() and this
    // call.
    return newInstance(spInfoRepositoryProvider.get(), userPermissionManagerProvider.get(), userAssociationRepositoryProvider.get(), dispatcherProvider.get(), analyticsInterfaceProvider.get(), jsonProvider.get());
  }

  public static ManageTeamViewModelFactory create(
      Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<UserAssociationRepository> userAssociationRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider, Provider<Json> jsonProvider) {
    // create() is the single public way to build the factory. It does not check the providers, so
    // a null provider only fails when get() calls it.
    return new ManageTeamViewModelFactory(spInfoRepositoryProvider, userPermissionManagerProvider, userAssociationRepositoryProvider, dispatcherProvider, analyticsInterfaceProvider, jsonProvider);
  }

  public static ManageTeamViewModel newInstance(SpInfoRepository spInfoRepository,
      UserPermissionManager userPermissionManager,
      UserAssociationRepository userAssociationRepository, DispatcherProvider dispatcherProvider,
      AnalyticsInterface analyticsInterface, Json json) {
    // This is a plain constructor call with no wiring of its own. Arguments are passed in the same
    // order as the parameters.
    return new ManageTeamViewModel(spInfoRepository, userPermissionManager, userAssociationRepository, dispatcherProvider, analyticsInterface, json);
  }
}
