/*
 * Builds UserAssociationRepository objects for Dagger from a provider of AccountPermissionApi.
 * Each get call resolves that provider once and constructs a fresh repository through newInstance,
 * so any caching for the Singleton scope is left to whatever holds this factory. create wraps a
 * provider, and newInstance builds a repository without any provider.
 */
package com.norrino.pros.settings.team.webservice;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserAssociationRepositoryFactory implements Factory<UserAssociationRepository> {
  private final Provider<AccountPermissionApi> webServiceProvider;

  /**
   * Private, so instances come only from create.
   */
  private UserAssociationRepositoryFactory(Provider<AccountPermissionApi> webServiceProvider) {
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public UserAssociationRepository get() {
    return newInstance(webServiceProvider.get());
  }

  public static UserAssociationRepositoryFactory create(
      Provider<AccountPermissionApi> webServiceProvider) {
    return new UserAssociationRepositoryFactory(webServiceProvider);
  }

  public static UserAssociationRepository newInstance(AccountPermissionApi webService) {
    return new UserAssociationRepository(webService);
  }
}
