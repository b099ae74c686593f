/*
 * Provides a CustomerCommService by passing a Retrofit to NetworkModule.provideLeadsService. The
 * factory name, provider method name and module method name all differ, so to trace this type back
 * to its module, search for provideLeadsService.
 */
package com.norrino.pros.di.network;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.leads.manager.CustomerCommService;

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
public final class LeadsManagerServiceFactory implements Factory<CustomerCommService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private LeadsManagerServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CustomerCommService get() {
    // Builds a fresh result on every call, because this class holds no cache.
    return provideLeadsManagerService(module, retrofitProvider.get());
  }

  public static LeadsManagerServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    // The constructor is private, so outside callers get an instance only through this method.
    return new LeadsManagerServiceFactory(module, retrofitProvider);
  }

  public static CustomerCommService provideLeadsManagerService(NetworkModule instance,
      Retrofit retrofit) {
    // A null from the module triggers a NullPointerException through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideLeadsService(retrofit));
  }
}
