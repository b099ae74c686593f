/*
 * Builds DeepLinkRouter objects from six providers. create stores the providers, and get resolves
 * each one and passes the results to newInstance, which calls the router constructor. newInstance
 * can also be called directly with ready objects, without going through the providers. The only
 * state is the final provider fields, and this class caches nothing, so each get call yields a new
 * router even though the scope metadata names Singleton.
 */
package com.norrino.pros.deeplink;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.opportunityleads.manager.OppLeadDisplayManager;
import com.norrino.pros.spinfomanager.SpInfoManager;
import com.norrino.pros.spinfomanager.SpInfoRepository;
import com.norrino.pros.userpermissions.UserPermissionManager;
import com.norrino.pros.utility.business.BusinessSwitcher;
import com.norrino.sharedcomponents.split.SplitRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DeepLinkRouterFactory implements Factory<DeepLinkRouter> {
  /**
   * Each provider field is set once in the constructor and never reassigned, and get is the only
   * place that resolves them.
   */
  private final Provider<SpInfoManager> spInfoManagerProvider;

  private final Provider<SpInfoRepository> spInfoRepositoryProvider;

  private final Provider<BusinessSwitcher> businessSwitcherProvider;

  private final Provider<SplitRepository> splitRepositoryProvider;

  private final Provider<UserPermissionManager> userPermissionManagerProvider;

  private final Provider<OppLeadDisplayManager> oppLeadDisplayManagerProvider;

  /**
   * The constructor is private, so instances come only through create. The arguments are stored
   * without checks, so a null provider fails only later, when get calls it.
   */
  private DeepLinkRouterFactory(Provider<SpInfoManager> spInfoManagerProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<BusinessSwitcher> businessSwitcherProvider,
      Provider<SplitRepository> splitRepositoryProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<OppLeadDisplayManager> oppLeadDisplayManagerProvider) {
    this.spInfoManagerProvider = spInfoManagerProvider;
    this.spInfoRepositoryProvider = spInfoRepositoryProvider;
    this.businessSwitcherProvider = businessSwitcherProvider;
    this.splitRepositoryProvider = splitRepositoryProvider;
    this.userPermissionManagerProvider = userPermissionManagerProvider;
    this.oppLeadDisplayManagerProvider = oppLeadDisplayManagerProvider;
  }

  @Override
  public DeepLinkRouter get() {
    // Java evaluates arguments left to right, so the six dependencies are resolved in this order,
    // spInfoManager first and oppLeadDisplayManager last, before the router exists.
    return newInstance(spInfoManagerProvider.get(), spInfoRepositoryProvider.get(), businessSwitcherProvider.get(), splitRepositoryProvider.get(), userPermissionManagerProvider.get(), oppLeadDisplayManagerProvider.get());
  }

  public static DeepLinkRouterFactory create(Provider<SpInfoManager> spInfoManagerProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<BusinessSwitcher> businessSwitcherProvider,
      Provider<SplitRepository> splitRepositoryProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<OppLeadDisplayManager> oppLeadDisplayManagerProvider) {
    return new DeepLinkRouterFactory(spInfoManagerProvider, spInfoRepositoryProvider, businessSwitcherProvider, splitRepositoryProvider, userPermissionManagerProvider, oppLeadDisplayManagerProvider);
  }

  /**
   * The six parameters are passed by position in the same order as the providers in get. Adding a
   * router dependency means updating the fields, the constructor, create, get and this method
   * together.
   */
  public static DeepLinkRouter newInstance(SpInfoManager spInfoManager,
      SpInfoRepository spInfoRepository, BusinessSwitcher businessSwitcher,
      SplitRepository splitRepository, UserPermissionManager userPermissionManager,
      OppLeadDisplayManager oppLeadDisplayManager) {
    return new DeepLinkRouter(spInfoManager, spInfoRepository, businessSwitcher, splitRepository, userPermissionManager, oppLeadDisplayManager);
  }
}
