/*
 * Builds BillingAndPaymentsViewModel from seven providers. create() only stores the providers.
 * Every get() reads each provider once and hands the values to newInstance(), which calls the
 * constructor directly. The parameter order here starts with SpInfoManager and analytics, so it
 * differs from the contact view model's factory; any new dependency must be added at the same
 * position in the fields, the constructor, create(), get() and newInstance(). Reading the
 * providers on each get() means that sharing between instances depends only on each provider's
 * scope.
 */
package com.norrino.pros.settings.statementsandbilling.billingsummary.v2;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.settings.statementsandbilling.v2.BillingAndPaymentsRepository;
import com.norrino.pros.spinfomanager.SpInfoManager;
import com.norrino.pros.userpermissions.UserPermissionManager;
import com.norrino.pros.utilities.di.ResourceProvider;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;
import com.norrino.sharedcomponents.split.SplitRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@Instrumented
public final class BillingAndPaymentsViewModelFactory implements Factory<BillingAndPaymentsViewModel> {
  /**
   * Each provider field is assigned once in the constructor and queried again on every get().
   */
  private final Provider<SpInfoManager> spInfoManagerProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private final Provider<BillingAndPaymentsRepository> billingAndPaymentsRepositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<SplitRepository> splitRepositoryProvider;

  private final Provider<UserPermissionManager> userPermissionManagerProvider;

  /**
   * Private; create() is the only way to make a factory.
   */
  private BillingAndPaymentsViewModelFactory(Provider<SpInfoManager> spInfoManagerProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<BillingAndPaymentsRepository> billingAndPaymentsRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ResourceProvider> resourceProvider, Provider<SplitRepository> splitRepositoryProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider) {
    this.spInfoManagerProvider = spInfoManagerProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.billingAndPaymentsRepositoryProvider = billingAndPaymentsRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.resourceProvider = resourceProvider;
    this.splitRepositoryProvider = splitRepositoryProvider;
    this.userPermissionManagerProvider = userPermissionManagerProvider;
  }

  @Override
  public BillingAndPaymentsViewModel get() {
    // Arguments are evaluated left to right, so the providers are queried in constructor order:
    // SpInfoManager, analytics, repository, dispatcher, resources, split repository, permissions.
    // Swapping two arguments of the same type would not be caught, but every type here is
    // distinct, so a mismatch fails to compile.
    return newInstance(spInfoManagerProvider.get(), analyticsInterfaceProvider.get(), billingAndPaymentsRepositoryProvider.get(), dispatcherProvider.get(), resourceProvider.get(), splitRepositoryProvider.get(), userPermissionManagerProvider.get());
  }

  public static BillingAndPaymentsViewModelFactory create(
      Provider<SpInfoManager> spInfoManagerProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<BillingAndPaymentsRepository> billingAndPaymentsRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ResourceProvider> resourceProvider, Provider<SplitRepository> splitRepositoryProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider) {
    // Passes the seven providers through in the same order as the private constructor's
    // parameters.
    return new BillingAndPaymentsViewModelFactory(spInfoManagerProvider, analyticsInterfaceProvider, billingAndPaymentsRepositoryProvider, dispatcherProvider, resourceProvider, splitRepositoryProvider, userPermissionManagerProvider);
  }

  public static BillingAndPaymentsViewModel newInstance(SpInfoManager spInfoManager,
      AnalyticsInterface analyticsInterface,
      BillingAndPaymentsRepository billingAndPaymentsRepository, DispatcherProvider dispatcherProvider,
      ResourceProvider resourceProvider, SplitRepository splitRepository,
      UserPermissionManager userPermissionManager) {
    // Each call constructs a new view model; nothing is cached, and the dependencies are used
    // exactly as given.
    return new BillingAndPaymentsViewModel(spInfoManager, analyticsInterface, billingAndPaymentsRepository, dispatcherProvider, resourceProvider, splitRepository, userPermissionManager);
  }
}
