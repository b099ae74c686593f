/*
 * Creates HelpInterviewSubViewModel objects for the view model map. create stores eight providers,
 * including the SavedStateHandle, analytics, the SpInfo manager and repository, resources,
 * environment and device information, and dispatchers. get reads every one of them on each call
 * and passes the values to newInstance. newInstance is the only code here that runs the view model
 * constructor, so callers holding the eight dependencies can build the view model directly.
 */
package com.norrino.pros.settings.help.subscreens;

import androidx.lifecycle.SavedStateHandle;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.spinfomanager.SpInfoManager;
import com.norrino.pros.spinfomanager.SpInfoRepository;
import com.norrino.pros.utilities.DeviceInfo;
import com.norrino.pros.utilities.EnvironmentInfo;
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
public final class HelpInterviewSubViewModelFactory implements Factory<HelpInterviewSubViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private final Provider<SpInfoManager> spInfoManagerProvider;

  private final Provider<SpInfoRepository> spInfoRepositoryProvider;

  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Supplies the EnvironmentInfo value, which newInstance receives under the same parameter name.
   */
  private final Provider<EnvironmentInfo> envUtilsProvider;

  /**
   * Supplies the DeviceInfo value, which newInstance receives under the same parameter name.
   */
  private final Provider<DeviceInfo> buildInfoProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Private, so construction goes through create; the providers are only stored here, and none of
   * them is read until get runs.
   */
  private HelpInterviewSubViewModelFactory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<SpInfoManager> spInfoManagerProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<ResourceProvider> resourceProvider, Provider<EnvironmentInfo> envUtilsProvider,
      Provider<DeviceInfo> buildInfoProvider, Provider<DispatcherProvider> dispatcherProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.spInfoManagerProvider = spInfoManagerProvider;
    this.spInfoRepositoryProvider = spInfoRepositoryProvider;
    this.resourceProvider = resourceProvider;
    this.envUtilsProvider = envUtilsProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public HelpInterviewSubViewModel get() {
    // Pulls a fresh value from each of the eight providers in constructor order on every call and
    // builds a new view model, with no result cached here.
    return newInstance(savedStateHandleProvider.get(), analyticsInterfaceProvider.get(), spInfoManagerProvider.get(), spInfoRepositoryProvider.get(), resourceProvider.get(), envUtilsProvider.get(), buildInfoProvider.get(), dispatcherProvider.get());
  }

  public static HelpInterviewSubViewModelFactory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<SpInfoManager> spInfoManagerProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<ResourceProvider> resourceProvider, Provider<EnvironmentInfo> envUtilsProvider,
      Provider<DeviceInfo> buildInfoProvider, Provider<DispatcherProvider> dispatcherProvider) {
    // Keeps the same parameter order as the private constructor, so create and the constructor
    // must change together.
    return new HelpInterviewSubViewModelFactory(savedStateHandleProvider, analyticsInterfaceProvider, spInfoManagerProvider, spInfoRepositoryProvider, resourceProvider, envUtilsProvider, buildInfoProvider, dispatcherProvider);
  }

  public static HelpInterviewSubViewModel newInstance(SavedStateHandle savedStateHandle,
      AnalyticsInterface analyticsInterface, SpInfoManager spInfoManager,
      SpInfoRepository spInfoRepository, ResourceProvider resourceProvider,
      EnvironmentInfo envUtilsProvider, DeviceInfo buildInfoProvider,
      DispatcherProvider dispatcherProvider) {
    // Forwards the eight arguments to the constructor in the same order, so a change to the
    // constructor means updating this signature, create and get together.
    return new HelpInterviewSubViewModel(savedStateHandle, analyticsInterface, spInfoManager, spInfoRepository, resourceProvider, envUtilsProvider, buildInfoProvider, dispatcherProvider);
  }
}
