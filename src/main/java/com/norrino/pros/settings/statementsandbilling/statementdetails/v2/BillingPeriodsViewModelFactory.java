/*
 * Builds BillingPeriodsViewModel instances from four providers. The create method stores the
 * providers. Each get call pulls one value from every provider and hands them to newInstance,
 * which calls the constructor. Nothing is cached, so every get returns a new view model built from
 * whatever the providers return at that moment.
 */
package com.norrino.pros.settings.statementsandbilling.statementdetails.v2;

import androidx.lifecycle.SavedStateHandle;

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
public final class BillingPeriodsViewModelFactory implements Factory<BillingPeriodsViewModel> {
  private final Provider<BillingAndPaymentsRepository> billingAndPaymentsRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  /**
   * Private, so instances come only through create; the providers are stored exactly as given.
   */
  private BillingPeriodsViewModelFactory(
      Provider<BillingAndPaymentsRepository> billingAndPaymentsRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider) {
    this.billingAndPaymentsRepositoryProvider = billingAndPaymentsRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.resourceProvider = resourceProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
  }

  @Override
  public BillingPeriodsViewModel get() {
    // The argument order must match newInstance and the view model constructor: repository, saved
    // state handle, resource provider, analytics. Swapping two of them would not compile only when
    // their types differ, so keep all three signatures in step.
    return newInstance(billingAndPaymentsRepositoryProvider.get(), savedStateHandleProvider.get(), resourceProvider.get(), analyticsInterfaceProvider.get());
  }

  public static BillingPeriodsViewModelFactory create(
      Provider<BillingAndPaymentsRepository> billingAndPaymentsRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<ResourceProvider> resourceProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider) {
    return new BillingPeriodsViewModelFactory(billingAndPaymentsRepositoryProvider, savedStateHandleProvider, resourceProvider, analyticsInterfaceProvider);
  }

  /**
   * Constructs the view model directly from already resolved dependencies, with no provider
   * involved, and forwards the four arguments to the constructor in the same order they arrive.
   */
  public static BillingPeriodsViewModel newInstance(
      BillingAndPaymentsRepository billingAndPaymentsRepository, SavedStateHandle savedStateHandle,
      ResourceProvider resourceProvider, AnalyticsInterface analyticsInterface) {
    return new BillingPeriodsViewModel(billingAndPaymentsRepository, savedStateHandle, resourceProvider, analyticsInterface);
  }
}
