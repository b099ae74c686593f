/*
 * Produces a UserPermissionService by forwarding a Retrofit to
 * NetworkModule.provideUserPermissionsService. get() resolves the provider and calls the static
 * provideUserPermissions, which makes the module call and checks for null.
 */
package com.norrino.pros.di.network;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.userpermissions.UserPermissionService;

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
public final class UserPermissionsFactory implements Factory<UserPermissionService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private UserPermissionsFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserPermissionService get() {
    // The Retrofit is fetched first on every call; if that provider throws, the module method is
    // not reached.
    return provideUserPermissions(module, retrofitProvider.get());
  }

  public static UserPermissionsFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    // Because the constructor is private, instances made outside the class come from here.
    return new UserPermissionsFactory(module, retrofitProvider);
  }

  public static UserPermissionService provideUserPermissions(NetworkModule instance,
      Retrofit retrofit) {
    // A null from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideUserPermissionsService(retrofit));
  }
}
