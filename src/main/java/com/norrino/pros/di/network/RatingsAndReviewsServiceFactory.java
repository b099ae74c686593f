/*
 * Supplies a ReviewService by forwarding a Retrofit to NetworkModule.provideRatingsReviewsService.
 * Unlike the RatingsApi factory in the same package, this one depends only on Retrofit.
 */
package com.norrino.pros.di.network;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.ratingsandreviews.webservice.ReviewService;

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
public final class RatingsAndReviewsServiceFactory implements Factory<ReviewService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private RatingsAndReviewsServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ReviewService get() {
    // The Retrofit is resolved, and the module is called, on every call; no service is cached
    // here.
    return provideRatingsAndReviewsService(module, retrofitProvider.get());
  }

  public static RatingsAndReviewsServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    // Outside callers can get an instance only here, since the constructor is private.
    return new RatingsAndReviewsServiceFactory(module, retrofitProvider);
  }

  public static ReviewService provideRatingsAndReviewsService(NetworkModule instance,
      Retrofit retrofit) {
    // A null result from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRatingsReviewsService(retrofit));
  }
}
