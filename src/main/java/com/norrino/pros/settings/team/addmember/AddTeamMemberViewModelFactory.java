/*
 * Builds AddTeamMemberViewModel objects for Dagger from five providers: analytics, sp info
 * repository, dispatcher, user association repository and resource provider. create stores the
 * providers, and get asks each one for a value and passes the values to newInstance, which calls
 * the view model constructor. No instance is cached, so each get call returns a new view model. No
 * argument is checked for null here.
 */
package com.norrino.pros.settings.team.addmember;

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

@Instrumented
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddTeamMemberViewModelFactory implements Factory<AddTeamMemberViewModel> {
  /**
   * Each field holds a Provider rather than a value, so a dependency is fetched only when get runs
   * and may differ between calls unless its provider returns a shared instance.
   */
  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private final Provider<SpInfoRepository> spInfoRepositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<UserAssociationRepository> userAssociationRepositoryProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private AddTeamMemberViewModelFactory(Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<UserAssociationRepository> userAssociationRepositoryProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.spInfoRepositoryProvider = spInfoRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.userAssociationRepositoryProvider = userAssociationRepositoryProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public AddTeamMemberViewModel get() {
    // The providers are read left to right, and the argument list must follow the parameter order
    // of newInstance and the view model constructor.
    return newInstance(analyticsInterfaceProvider.get(), spInfoRepositoryProvider.get(), dispatcherProvider.get(), userAssociationRepositoryProvider.get(), resourceProvider.get());
  }

  public static AddTeamMemberViewModelFactory create(
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<UserAssociationRepository> userAssociationRepositoryProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new AddTeamMemberViewModelFactory(analyticsInterfaceProvider, spInfoRepositoryProvider, dispatcherProvider, userAssociationRepositoryProvider, resourceProvider);
  }

  /**
   * Static entry point that skips the providers, so callers that already hold the values can build
   * the view model directly.
   */
  public static AddTeamMemberViewModel newInstance(AnalyticsInterface analyticsInterface,
      SpInfoRepository spInfoRepository, DispatcherProvider dispatcherProvider,
      UserAssociationRepository userAssociationRepository, ResourceProvider resourceProvider) {
    return new AddTeamMemberViewModel(analyticsInterface, spInfoRepository, dispatcherProvider, userAssociationRepository, resourceProvider);
  }
}
