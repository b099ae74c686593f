/*
 * Supplies a ConnectedNumbersApi by passing a Retrofit from its provider to
 * NetworkModule.provideConnectedNumbersService. create stores the module and the provider, and get
 * resolves the Retrofit each time it runs and calls the static provideConnectedNumbers, so nothing
 * is kept between calls.
 */
package com.norrino.pros.di.network;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.sharedcomponents.connectednumbers.ConnectedNumbersApi;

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
public final class ConnectedNumbersFactory implements Factory<ConnectedNumbersApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private ConnectedNumbersFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ConnectedNumbersApi get() {
    // The Retrofit comes from whichever provider the graph wired in, so the endpoints the service
    // uses follow that choice.
    return provideConnectedNumbers(module, retrofitProvider.get());
  }

  public static ConnectedNumbersFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ConnectedNumbersFactory(module, retrofitProvider);
  }

  public static ConnectedNumbersApi provideConnectedNumbers(NetworkModule instance,
      Retrofit retrofit) {
    // Delegates to provideConnectedNumbersService, and Preconditions.f receives the module result
    // before return.
    return Preconditions.f(instance.provideConnectedNumbersService(retrofit));
  }
}
