/*
 * Builds BillingStatementViewModel instances from three providers. The create method stores the
 * providers. Each get call pulls one value from every provider and passes them to newInstance,
 * which calls the constructor. Nothing is cached, so every get returns a new view model.
 */
package com.norrino.pros.settings.statementsandbilling.statementdetails.v2;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.settings.statementsandbilling.v2.BillingAndPaymentsRepository;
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
public final class BillingStatementViewModelFactory implements Factory<BillingStatementViewModel> {
  private final Provider<BillingAndPaymentsRepository> billingAndPaymentsRepositoryProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  /**
   * Private, so instances come only through create.
   */
  private BillingStatementViewModelFactory(
      Provider<BillingAndPaymentsRepository> billingAndPaymentsRepositoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider) {
    this.billingAndPaymentsRepositoryProvider = billingAndPaymentsRepositoryProvider;
    this.resourceProvider = resourceProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
  }

  @Override
  public BillingStatementViewModel get() {
    // The order must match newInstance: repository, resource provider, analytics. Unlike the
    // billing periods factory, no SavedStateHandle is passed.
    return newInstance(billingAndPaymentsRepositoryProvider.get(), resourceProvider.get(), analyticsInterfaceProvider.get());
  }

  public static BillingStatementViewModelFactory create(
      Provider<BillingAndPaymentsRepository> billingAndPaymentsRepositoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider) {
    return new BillingStatementViewModelFactory(billingAndPaymentsRepositoryProvider, resourceProvider, analyticsInterfaceProvider);
  }

  /**
   * Constructs the view model straight from already resolved dependencies and forwards them to the
   * constructor in the same order; it can be called without any provider.
   */
  public static BillingStatementViewModel newInstance(
      BillingAndPaymentsRepository billingAndPaymentsRepository, ResourceProvider resourceProvider,
      AnalyticsInterface analyticsInterface) {
    return new BillingStatementViewModel(billingAndPaymentsRepository, resourceProvider, analyticsInterface);
  }
}
