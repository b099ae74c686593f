/*
 * Produces a LeadFlowWebService. get() takes a Retrofit from the provider and passes it, with the
 * module, to provideLeadFlowService, which calls NetworkModule.provideLeadFlowService and refuses
 * a null result.
 */
package com.norrino.pros.di.network;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.settings.leadflowmanagementrefactored.webservice.LeadFlowWebService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"javax.inject.Named"})
@DaggerGenerated
public final class LeadFlowServiceFactory implements Factory<LeadFlowWebService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  // Private, so instances come from create, which passes the same two arguments through unchanged.
  private LeadFlowServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LeadFlowWebService get() {
    // The Retrofit is resolved anew on each call and the service is not cached.
    return provideLeadFlowService(module, retrofitProvider.get());
  }

  public static LeadFlowServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new LeadFlowServiceFactory(module, retrofitProvider);
  }

  public static LeadFlowWebService provideLeadFlowService(NetworkModule instance,
      Retrofit retrofit) {
    // A null from the module becomes a NullPointerException here, so the failure is not put off to
    // wherever the service is used.
    return Preconditions.checkNotNullFromProvides(instance.provideLeadFlowService(retrofit));
  }
}
