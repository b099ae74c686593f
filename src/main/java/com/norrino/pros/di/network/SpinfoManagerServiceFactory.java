/*
 * Provides a SpInfoApi by passing a Retrofit to NetworkModule.provideSpInfoApi. The factory keeps
 * the module and a Retrofit provider, and resolves that provider each time get() runs.
 */
package com.norrino.pros.di.network;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.spinfomanager.SpInfoApi;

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
public final class SpinfoManagerServiceFactory implements Factory<SpInfoApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private SpinfoManagerServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SpInfoApi get() {
    // The Retrofit is obtained first, so a throwing provider stops the call before the module is
    // reached.
    return provideSpinfoManagerService(module, retrofitProvider.get());
  }

  public static SpinfoManagerServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    // Stores its arguments without resolving anything.
    return new SpinfoManagerServiceFactory(module, retrofitProvider);
  }

  public static SpInfoApi provideSpinfoManagerService(NetworkModule instance,
      Retrofit retrofit) {
    // The module method is provideSpInfoApi, not provideSpinfoManagerService; a null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSpInfoApi(retrofit));
  }
}
