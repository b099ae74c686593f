/*
 * Supplies a LeadService through NetworkModule.provideLeadsManagerService. The factory stores the
 * module and a Retrofit provider, and each get() resolves that provider before it delegates to the
 * static provide method.
 */
package com.norrino.pros.di.network;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.leads.manager.LeadService;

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
public final class LeadsManagerRepositoryFactory implements Factory<LeadService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private LeadsManagerRepositoryFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LeadService get() {
    // The Retrofit is fetched first; if the provider throws, the module method is never reached.
    return provideLeadsManagerRepository(module, retrofitProvider.get());
  }

  public static LeadsManagerRepositoryFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    // Stores its arguments without resolving the provider.
    return new LeadsManagerRepositoryFactory(module, retrofitProvider);
  }

  public static LeadService provideLeadsManagerRepository(NetworkModule instance,
      Retrofit retrofit) {
    // The module method called here is provideLeadsManagerService; a null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLeadsManagerService(retrofit));
  }
}
