/*
 * Creates BusinessSwitcher instances for Dagger from six dependencies: zip prompt, manager
 * factory, SpInfoManager, repository, lead details and split managers. Each dependency is held as
 * a Provider that is first called inside get. Every get call resolves all six and hands them to
 * newInstance, which constructs a new BusinessSwitcher each time. Whether the dependencies
 * themselves are shared is up to the providers' scoping.
 */
package com.belnomex.unified.utility.business;

import com.belnomex.unified.network.AlRepository;
import com.norrino.pros.leads.manager.details.LeadDetailsManager;
import com.norrino.pros.managerfactory.ManagerFactory;
import com.norrino.pros.opportunityleads.manager.ZipPromptManager;
import com.norrino.pros.spinfomanager.SpInfoManager;
import com.norrino.sharedcomponents.split.SplitManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusinessSwitcher_Factory implements Factory<BusinessSwitcher> {
  /**
   * Each field holds a Provider rather than a value, which defers resolving that dependency until
   * get runs.
   */
  private final Provider<ZipPromptManager> zipPromptManagerProvider;

  private final Provider<ManagerFactory> managerFactoryProvider;

  private final Provider<SpInfoManager> spInfoManagerProvider;

  private final Provider<AlRepository> alRepositoryProvider;

  private final Provider<LeadDetailsManager> leadDetailsManagerProvider;

  private final Provider<SplitManager> splitManagerProvider;

  public BusinessSwitcher_Factory(Provider<ZipPromptManager> zipPromptManagerProvider,
      Provider<ManagerFactory> managerFactoryProvider,
      Provider<SpInfoManager> spInfoManagerProvider,
      Provider<AlRepository> alRepositoryProvider,
      Provider<LeadDetailsManager> leadDetailsManagerProvider,
      Provider<SplitManager> splitManagerProvider) {
    this.zipPromptManagerProvider = zipPromptManagerProvider;
    this.managerFactoryProvider = managerFactoryProvider;
    this.spInfoManagerProvider = spInfoManagerProvider;
    this.alRepositoryProvider = alRepositoryProvider;
    this.leadDetailsManagerProvider = leadDetailsManagerProvider;
    this.splitManagerProvider = splitManagerProvider;
  }

  @Override
  public BusinessSwitcher get() {
    // Arguments are passed in the BusinessSwitcher constructor order. Every provider is queried
    // again on each call, so unscoped dependencies differ between switchers.
    return newInstance(zipPromptManagerProvider.get(), managerFactoryProvider.get(), spInfoManagerProvider.get(), alRepositoryProvider.get(), leadDetailsManagerProvider.get(), splitManagerProvider.get());
  }

  /**
   * Same as calling the public constructor. Nothing is cached, so each call yields a new factory.
   */
  public static BusinessSwitcher_Factory create(
      Provider<ZipPromptManager> zipPromptManagerProvider,
      Provider<ManagerFactory> managerFactoryProvider,
      Provider<SpInfoManager> spInfoManagerProvider,
      Provider<AlRepository> alRepositoryProvider,
      Provider<LeadDetailsManager> leadDetailsManagerProvider,
      Provider<SplitManager> splitManagerProvider) {
    return new BusinessSwitcher_Factory(zipPromptManagerProvider, managerFactoryProvider, spInfoManagerProvider, alRepositoryProvider, leadDetailsManagerProvider, splitManagerProvider);
  }

  /**
   * Builds a BusinessSwitcher directly from already-resolved dependencies; get relies on this
   * after calling its providers.
   */
  public static BusinessSwitcher newInstance(ZipPromptManager zipPromptManager,
      ManagerFactory managerFactory, SpInfoManager spInfoManager, AlRepository alRepository,
      LeadDetailsManager leadDetailsManager, SplitManager splitManager) {
    return new BusinessSwitcher(zipPromptManager, managerFactory, spInfoManager, alRepository, leadDetailsManager, splitManager);
  }
}
