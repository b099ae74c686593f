/*
 * Creates AlAuthInterceptor objects for Dagger. Each get() resolves the UserPermissionManager and
 * AlTokenManager providers to instances but hands the AlRepository provider over as it is, so
 * creating an interceptor does not itself produce a repository. create only records the three
 * providers, and newInstance calls the constructor in the same argument order.
 */
package com.norrino.pros.network.inteceptors;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.network.AlRepository;
import com.norrino.pros.network.AlTokenManager;
import com.norrino.pros.userpermissions.UserPermissionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AlAuthInterceptorFactory implements Factory<AlAuthInterceptor> {
  /**
   * Kept as a provider all the way into AlAuthInterceptor, like the deferred AlRepository argument
   * in AlTokenManagerFactory and AlAuthenticatorFactory.
   */
  private final Provider<AlRepository> alRepositoryProvider;

  private final Provider<UserPermissionManager> userPermissionManagerProvider;

  private final Provider<AlTokenManager> alTokenManagerProvider;

  private AlAuthInterceptorFactory(Provider<AlRepository> alRepositoryProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<AlTokenManager> alTokenManagerProvider) {
    this.alRepositoryProvider = alRepositoryProvider;
    this.userPermissionManagerProvider = userPermissionManagerProvider;
    this.alTokenManagerProvider = alTokenManagerProvider;
  }

  @Override
  public AlAuthInterceptor get() {
    // Builds a new interceptor on every call; this factory keeps no instance.
    return newInstance(alRepositoryProvider, userPermissionManagerProvider.get(), alTokenManagerProvider.get());
  }

  public static AlAuthInterceptorFactory create(Provider<AlRepository> alRepositoryProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<AlTokenManager> alTokenManagerProvider) {
    return new AlAuthInterceptorFactory(alRepositoryProvider, userPermissionManagerProvider, alTokenManagerProvider);
  }

  public static AlAuthInterceptor newInstance(javax.inject.Provider<AlRepository> alRepositoryProvider,
      UserPermissionManager userPermissionManager, AlTokenManager alTokenManager) {
    return new AlAuthInterceptor(alRepositoryProvider, userPermissionManager, alTokenManager);
  }
}
