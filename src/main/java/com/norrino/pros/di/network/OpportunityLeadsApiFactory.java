/*
 * Supplies an OpportunityLeadApi by handing a Retrofit from its provider to
 * NetworkModule.provideOpportunityLeadsApi. The binding is recorded with Singleton scope and a
 * javax.inject.Named qualifier.
 */
package com.norrino.pros.di.network;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.opportunityleads.webservice.OpportunityLeadApi;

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
public final class OpportunityLeadsApiFactory implements Factory<OpportunityLeadApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private OpportunityLeadsApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OpportunityLeadApi get() {
    // Each call resolves Retrofit and invokes the module anew; nothing is kept between calls.
    return provideOpportunityLeadsApi(module, retrofitProvider.get());
  }

  public static OpportunityLeadsApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new OpportunityLeadsApiFactory(module, retrofitProvider);
  }

  public static OpportunityLeadApi provideOpportunityLeadsApi(NetworkModule instance,
      Retrofit retrofit) {
    // This static method has the same name as the module method it delegates to, which is easy to
    // confuse when reading stack traces.
    return Preconditions.f(instance.provideOpportunityLeadsApi(retrofit));
  }
}
