/*
 * Supplies a SubscriptionPackageApi by passing a Retrofit from its provider to
 * NetworkModule.provideSpInfoManagerService. create stores the module and provider. get resolves
 * the Retrofit on every call and goes through the static provideSpInfoManager, keeping nothing
 * itself.
 */
package com.norrino.pros.di.network;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.spinfomanager.SubscriptionPackageApi;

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
public final class SpInfoManagerFactory implements Factory<SubscriptionPackageApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private SpInfoManagerFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SubscriptionPackageApi get() {
    // The Retrofit comes from whichever provider the graph passed to create, fetched anew on this
    // call.
    return provideSpInfoManager(module, retrofitProvider.get());
  }

  public static SpInfoManagerFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new SpInfoManagerFactory(module, retrofitProvider);
  }

  public static SubscriptionPackageApi provideSpInfoManager(NetworkModule instance,
      Retrofit retrofit) {
    // Delegates to provideSpInfoManagerService, and the module result passes through
    // Preconditions.f before it is returned.
    return Preconditions.f(instance.provideSpInfoManagerService(retrofit));
  }
}
