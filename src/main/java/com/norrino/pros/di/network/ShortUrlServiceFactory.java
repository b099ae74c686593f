/*
 * Supplies a ShortUrlService. get() fetches a Retrofit from the stored provider and passes it to
 * the static provideShortUrlService, which calls the module method of the same name and checks the
 * result for null.
 */
package com.norrino.pros.di.network;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.deeplink.shorturl.ShortUrlService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"javax.inject.Named"})
@DaggerGenerated
public final class ShortUrlServiceFactory implements Factory<ShortUrlService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private ShortUrlServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ShortUrlService get() {
    // A fresh module call happens on every invocation, because this class stores no service.
    return provideShortUrlService(module, retrofitProvider.get());
  }

  public static ShortUrlServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    // The constructor is private, so this is the entry point for outside callers.
    return new ShortUrlServiceFactory(module, retrofitProvider);
  }

  public static ShortUrlService provideShortUrlService(NetworkModule instance, Retrofit retrofit) {
    // A null from the module causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideShortUrlService(retrofit));
  }
}
