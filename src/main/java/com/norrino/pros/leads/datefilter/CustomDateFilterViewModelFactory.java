/*
 * Builds CustomDateFilterViewModel for Dagger from two stored providers. create wraps them in a
 * new factory; each get() reads both and passes the values to newInstance, which calls the
 * ViewModel constructor.
 */
package com.norrino.pros.leads.datefilter;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.utilities.dateutility.DateFormatter;
import com.norrino.pros.utilities.di.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Instrumented
public final class CustomDateFilterViewModelFactory implements Factory<CustomDateFilterViewModel> {
  /**
   * Despite its name, this supplies the DateFormatter passed as the dateUtility argument.
   */
  private final Provider<DateFormatter> dateUtilityProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private CustomDateFilterViewModelFactory(Provider<DateFormatter> dateUtilityProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.dateUtilityProvider = dateUtilityProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public CustomDateFilterViewModel get() {
    // Every call reads both providers again and builds a new ViewModel.
    return newInstance(dateUtilityProvider.get(), resourceProvider.get());
  }

  public static CustomDateFilterViewModelFactory create(Provider<DateFormatter> dateUtilityProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new CustomDateFilterViewModelFactory(dateUtilityProvider, resourceProvider);
  }

  public static CustomDateFilterViewModel newInstance(DateFormatter dateUtility,
      ResourceProvider resourceProvider) {
    // The argument order must match the CustomDateFilterViewModel constructor: formatter first,
    // resource provider second.
    return new CustomDateFilterViewModel(dateUtility, resourceProvider);
  }
}
