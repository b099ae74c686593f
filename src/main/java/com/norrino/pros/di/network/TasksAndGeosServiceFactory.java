/*
 * Produces a ProAccountService by handing a Retrofit to NetworkModule.provideTasksAndGeosService.
 * get() resolves the Retrofit provider and delegates to the static provideTasksAndGeosService,
 * which makes the module call and applies the null check.
 */
package com.norrino.pros.di.network;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.tasksandgeos.webservice.ProAccountService;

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
public final class TasksAndGeosServiceFactory implements Factory<ProAccountService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private TasksAndGeosServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProAccountService get() {
    // Nothing is cached, so every call goes back to the provider and the module.
    return provideTasksAndGeosService(module, retrofitProvider.get());
  }

  public static TasksAndGeosServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    // Outside callers get an instance only through this method, since the constructor is private.
    return new TasksAndGeosServiceFactory(module, retrofitProvider);
  }

  public static ProAccountService provideTasksAndGeosService(NetworkModule instance,
      Retrofit retrofit) {
    // A null service from the module makes checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTasksAndGeosService(retrofit));
  }
}
