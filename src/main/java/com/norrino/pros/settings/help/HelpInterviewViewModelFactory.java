/*
 * Creates HelpInterviewViewModel objects for the view model map. create stores four providers, get
 * reads each of them on every call, and newInstance runs the view model constructor with the
 * results. Because construction sits in newInstance, callers that already hold the four
 * dependencies can build the view model without any providers.
 */
package com.norrino.pros.settings.help;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.spinfomanager.SpInfoManager;
import com.norrino.pros.userpermissions.UserPermissionManager;
import com.norrino.pros.utilities.IntercomInterface;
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
public final class HelpInterviewViewModelFactory implements Factory<HelpInterviewViewModel> {
  private final Provider<SpInfoManager> spInfoManagerProvider;

  private final Provider<UserPermissionManager> userPermissionManagerProvider;

  private final Provider<IntercomInterface> intercomInterfaceProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  /**
   * Private, so the factory comes only from create, which takes the providers in the same order.
   */
  private HelpInterviewViewModelFactory(Provider<SpInfoManager> spInfoManagerProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<IntercomInterface> intercomInterfaceProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider) {
    this.spInfoManagerProvider = spInfoManagerProvider;
    this.userPermissionManagerProvider = userPermissionManagerProvider;
    this.intercomInterfaceProvider = intercomInterfaceProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
  }

  @Override
  public HelpInterviewViewModel get() {
    // Fetches all four dependencies again and returns a new view model on every call, so any reuse
    // of one instance has to happen in the caller.
    return newInstance(spInfoManagerProvider.get(), userPermissionManagerProvider.get(), intercomInterfaceProvider.get(), analyticsInterfaceProvider.get());
  }

  public static HelpInterviewViewModelFactory create(
      Provider<SpInfoManager> spInfoManagerProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<IntercomInterface> intercomInterfaceProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider) {
    return new HelpInterviewViewModelFactory(spInfoManagerProvider, userPermissionManagerProvider, intercomInterfaceProvider, analyticsInterfaceProvider);
  }

  /**
   * Arguments go to the constructor in this exact order, so a change to the constructor's
   * parameters means updating this signature, create and get together.
   */
  public static HelpInterviewViewModel newInstance(SpInfoManager spInfoManager,
      UserPermissionManager userPermissionManager, IntercomInterface intercomInterface,
      AnalyticsInterface analyticsInterface) {
    return new HelpInterviewViewModel(spInfoManager, userPermissionManager, intercomInterface, analyticsInterface);
  }
}
