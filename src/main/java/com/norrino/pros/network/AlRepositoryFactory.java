/*
 * Builds AlRepository objects for Dagger from seven providers held by the factory. create only
 * stores the providers. Each get() call resolves six of them into instances and forwards them, in
 * constructor order, to newInstance, which calls the AlRepository constructor directly. The
 * UserAttributeService provider is the exception: it reaches AlRepository unresolved, so building
 * a repository does not itself request a UserAttributeService. The Singleton scope is recorded as
 * metadata only; nothing in this class caches, so two get() calls yield two repositories.
 */
package com.norrino.pros.network;

import com.belnomex.angipropreferences.permissions.UserAttributeService;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.utility.TimeUtility;
import com.norrino.pros.utility.datastore.AlDataStoreUtil;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;
import com.norrino.sharedcomponents.split.SplitRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.serialization.json.Json;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AlRepositoryFactory implements Factory<AlRepository> {
  private final Provider<AuthService> webserviceProvider;

  private final Provider<AlDataStoreUtil> dataStoreProvider;

  private final Provider<TimeUtility> timeUtilityProvider;

  private final Provider<Json> jsonProvider;

  /**
   * Unlike the other fields, this one is never unwrapped here; AlRepository receives the provider
   * itself and decides when, or whether, to call get() on it.
   */
  private final Provider<UserAttributeService> permissionsRepositoryProvider;

  private final Provider<SplitRepository> splitRepositoryProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private AlRepositoryFactory(Provider<AuthService> webserviceProvider,
      Provider<AlDataStoreUtil> dataStoreProvider, Provider<TimeUtility> timeUtilityProvider,
      Provider<Json> jsonProvider,
      Provider<UserAttributeService> permissionsRepositoryProvider,
      Provider<SplitRepository> splitRepositoryProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider) {
    this.webserviceProvider = webserviceProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.timeUtilityProvider = timeUtilityProvider;
    this.jsonProvider = jsonProvider;
    this.permissionsRepositoryProvider = permissionsRepositoryProvider;
    this.splitRepositoryProvider = splitRepositoryProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
  }

  @Override
  public AlRepository get() {
    // Argument order must match newInstance's parameter list. Java evaluates the get() calls left
    // to right, so the AuthService is resolved first and the AnalyticsInterface last.
    return newInstance(webserviceProvider.get(), dataStoreProvider.get(), timeUtilityProvider.get(), jsonProvider.get(), permissionsRepositoryProvider, splitRepositoryProvider.get(), analyticsInterfaceProvider.get());
  }

  public static AlRepositoryFactory create(Provider<AuthService> webserviceProvider,
      Provider<AlDataStoreUtil> dataStoreProvider, Provider<TimeUtility> timeUtilityProvider,
      Provider<Json> jsonProvider,
      Provider<UserAttributeService> permissionsRepositoryProvider,
      Provider<SplitRepository> splitRepositoryProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider) {
    return new AlRepositoryFactory(webserviceProvider, dataStoreProvider, timeUtilityProvider, jsonProvider, permissionsRepositoryProvider, splitRepositoryProvider, analyticsInterfaceProvider);
  }

  /**
   * Static so callers that already hold instances can build a repository without providers. The
   * permissions argument is typed as javax.inject.Provider, and the dagger.internal.Provider field
   * passed from get() is accepted for it.
   */
  public static AlRepository newInstance(AuthService webservice, AlDataStoreUtil dataStore,
      TimeUtility timeUtility, Json json,
      javax.inject.Provider<UserAttributeService> permissionsRepository,
      SplitRepository splitRepository, AnalyticsInterface analyticsInterface) {
    return new AlRepository(webservice, dataStore, timeUtility, json, permissionsRepository, splitRepository, analyticsInterface);
  }
}
