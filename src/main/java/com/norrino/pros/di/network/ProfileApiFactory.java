/*
 * Supplies a PhotoAlbumApi by passing a Retrofit from its provider to
 * NetworkModule.provideProfileService. create stores the module and provider. Each get call
 * resolves the Retrofit again and calls the static provideProfileApi, with nothing cached in this
 * class.
 */
package com.norrino.pros.di.network;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.profile.webservice.PhotoAlbumApi;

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
public final class ProfileApiFactory implements Factory<PhotoAlbumApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private ProfileApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PhotoAlbumApi get() {
    // The Retrofit is fetched from the provider at call time, not when the factory is built.
    return provideProfileApi(module, retrofitProvider.get());
  }

  public static ProfileApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ProfileApiFactory(module, retrofitProvider);
  }

  public static PhotoAlbumApi provideProfileApi(NetworkModule instance, Retrofit retrofit) {
    // Delegates to provideProfileService, and the result goes through Preconditions.f before it is
    // returned.
    return Preconditions.f(instance.provideProfileService(retrofit));
  }
}
