/*
 * Supplies ProAccountAccessManager from AppModule using a DispatcherProvider and a
 * UserPermissionManager. Unlike the sibling factories, it passes the permission manager on as a
 * provider rather than as a resolved value. Only the dispatcher is resolved when get() runs.
 */
package com.norrino.pros.di.hiltmigration;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.userpermissions.UserPermissionManager;
import com.norrino.pros.userpermissions.delegation.ProAccountAccessManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ProAccountAccessManagerFactory implements Factory<ProAccountAccessManager> {
  private final AppModule module;

  /**
   * Stored as a dagger.internal Provider, yet passed to a parameter typed javax.inject.Provider.
   * The call compiles because the first type is usable where the second is expected.
   */
  private final Provider<UserPermissionManager> userPermissionManagerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private ProAccountAccessManagerFactory(AppModule module,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.userPermissionManagerProvider = userPermissionManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Leaving the permission manager unresolved means its creation waits until something calls get
   * on that provider, instead of happening when this manager is built.
   */
  @Override
  public ProAccountAccessManager get() {
    // The permission manager provider is handed over unresolved.
    return provideProAccountAccessManager(module, userPermissionManagerProvider, dispatcherProvider.get());
  }

  public static ProAccountAccessManagerFactory create(AppModule module,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new ProAccountAccessManagerFactory(module, userPermissionManagerProvider, dispatcherProvider);
  }

  /**
   * The parameter is typed javax.inject.Provider, so callers using the static form can pass any
   * provider of that type.
   */
  public static ProAccountAccessManager provideProAccountAccessManager(AppModule instance,
      javax.inject.Provider<UserPermissionManager> userPermissionManager, DispatcherProvider dispatcherProvider) {
    return Preconditions.f(instance.provideProAccountAccessManager(userPermissionManager, dispatcherProvider));
  }
}
