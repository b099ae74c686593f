/*
 * Builds the UnifiedConnectionFramework from a UnifiedModule, passing some dependencies as
 * resolved objects and others as providers. get() resolves the Context and BusinessSelectorState
 * at once but hands SessionManager, AlRepository and BusinessSwitcher over still wrapped, so the
 * module decides when, or whether, to obtain them. The static bindUnifiedConnectionFramework
 * performs the call and rejects a null result.
 */
package com.belnomex.unified.di.hiltmigration;

import android.content.Context;

import com.belnomex.unified.network.AlRepository;
import com.belnomex.unified.utility.BusinessSelectorState;
import com.belnomex.unified.utility.business.BusinessSwitcher;
import com.norrino.library.session.SessionManager;
import com.norrino.sharedcomponents.UnifiedConnectionFramework;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedModule_BindUnifiedConnectionFrameworkFactory implements Factory<UnifiedConnectionFramework> {
  /**
   * The module instance the framework method is called on; fixed for the life of this factory.
   */
  private final UnifiedModule module;

  private final Provider<Context> contextProvider;

  private final Provider<BusinessSelectorState> businessSelectorStateProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<AlRepository> alRepositoryProvider;

  private final Provider<BusinessSwitcher> businessSwitcherProvider;

  public UnifiedModule_BindUnifiedConnectionFrameworkFactory(UnifiedModule module,
      Provider<Context> contextProvider,
      Provider<BusinessSelectorState> businessSelectorStateProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AlRepository> alRepositoryProvider,
      Provider<BusinessSwitcher> businessSwitcherProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.businessSelectorStateProvider = businessSelectorStateProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.alRepositoryProvider = alRepositoryProvider;
    this.businessSwitcherProvider = businessSwitcherProvider;
  }

  @Override
  public UnifiedConnectionFramework get() {
    // Only the first two providers are queried here; the other three are passed as Provider
    // objects, so building the framework does not by itself create a SessionManager, AlRepository
    // or BusinessSwitcher.
    return bindUnifiedConnectionFramework(module, contextProvider.get(), businessSelectorStateProvider.get(), sessionManagerProvider, alRepositoryProvider, businessSwitcherProvider);
  }

  public static UnifiedModule_BindUnifiedConnectionFrameworkFactory create(UnifiedModule module,
      Provider<Context> contextProvider,
      Provider<BusinessSelectorState> businessSelectorStateProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AlRepository> alRepositoryProvider,
      Provider<BusinessSwitcher> businessSwitcherProvider) {
    return new UnifiedModule_BindUnifiedConnectionFrameworkFactory(module, contextProvider, businessSelectorStateProvider, sessionManagerProvider, alRepositoryProvider, businessSwitcherProvider);
  }

  /**
   * The signature mixes plain and Provider parameters; a caller must pass the three providers
   * themselves, not their values, and checkNotNullFromProvides throws NullPointerException if the
   * module yields null.
   */
  public static UnifiedConnectionFramework bindUnifiedConnectionFramework(UnifiedModule instance,
      Context context, BusinessSelectorState businessSelectorState,
      Provider<SessionManager> sessionManager, Provider<AlRepository> alRepository,
      Provider<BusinessSwitcher> businessSwitcher) {
    return Preconditions.checkNotNullFromProvides(instance.bindUnifiedConnectionFramework(context, businessSelectorState, sessionManager, alRepository, businessSwitcher));
  }
}
