/*
 * Supplies a UnifiedOkhttp3Framework by resolving an AlAuthenticator and an AlAuthInterceptor and
 * passing both to a UnifiedModule instance, with a null result rejected.
 */
package com.belnomex.unified.di.hiltmigration;

import com.belnomex.unified.network.authenticator.AlAuthenticator;
import com.belnomex.unified.network.inteceptors.AlAuthInterceptor;
import com.norrino.sharedcomponents.UnifiedOkhttp3Framework;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedModule_ProvideUnifiedOkhttp3FrameworkFactory implements Factory<UnifiedOkhttp3Framework> {
  private final UnifiedModule module;

  private final Provider<AlAuthenticator> authenticatorProvider;

  private final Provider<AlAuthInterceptor> interceptorProvider;

  public UnifiedModule_ProvideUnifiedOkhttp3FrameworkFactory(UnifiedModule module,
      Provider<AlAuthenticator> authenticatorProvider,
      Provider<AlAuthInterceptor> interceptorProvider) {
    this.module = module;
    this.authenticatorProvider = authenticatorProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public UnifiedOkhttp3Framework get() {
    // Both providers are queried on every get(), authenticator first and then interceptor,
    // following Java's left-to-right argument order.
    return provideUnifiedOkhttp3Framework(module, authenticatorProvider.get(), interceptorProvider.get());
  }

  /**
   * Forwards the module and both providers unchanged; nothing is resolved until get() is called.
   */
  public static UnifiedModule_ProvideUnifiedOkhttp3FrameworkFactory create(UnifiedModule module,
      Provider<AlAuthenticator> authenticatorProvider,
      Provider<AlAuthInterceptor> interceptorProvider) {
    return new UnifiedModule_ProvideUnifiedOkhttp3FrameworkFactory(module, authenticatorProvider, interceptorProvider);
  }

  /**
   * Throws NullPointerException via checkNotNullFromProvides when the module method returns null,
   * and otherwise returns the framework as built.
   */
  public static UnifiedOkhttp3Framework provideUnifiedOkhttp3Framework(UnifiedModule instance,
      AlAuthenticator authenticator, AlAuthInterceptor interceptor) {
    return Preconditions.checkNotNullFromProvides(instance.provideUnifiedOkhttp3Framework(authenticator, interceptor));
  }
}
