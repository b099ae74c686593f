/*
 * Supplies ProAccountAccessManager objects to Dagger's object graph. create stores three
 * providers, get resolves the dispatcher and the coroutine scope right away, and newInstance calls
 * the constructor. The user permission manager is not resolved here: its provider is handed to the
 * manager as it is, so the manager can look it up later. The scope metadata records the singleton
 * scope the binding is declared with.
 */
package com.norrino.pros.userpermissions.delegation;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.userpermissions.UserPermissionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata("jakarta.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@Instrumented
public final class ProAccountAccessManagerFactory implements Factory<ProAccountAccessManager> {
  /**
   * Kept as a provider and passed on unresolved, so the manager, not this factory, decides when a
   * UserPermissionManager is obtained.
   */
  private final Provider<UserPermissionManager> userPermissionManagerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private ProAccountAccessManagerFactory(
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.userPermissionManagerProvider = userPermissionManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public ProAccountAccessManager get() {
    // Each call builds a new manager. The permission manager provider is passed as it is, while
    // the other two providers are resolved now.
    return newInstance(userPermissionManagerProvider, dispatcherProvider.get(), coroutineScopeProvider.get());
  }

  public static ProAccountAccessManagerFactory create(
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new ProAccountAccessManagerFactory(userPermissionManagerProvider, dispatcherProvider, coroutineScopeProvider);
  }

  /**
   * Accepts a javax.inject.Provider, so the dagger.internal.Provider field can be passed in
   * directly.
   */
  public static ProAccountAccessManager newInstance(
      javax.inject.Provider<UserPermissionManager> userPermissionManager, DispatcherProvider dispatcherProvider,
      CoroutineScope coroutineScope) {
    return new ProAccountAccessManager(userPermissionManager, dispatcherProvider, coroutineScope);
  }
}
