/*
 * Supplies an AppVersionApi by passing a Retrofit, taken from its provider, to
 * NetworkModule.provideAppVersionService. create only stores the module and the provider. Each get
 * call resolves the Retrofit again and calls the static provideAppVersionService, so no API object
 * is kept between calls.
 */
package com.norrino.pros.di.network;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.webservice.appversion.AppVersionApi;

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
public final class AppVersionServiceFactory implements Factory<AppVersionApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private AppVersionServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AppVersionApi get() {
    // Which Retrofit is used is decided by the provider the graph passed to create, not by this
    // class.
    return provideAppVersionService(module, retrofitProvider.get());
  }

  public static AppVersionServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AppVersionServiceFactory(module, retrofitProvider);
  }

  public static AppVersionApi provideAppVersionService(NetworkModule instance, Retrofit retrofit) {
    // The module result is passed through Preconditions.f before it is returned.
    return Preconditions.f(instance.provideAppVersionService(retrofit));
  }
}
