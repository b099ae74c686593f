/*
 * Builds MonthlyBudgetViewModel instances for dependency injection: create stores one provider per
 * dependency, and each get call resolves six of them and hands the results, plus the
 * permission-manager provider itself, to newInstance, which calls the view model constructor. The
 * static newInstance can also be called directly with ready-made dependencies, skipping the
 * providers. Apart from the final provider fields set once in the constructor, the factory holds
 * no state.
 */
package com.norrino.pros.settings.monthlybudget.v2;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.settings.statementsandbilling.v2.BillingAndPaymentsRepository;
import com.norrino.pros.spinfomanager.SpInfoManager;
import com.norrino.pros.userpermissions.UserPermissionManager;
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
public final class MonthlyBudgetViewModelFactory implements Factory<MonthlyBudgetViewModel> {
  /**
   * Each field holds a provider rather than a value, so nothing is resolved until get runs; the
   * fields are assigned once in the constructor and never change.
   */
  private final Provider<SpInfoManager> spInfoManagerProvider;

  private final Provider<DateFormatter> dateUtilityProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<UserPermissionManager> userPermissionManagerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<BillingAndPaymentsRepository> billingAndPaymentsRepositoryProvider;

  /**
   * Private, so instances come only through create, which passes the providers in this same order.
   */
  private MonthlyBudgetViewModelFactory(Provider<SpInfoManager> spInfoManagerProvider,
      Provider<DateFormatter> dateUtilityProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<BillingAndPaymentsRepository> billingAndPaymentsRepositoryProvider) {
    this.spInfoManagerProvider = spInfoManagerProvider;
    this.dateUtilityProvider = dateUtilityProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.userPermissionManagerProvider = userPermissionManagerProvider;
    this.resourceProvider = resourceProvider;
    this.billingAndPaymentsRepositoryProvider = billingAndPaymentsRepositoryProvider;
  }

  /**
   * The providers are resolved on every call, and newInstance always calls the constructor, so
   * each call yields a new view model; whether its dependencies are shared between calls depends
   * on the bindings behind the providers.
   */
  @Override
  public MonthlyBudgetViewModel get() {
    // userPermissionManagerProvider is passed without get because newInstance takes a
    // javax.inject.Provider, so the view model receives the provider and decides when to obtain
    // the permission manager.
    return newInstance(spInfoManagerProvider.get(), dateUtilityProvider.get(), analyticsInterfaceProvider.get(), dispatcherProvider.get(), userPermissionManagerProvider, resourceProvider.get(), billingAndPaymentsRepositoryProvider.get());
  }

  public static MonthlyBudgetViewModelFactory create(
      Provider<SpInfoManager> spInfoManagerProvider, Provider<DateFormatter> dateUtilityProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<BillingAndPaymentsRepository> billingAndPaymentsRepositoryProvider) {
    return new MonthlyBudgetViewModelFactory(spInfoManagerProvider, dateUtilityProvider, analyticsInterfaceProvider, dispatcherProvider, userPermissionManagerProvider, resourceProvider, billingAndPaymentsRepositoryProvider);
  }

  /**
   * Argument order must follow the MonthlyBudgetViewModel constructor; all seven parameter types
   * differ, so a swapped pair fails to compile instead of miswiring.
   */
  public static MonthlyBudgetViewModel newInstance(SpInfoManager spInfoManager,
      DateFormatter dateUtility, AnalyticsInterface analyticsInterface,
      DispatcherProvider dispatcherProvider,
      javax.inject.Provider<UserPermissionManager> userPermissionManager,
      ResourceProvider resourceProvider, BillingAndPaymentsRepository billingAndPaymentsRepository) {
    return new MonthlyBudgetViewModel(spInfoManager, dateUtility, analyticsInterface, dispatcherProvider, userPermissionManager, resourceProvider, billingAndPaymentsRepository);
  }
}
