/*
 * Builds CreditRequestRepositoryImpl instances for Dagger. The factory holds a provider of
 * CreditRequestApi, and each get() call asks that provider for an API object and passes it to
 * newInstance, which calls the repository constructor. The constructor is private, so create() is
 * the only way to build the factory.
 */
package com.norrino.pros.creditreport.repository;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.webservice.CreditRequestApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@Instrumented
public final class CreditRequestRepositoryImpl_Factory implements Factory<CreditRequestRepositoryImpl> {
  private final Provider<CreditRequestApi> webServiceProvider;

  private CreditRequestRepositoryImpl_Factory(Provider<CreditRequestApi> webServiceProvider) {
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public CreditRequestRepositoryImpl get() {
    // This factory keeps no instance, so each call builds a new repository from a freshly
    // requested API object.
    return newInstance(webServiceProvider.get());
  }

  public static CreditRequestRepositoryImpl_Factory create(
      Provider<CreditRequestApi> webServiceProvider) {
    return new CreditRequestRepositoryImpl_Factory(webServiceProvider);
  }

  public static CreditRequestRepositoryImpl newInstance(CreditRequestApi webService) {
    return new CreditRequestRepositoryImpl(webService);
  }
}
