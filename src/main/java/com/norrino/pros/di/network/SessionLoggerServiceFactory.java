/*
 * Produces a SessionDetailApi by passing a Retrofit to NetworkModule.provideSessionLoggerService.
 * get() resolves the stored provider, then the static provideSessionLoggerService makes the module
 * call and rejects null.
 */
package com.norrino.pros.di.network;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.sessionlogger.webservice.SessionDetailApi;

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
public final class SessionLoggerServiceFactory implements Factory<SessionDetailApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private SessionLoggerServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SessionDetailApi get() {
    // Nothing is cached here, so every call resolves the Retrofit again and calls the module
    // again.
    return provideSessionLoggerService(module, retrofitProvider.get());
  }

  public static SessionLoggerServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    // Only stores the arguments; the Retrofit provider is not asked for a value until get().
    return new SessionLoggerServiceFactory(module, retrofitProvider);
  }

  public static SessionDetailApi provideSessionLoggerService(NetworkModule instance,
      Retrofit retrofit) {
    // Throws NullPointerException if the module returns a null service.
    return Preconditions.checkNotNullFromProvides(instance.provideSessionLoggerService(retrofit));
  }
}
