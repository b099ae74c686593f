/*
 * Builds FilterAndSortViewModel from four injected providers: create stores the providers, get
 * reads one value from each and passes them to newInstance, which calls the ViewModel constructor.
 * Nothing is cached here, so every get call yields a new ViewModel.
 */
package com.norrino.pros.leads.filterandsort;

import androidx.lifecycle.SavedStateHandle;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.utilities.dateutility.DateFormatter;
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
public final class FilterAndSortViewModelFactory implements Factory<FilterAndSortViewModel> {
  /**
   * The four provider fields are read only in get, in this order: saved state, analytics, date
   * formatter, resources.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private final Provider<DateFormatter> dateUtilityProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private FilterAndSortViewModelFactory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<DateFormatter> dateUtilityProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.dateUtilityProvider = dateUtilityProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public FilterAndSortViewModel get() {
    // Java evaluates the four get() calls left to right, so if one provider throws, the later ones
    // are never asked and no ViewModel is built.
    return newInstance(savedStateHandleProvider.get(), analyticsInterfaceProvider.get(), dateUtilityProvider.get(), resourceProvider.get());
  }

  public static FilterAndSortViewModelFactory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<DateFormatter> dateUtilityProvider,
      Provider<ResourceProvider> resourceProvider) {
    // The only way to obtain this factory, since the constructor is private; it stores the
    // providers without calling any of them.
    return new FilterAndSortViewModelFactory(savedStateHandleProvider, analyticsInterfaceProvider, dateUtilityProvider, resourceProvider);
  }

  public static FilterAndSortViewModel newInstance(SavedStateHandle savedStateHandle,
      AnalyticsInterface analyticsInterface, DateFormatter dateUtility,
      ResourceProvider resourceProvider) {
    // Can also be called directly by code that already holds the four dependencies, skipping the
    // providers.
    return new FilterAndSortViewModel(savedStateHandle, analyticsInterface, dateUtility, resourceProvider);
  }
}
