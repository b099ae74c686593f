/*
 * Builds RecognizedEmailMigrationViewModel instances. create stores the analytics provider; each
 * get call pulls an AnalyticsInterface from it and passes that to newInstance, which calls the
 * constructor.
 */
package com.norrino.pros.migration.recognize;

import com.newrelic.agent.android.instrumentation.Instrumented;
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
public final class RecognizedEmailMigrationViewModel_Factory implements Factory<RecognizedEmailMigrationViewModel> {
  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private RecognizedEmailMigrationViewModel_Factory(
      Provider<AnalyticsInterface> analyticsInterfaceProvider) {
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
  }

  @Override
  public RecognizedEmailMigrationViewModel get() {
    // Each call builds a new view model; whether the analytics object is shared between them
    // depends on the provider's scope.
    return newInstance(analyticsInterfaceProvider.get());
  }

  public static RecognizedEmailMigrationViewModel_Factory create(
      Provider<AnalyticsInterface> analyticsInterfaceProvider) {
    return new RecognizedEmailMigrationViewModel_Factory(analyticsInterfaceProvider);
  }

  /**
   * Static, so callers can build the view model directly from an analytics instance without a
   * provider.
   */
  public static RecognizedEmailMigrationViewModel newInstance(AnalyticsInterface analyticsInterface) {
    return new RecognizedEmailMigrationViewModel(analyticsInterface);
  }
}
