/*
 * Supplies a CreditRequestApi by passing a Retrofit from its provider to
 * NetworkModule.provideWebserviceDataApi. create stores the module and the provider, and every get
 * call resolves a Retrofit and repeats the module call through the static provideAppWebService,
 * with no caching here.
 */
package com.norrino.pros.di.network;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.webservice.CreditRequestApi;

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
public final class AppWebServiceFactory implements Factory<CreditRequestApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private AppWebServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CreditRequestApi get() {
    // The Retrofit instance is taken from the provider at this moment, not when the factory is
    // built.
    return provideAppWebService(module, retrofitProvider.get());
  }

  public static AppWebServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AppWebServiceFactory(module, retrofitProvider);
  }

  public static CreditRequestApi provideAppWebService(NetworkModule instance, Retrofit retrofit) {
    // Delegates to provideWebserviceDataApi. Preconditions.f receives the result before it is
    // returned.
    return Preconditions.f(instance.provideWebserviceDataApi(retrofit));
  }
}
