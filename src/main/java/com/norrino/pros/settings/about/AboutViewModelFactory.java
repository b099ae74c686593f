/*
 * Builds AboutViewModel instances from an analytics provider and a resource provider. create
 * stores the two providers, get resolves both, and newInstance passes them to the view model
 * constructor. No scope is recorded, so every get produces a new view model and reads both
 * providers again.
 */
package com.norrino.pros.settings.about;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.utilities.di.ResourceProvider;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AboutViewModelFactory implements Factory<AboutViewModel> {
  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  /**
   * This field is a Provider of ResourceProvider, not a ResourceProvider itself.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private AboutViewModelFactory(Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public AboutViewModel get() {
    // Analytics is resolved before resources, matching the order of the constructor's parameters.
    return newInstance(analyticsInterfaceProvider.get(), resourceProvider.get());
  }

  public static AboutViewModelFactory create(
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new AboutViewModelFactory(analyticsInterfaceProvider, resourceProvider);
  }

  /**
   * Static construction path for callers that already hold both dependencies.
   */
  public static AboutViewModel newInstance(AnalyticsInterface analyticsInterface,
      ResourceProvider resourceProvider) {
    return new AboutViewModel(analyticsInterface, resourceProvider);
  }
}
