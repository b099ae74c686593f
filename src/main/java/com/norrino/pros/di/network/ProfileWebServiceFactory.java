/*
 * Supplies a ProfileApi by passing a Retrofit from its provider to
 * NetworkModule.provideLegacyProfileService. create stores the module and provider. get resolves
 * the Retrofit each time it runs and calls the static provideProfileWebService, so every call may
 * produce a new API object.
 */
package com.norrino.pros.di.network;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.profile.webservice.ProfileApi;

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
public final class ProfileWebServiceFactory implements Factory<ProfileApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private ProfileWebServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileApi get() {
    // The Retrofit comes from the provider given to create, so the graph's wiring decides which
    // one backs this API.
    return provideProfileWebService(module, retrofitProvider.get());
  }

  public static ProfileWebServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ProfileWebServiceFactory(module, retrofitProvider);
  }

  public static ProfileApi provideProfileWebService(NetworkModule instance, Retrofit retrofit) {
    // Delegates to provideLegacyProfileService and passes its result through Preconditions.f.
    return Preconditions.f(instance.provideLegacyProfileService(retrofit));
  }
}
