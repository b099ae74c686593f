/*
 * Supplies an OpportunityLeadDetailsApi, despite the class name, by passing a Retrofit from its
 * provider to NetworkModule.provideOpportunityLeadsService. The binding is recorded with Singleton
 * scope and a javax.inject.Named qualifier.
 */
package com.norrino.pros.di.network;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.opportunityleads.webservice.OpportunityLeadDetailsApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class OpportunityLeadsWebServiceFactory implements Factory<OpportunityLeadDetailsApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private OpportunityLeadsWebServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OpportunityLeadDetailsApi get() {
    // Retrofit is fetched from the provider on every call, and the module is asked again each
    // time.
    return provideOpportunityLeadsWebService(module, retrofitProvider.get());
  }

  public static OpportunityLeadsWebServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new OpportunityLeadsWebServiceFactory(module, retrofitProvider);
  }

  public static OpportunityLeadDetailsApi provideOpportunityLeadsWebService(NetworkModule instance,
      Retrofit retrofit) {
    // Here three different names lead to one value: the factory says WebService, the module says
    // Service and the type says DetailsApi. Renaming any one of them does not rename the others.
    return Preconditions.f(instance.provideOpportunityLeadsService(retrofit));
  }
}
