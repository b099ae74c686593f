/*
 * Supplies a RecommendedZipsApi by passing a Retrofit from its provider to
 * NetworkModule.provideZipsRepositoryService. create stores the module and provider. get resolves
 * the Retrofit each time it runs and calls the static provideZipsRepository, keeping no API object
 * between calls.
 */
package com.norrino.pros.di.network;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.home.recommendations.zips.repository.RecommendedZipsApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@Instrumented
public final class ZipsRepositoryFactory implements Factory<RecommendedZipsApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private ZipsRepositoryFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RecommendedZipsApi get() {
    // The Retrofit is fetched from the injected provider at this moment, so the graph's binding
    // decides which instance is used.
    return provideZipsRepository(module, retrofitProvider.get());
  }

  public static ZipsRepositoryFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ZipsRepositoryFactory(module, retrofitProvider);
  }

  public static RecommendedZipsApi provideZipsRepository(NetworkModule instance, Retrofit retrofit) {
    // Delegates to provideZipsRepositoryService and passes its result through Preconditions.f
    // before returning it.
    return Preconditions.f(instance.provideZipsRepositoryService(retrofit));
  }
}
