/*
 * Supplies a BillingStatementApi by passing a Retrofit from its provider to
 * NetworkModule.provideStatementsService. create stores the module and provider. Each get call
 * resolves the Retrofit again and calls the static provideStatementsAndBillingService, so no API
 * object is kept here.
 */
package com.norrino.pros.di.network;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.settings.statementsandbilling.v2.BillingStatementApi;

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
public final class StatementsAndBillingServiceFactory implements Factory<BillingStatementApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private StatementsAndBillingServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BillingStatementApi get() {
    // The Retrofit is taken from the provider at call time. Its configuration is whatever the
    // bound provider produces, not something this class sets.
    return provideStatementsAndBillingService(module, retrofitProvider.get());
  }

  public static StatementsAndBillingServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new StatementsAndBillingServiceFactory(module, retrofitProvider);
  }

  public static BillingStatementApi provideStatementsAndBillingService(NetworkModule instance,
      Retrofit retrofit) {
    // Delegates to provideStatementsService, and the result goes through Preconditions.f before
    // return.
    return Preconditions.f(instance.provideStatementsService(retrofit));
  }
}
