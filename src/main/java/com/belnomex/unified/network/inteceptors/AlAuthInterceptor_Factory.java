/*
 * Supplies AlAuthInterceptor instances to Dagger with the same split as the authenticator factory:
 * the UnifiedConnectionFramework is resolved immediately, while AlRepository and ActionRuleManager
 * are passed on as unresolved providers. Each get() call constructs a new interceptor.
 */
package com.belnomex.unified.network.inteceptors;

import com.belnomex.unified.network.AlRepository;
import com.norrino.pros.utilities.actionrule.ActionRuleManager;
import com.norrino.sharedcomponents.UnifiedConnectionFramework;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlAuthInterceptor_Factory implements Factory<AlAuthInterceptor> {
  private final Provider<AlRepository> alRepositoryProvider;

  private final Provider<UnifiedConnectionFramework> unifiedConnectionFrameworkProvider;

  private final Provider<ActionRuleManager> actionRuleManagerProvider;

  public AlAuthInterceptor_Factory(Provider<AlRepository> alRepositoryProvider,
      Provider<UnifiedConnectionFramework> unifiedConnectionFrameworkProvider,
      Provider<ActionRuleManager> actionRuleManagerProvider) {
    this.alRepositoryProvider = alRepositoryProvider;
    this.unifiedConnectionFrameworkProvider = unifiedConnectionFrameworkProvider;
    this.actionRuleManagerProvider = actionRuleManagerProvider;
  }

  @Override
  public AlAuthInterceptor get() {
    // Only the connection framework's get() runs here. The interceptor receives the repository and
    // rule manager providers and resolves them itself, so neither object has to exist when the
    // interceptor is created.
    return newInstance(alRepositoryProvider, unifiedConnectionFrameworkProvider.get(), actionRuleManagerProvider);
  }

  public static AlAuthInterceptor_Factory create(Provider<AlRepository> alRepositoryProvider,
      Provider<UnifiedConnectionFramework> unifiedConnectionFrameworkProvider,
      Provider<ActionRuleManager> actionRuleManagerProvider) {
    return new AlAuthInterceptor_Factory(alRepositoryProvider, unifiedConnectionFrameworkProvider, actionRuleManagerProvider);
  }

  /**
   * Parameter order and kinds (a Provider, a plain instance, then a Provider) must match the
   * AlAuthInterceptor constructor.
   */
  public static AlAuthInterceptor newInstance(Provider<AlRepository> alRepositoryProvider,
      UnifiedConnectionFramework unifiedConnectionFramework,
      Provider<ActionRuleManager> actionRuleManagerProvider) {
    return new AlAuthInterceptor(alRepositoryProvider, unifiedConnectionFramework, actionRuleManagerProvider);
  }
}
