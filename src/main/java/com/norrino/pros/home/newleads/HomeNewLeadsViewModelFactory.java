/*
 * Builds HomeNewLeadsViewModel from five dependencies. create() stores one provider per
 * constructor argument. get() asks each provider for a value on every call, in constructor order,
 * and passes them to newInstance(). Nothing is cached, so every get() yields a fresh ViewModel.
 */
package com.norrino.pros.home.newleads;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.enrollment.online.EnrollmentEligibility;
import com.norrino.pros.leads.manager.details.LeadDetailsManager;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;
import com.norrino.sharedcomponents.split.SplitRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class HomeNewLeadsViewModelFactory implements Factory<HomeNewLeadsViewModel> {
  private final Provider<LeadDetailsManager> leadDetailsManagerProvider;

  /**
   * Provider of a DispatcherProvider, distinct from the factory's own role as a provider.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Supplies EnrollmentEligibility; the field name differs from the type it supplies.
   */
  private final Provider<EnrollmentEligibility> onlineEnrollManagerProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private final Provider<SplitRepository> splitRepositoryProvider;

  private HomeNewLeadsViewModelFactory(Provider<LeadDetailsManager> leadDetailsManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<EnrollmentEligibility> onlineEnrollManagerProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<SplitRepository> splitRepositoryProvider) {
    this.leadDetailsManagerProvider = leadDetailsManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.onlineEnrollManagerProvider = onlineEnrollManagerProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.splitRepositoryProvider = splitRepositoryProvider;
  }

  @Override
  public HomeNewLeadsViewModel get() {
    // Argument order must match the constructor: lead details manager, dispatcher provider,
    // enrollment eligibility, analytics, split repository. Because each provider is called per
    // get(), two get() calls make two ViewModels, whose dependencies follow each provider's own
    // scoping.
    return newInstance(leadDetailsManagerProvider.get(), dispatcherProvider.get(), onlineEnrollManagerProvider.get(), analyticsInterfaceProvider.get(), splitRepositoryProvider.get());
  }

  public static HomeNewLeadsViewModelFactory create(
      Provider<LeadDetailsManager> leadDetailsManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<EnrollmentEligibility> onlineEnrollManagerProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<SplitRepository> splitRepositoryProvider) {
    return new HomeNewLeadsViewModelFactory(leadDetailsManagerProvider, dispatcherProvider, onlineEnrollManagerProvider, analyticsInterfaceProvider, splitRepositoryProvider);
  }

  public static HomeNewLeadsViewModel newInstance(LeadDetailsManager leadDetailsManager,
      DispatcherProvider dispatcherProvider, EnrollmentEligibility onlineEnrollManager,
      AnalyticsInterface analyticsInterface, SplitRepository splitRepository) {
    // Direct construction with no provider indirection; callers that already hold the five values
    // can use it alone.
    return new HomeNewLeadsViewModel(leadDetailsManager, dispatcherProvider, onlineEnrollManager, analyticsInterface, splitRepository);
  }
}
