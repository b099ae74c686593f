/*
 * Builds AccountInformationViewModel instances from four providers. create stores them, and get
 * resolves SpInfoManager, analytics, user permissions and resources in that order. newInstance
 * then passes those values to the view model constructor. No scope metadata is set, so each get
 * yields a fresh view model and queries every provider again.
 */
package com.norrino.pros.settings.accountinformation;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.spinfomanager.SpInfoManager;
import com.norrino.pros.userpermissions.UserPermissionManager;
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
public final class AccountInformationViewModelFactory implements Factory<AccountInformationViewModel> {
  private final Provider<SpInfoManager> spInfoManagerProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  /**
   * Supplies the UserPermissionManager handed to the view model.
   */
  private final Provider<UserPermissionManager> userPermissionManagerProvider;

  /**
   * This field is a Provider of ResourceProvider, resolved on each get.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private AccountInformationViewModelFactory(Provider<SpInfoManager> spInfoManagerProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.spInfoManagerProvider = spInfoManagerProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.userPermissionManagerProvider = userPermissionManagerProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public AccountInformationViewModel get() {
    // Arguments are resolved left to right. If one provider throws, later providers are not called
    // and no view model is created.
    return newInstance(spInfoManagerProvider.get(), analyticsInterfaceProvider.get(), userPermissionManagerProvider.get(), resourceProvider.get());
  }

  public static AccountInformationViewModelFactory create(
      Provider<SpInfoManager> spInfoManagerProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new AccountInformationViewModelFactory(spInfoManagerProvider, analyticsInterfaceProvider, userPermissionManagerProvider, resourceProvider);
  }

  /**
   * Lets callers that already hold resolved instances build the view model without providers.
   */
  public static AccountInformationViewModel newInstance(SpInfoManager spInfoManager,
      AnalyticsInterface analyticsInterface, UserPermissionManager userPermissionManager,
      ResourceProvider resourceProvider) {
    return new AccountInformationViewModel(spInfoManager, analyticsInterface, userPermissionManager, resourceProvider);
  }
}
