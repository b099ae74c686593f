/*
 * Supplies a RepresentativeInfoService by passing a Retrofit from its provider to
 * NetworkModule.provideRepresentativeService. create stores the module and provider. Each get call
 * resolves the Retrofit anew and calls the static provideRepresentativeService, keeping no service
 * between calls.
 */
package com.norrino.pros.di.network;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.representative.webservice.RepresentativeInfoService;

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
public final class RepresentativeServiceFactory implements Factory<RepresentativeInfoService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private RepresentativeServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RepresentativeInfoService get() {
    // The Retrofit is fetched from the injected provider at this point. Which instance it is
    // depends on how the graph bound that provider.
    return provideRepresentativeService(module, retrofitProvider.get());
  }

  public static RepresentativeServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RepresentativeServiceFactory(module, retrofitProvider);
  }

  public static RepresentativeInfoService provideRepresentativeService(NetworkModule instance,
      Retrofit retrofit) {
    // Delegates to the module method of the same name, and Preconditions.f receives the result
    // before return.
    return Preconditions.f(instance.provideRepresentativeService(retrofit));
  }
}
