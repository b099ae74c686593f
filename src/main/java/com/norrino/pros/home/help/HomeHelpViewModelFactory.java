/*
 * Builds HomeHelpViewModel from two dependencies. create() stores the analytics and Intercom
 * providers. get() pulls a value from each provider on every call and passes them to newInstance()
 * in the constructor's argument order. Nothing is cached here, so each get() constructs a new
 * ViewModel.
 */
package com.norrino.pros.home.help;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.utilities.IntercomInterface;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class HomeHelpViewModelFactory implements Factory<HomeHelpViewModel> {
  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private final Provider<IntercomInterface> intercomInterfaceProvider;

  private HomeHelpViewModelFactory(Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<IntercomInterface> intercomInterfaceProvider) {
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.intercomInterfaceProvider = intercomInterfaceProvider;
  }

  @Override
  public HomeHelpViewModel get() {
    // The analytics value comes before the Intercom value; swapping the providers would not
    // compile, because the parameter types differ.
    return newInstance(analyticsInterfaceProvider.get(), intercomInterfaceProvider.get());
  }

  public static HomeHelpViewModelFactory create(
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<IntercomInterface> intercomInterfaceProvider) {
    return new HomeHelpViewModelFactory(analyticsInterfaceProvider, intercomInterfaceProvider);
  }

  public static HomeHelpViewModel newInstance(AnalyticsInterface analyticsInterface,
      IntercomInterface intercomInterface) {
    return new HomeHelpViewModel(analyticsInterface, intercomInterface);
  }
}
