/*
 * Builds SurveyViewModel instances from four dependency providers. get() pulls one value from each
 * provider and passes them to newInstance, so every call yields a new view model. Whether its
 * dependencies are shared depends on each provider's own scope. create wraps the providers without
 * resolving anything, and newInstance can be called directly with ready values.
 */
package com.norrino.pros.survey;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.leads.manager.details.LeadDetailsManager;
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
public final class SurveyViewModelFactory implements Factory<SurveyViewModel> {
  private final Provider<LeadDetailsManager> leadDetailsManagerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private SurveyViewModelFactory(Provider<LeadDetailsManager> leadDetailsManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<ResourceProvider> resourceProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider) {
    this.leadDetailsManagerProvider = leadDetailsManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.resourceProvider = resourceProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
  }

  /**
   * Each call asks all four providers anew; the argument order here must match the SurveyViewModel
   * constructor.
   */
  @Override
  public SurveyViewModel get() {
    return newInstance(leadDetailsManagerProvider.get(), dispatcherProvider.get(), resourceProvider.get(), analyticsInterfaceProvider.get());
  }

  /**
   * The constructor is private, so this is the way to build the factory; it only stores the
   * providers.
   */
  public static SurveyViewModelFactory create(
      Provider<LeadDetailsManager> leadDetailsManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider) {
    return new SurveyViewModelFactory(leadDetailsManagerProvider, dispatcherProvider, resourceProvider, analyticsInterfaceProvider);
  }

  /**
   * Skips the providers, letting a caller that already holds the four dependencies build the view
   * model directly.
   */
  public static SurveyViewModel newInstance(LeadDetailsManager leadDetailsManager,
      DispatcherProvider dispatcherProvider, ResourceProvider resourceProvider,
      AnalyticsInterface analyticsInterface) {
    return new SurveyViewModel(leadDetailsManager, dispatcherProvider, resourceProvider, analyticsInterface);
  }
}
