/*
 * Supplies AlAuthenticator instances to Dagger. Only the UnifiedConnectionFramework dependency is
 * resolved when an authenticator is built. The repository, ActionRuleManager and analytics logger
 * are handed over as Provider objects, so the authenticator itself chooses when to obtain them.
 * create() wraps the four providers, get() builds a new authenticator per call, and newInstance()
 * is where the constructor is called.
 */
package com.belnomex.unified.network.authenticator;

import com.belnomex.unified.network.AlRepository;
import com.norrino.pros.analytics.SegmentAnalyticsLogger;
import com.norrino.pros.utilities.actionrule.ActionRuleManager;
import com.norrino.sharedcomponents.UnifiedConnectionFramework;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlAuthenticator_Factory implements Factory<AlAuthenticator> {
  private final Provider<AlRepository> alRepositoryProvider;

  private final Provider<UnifiedConnectionFramework> unifiedConnectionFrameworkProvider;

  private final Provider<ActionRuleManager> actionRuleManagerProvider;

  private final Provider<SegmentAnalyticsLogger> segmentAnalyticsProvider;

  public AlAuthenticator_Factory(Provider<AlRepository> alRepositoryProvider,
      Provider<UnifiedConnectionFramework> unifiedConnectionFrameworkProvider,
      Provider<ActionRuleManager> actionRuleManagerProvider,
      Provider<SegmentAnalyticsLogger> segmentAnalyticsProvider) {
    this.alRepositoryProvider = alRepositoryProvider;
    this.unifiedConnectionFrameworkProvider = unifiedConnectionFrameworkProvider;
    this.actionRuleManagerProvider = actionRuleManagerProvider;
    this.segmentAnalyticsProvider = segmentAnalyticsProvider;
  }

  @Override
  public AlAuthenticator get() {
    // Passing the three providers themselves instead of their get() results means no AlRepository,
    // ActionRuleManager or SegmentAnalyticsLogger is constructed at the moment the authenticator
    // is. Resolving them here would change the newInstance signature and build those objects
    // eagerly.
    return newInstance(alRepositoryProvider, unifiedConnectionFrameworkProvider.get(), actionRuleManagerProvider, segmentAnalyticsProvider);
  }

  public static AlAuthenticator_Factory create(Provider<AlRepository> alRepositoryProvider,
      Provider<UnifiedConnectionFramework> unifiedConnectionFrameworkProvider,
      Provider<ActionRuleManager> actionRuleManagerProvider,
      Provider<SegmentAnalyticsLogger> segmentAnalyticsProvider) {
    return new AlAuthenticator_Factory(alRepositoryProvider, unifiedConnectionFrameworkProvider, actionRuleManagerProvider, segmentAnalyticsProvider);
  }

  public static AlAuthenticator newInstance(Provider<AlRepository> alRepositoryProvider,
      UnifiedConnectionFramework unifiedConnectionFramework,
      Provider<ActionRuleManager> actionRuleManagerProvider,
      Provider<SegmentAnalyticsLogger> segmentAnalyticsProvider) {
    return new AlAuthenticator(alRepositoryProvider, unifiedConnectionFramework, actionRuleManagerProvider, segmentAnalyticsProvider);
  }
}
