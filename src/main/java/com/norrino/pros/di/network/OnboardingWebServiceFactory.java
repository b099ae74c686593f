/*
 * Supplies the OnboardingWebService by passing a Retrofit taken from its provider to
 * NetworkModule.provideOnboardingService. The binding is recorded with Singleton scope and a
 * javax.inject.Named qualifier.
 */
package com.norrino.pros.di.network;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.onboarding.webservice.OnboardingWebService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class OnboardingWebServiceFactory implements Factory<OnboardingWebService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private OnboardingWebServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OnboardingWebService get() {
    // Each call resolves Retrofit again and asks the module again; this method holds no instance
    // of its own.
    return provideOnboardingWebService(module, retrofitProvider.get());
  }

  public static OnboardingWebServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new OnboardingWebServiceFactory(module, retrofitProvider);
  }

  public static OnboardingWebService provideOnboardingWebService(NetworkModule instance,
      Retrofit retrofit) {
    // This lets callers that already hold a module and a Retrofit get the service without going
    // through the provider.
    return Preconditions.f(instance.provideOnboardingService(retrofit));
  }
}
