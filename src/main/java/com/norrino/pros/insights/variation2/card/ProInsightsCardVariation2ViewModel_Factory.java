/*
 * Dagger factory for ProInsightsCardVariation2ViewModel. create stores eight providers. get pulls
 * one value from each provider and hands them to newInstance, which passes them in constructor
 * order to the ViewModel constructor. The class holds nothing but those providers, so each get
 * call builds a new ViewModel. Whether its dependencies are shared or fresh depends on how each
 * provider is scoped.
 */
package com.norrino.pros.insights.variation2.card;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.insights.InsightDisplayRule;
import com.norrino.pros.insights.network.ResponseTimeRepository;
import com.norrino.pros.leads.manager.details.LeadDetailsManager;
import com.norrino.pros.notification.NotificationRepository;
import com.norrino.pros.representative.manager.RepresentativeManager;
import com.norrino.pros.utilities.di.ResourceProvider;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProInsightsCardVariation2ViewModel_Factory implements Factory<ProInsightsCardVariation2ViewModel> {
  /**
   * Providers are held instead of values, so nothing is resolved until get runs.
   */
  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private final Provider<ResponseTimeRepository> responseTimeRepositoryProvider;

  /**
   * This field and dispatcherProvider drop the usual Provider suffix because their dependency
   * types already end in Provider. This one yields a ResourceProvider.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<LeadDetailsManager> leadDetailsManagerProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<InsightDisplayRule> insightDisplayRuleProvider;

  private final Provider<RepresentativeManager> representativeManagerProvider;

  private ProInsightsCardVariation2ViewModel_Factory(
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<ResponseTimeRepository> responseTimeRepositoryProvider,
      Provider<ResourceProvider> resourceProvider, Provider<DispatcherProvider> dispatcherProvider,
      Provider<LeadDetailsManager> leadDetailsManagerProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<InsightDisplayRule> insightDisplayRuleProvider,
      Provider<RepresentativeManager> representativeManagerProvider) {
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.responseTimeRepositoryProvider = responseTimeRepositoryProvider;
    this.resourceProvider = resourceProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.leadDetailsManagerProvider = leadDetailsManagerProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.insightDisplayRuleProvider = insightDisplayRuleProvider;
    this.representativeManagerProvider = representativeManagerProvider;
  }

  @Override
  public ProInsightsCardVariation2ViewModel get() {
    // Arguments are fetched left to right, analytics first and the representative manager last,
    // matching the parameters of newInstance. If any provider throws, the exception leaves get
    // before any ViewModel is constructed.
    return newInstance(analyticsInterfaceProvider.get(), responseTimeRepositoryProvider.get(), resourceProvider.get(), dispatcherProvider.get(), leadDetailsManagerProvider.get(), notificationRepositoryProvider.get(), insightDisplayRuleProvider.get(), representativeManagerProvider.get());
  }

  /**
   * Static entry point in place of the private constructor. It only stores the providers and
   * resolves none of them.
   */
  public static ProInsightsCardVariation2ViewModel_Factory create(
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<ResponseTimeRepository> responseTimeRepositoryProvider,
      Provider<ResourceProvider> resourceProvider, Provider<DispatcherProvider> dispatcherProvider,
      Provider<LeadDetailsManager> leadDetailsManagerProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<InsightDisplayRule> insightDisplayRuleProvider,
      Provider<RepresentativeManager> representativeManagerProvider) {
    return new ProInsightsCardVariation2ViewModel_Factory(analyticsInterfaceProvider, responseTimeRepositoryProvider, resourceProvider, dispatcherProvider, leadDetailsManagerProvider, notificationRepositoryProvider, insightDisplayRuleProvider, representativeManagerProvider);
  }

  /**
   * Builds the ViewModel from ready values without any provider. get delegates here, so both paths
   * share one constructor call, and adding a dependency means changing this signature and get
   * together.
   */
  public static ProInsightsCardVariation2ViewModel newInstance(
      AnalyticsInterface analyticsInterface, ResponseTimeRepository responseTimeRepository,
      ResourceProvider resourceProvider, DispatcherProvider dispatcherProvider,
      LeadDetailsManager leadDetailsManager, NotificationRepository notificationRepository,
      InsightDisplayRule insightDisplayRule, RepresentativeManager representativeManager) {
    return new ProInsightsCardVariation2ViewModel(analyticsInterface, responseTimeRepository, resourceProvider, dispatcherProvider, leadDetailsManager, notificationRepository, insightDisplayRule, representativeManager);
  }
}
