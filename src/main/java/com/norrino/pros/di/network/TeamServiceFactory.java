/*
 * Supplies an AccountPermissionApi by passing a Retrofit to NetworkModule.provideTeamService. The
 * factory stores a Retrofit provider and resolves it only when get() is called.
 */
package com.norrino.pros.di.network;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.settings.team.webservice.AccountPermissionApi;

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
public final class TeamServiceFactory implements Factory<AccountPermissionApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private TeamServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccountPermissionApi get() {
    // Each call resolves the Retrofit again and returns whatever the module builds; no instance is
    // kept.
    return provideTeamService(module, retrofitProvider.get());
  }

  public static TeamServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    // Stores the arguments unchanged; the provider is not asked for a value yet.
    return new TeamServiceFactory(module, retrofitProvider);
  }

  public static AccountPermissionApi provideTeamService(NetworkModule instance, Retrofit retrofit) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideTeamService(retrofit));
  }
}
