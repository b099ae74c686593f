/*
 * Supplies a NotificationService by passing a Retrofit from its provider to
 * NetworkModule.provideWebserviceApi. create stores the module and provider. Each get call
 * resolves the Retrofit anew and calls the static provideWebService, so nothing is cached here.
 */
package com.norrino.pros.di.network;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.webservice.NotificationService;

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
public final class WebServiceFactory implements Factory<NotificationService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private WebServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NotificationService get() {
    // Which Retrofit backs the service is decided by the provider the graph passed to create.
    return provideWebService(module, retrofitProvider.get());
  }

  public static WebServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new WebServiceFactory(module, retrofitProvider);
  }

  public static NotificationService provideWebService(NetworkModule instance, Retrofit retrofit) {
    // Delegates to provideWebserviceApi, and Preconditions.f receives the module result before
    // return.
    return Preconditions.f(instance.provideWebserviceApi(retrofit));
  }
}
