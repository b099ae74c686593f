/*
 * Builds AppUpdateViewModel from a SavedStateHandle, a ResourceProvider, an AnalyticsInterface and
 * an AppUpdateRepository. create keeps the four providers, and get resolves them and calls
 * newInstance, which invokes the view model constructor. The ScopeMetadata annotation names no
 * scope and nothing here caches a result, so each get builds a fresh view model.
 */
package com.norrino.pros.appupdate;

import androidx.lifecycle.SavedStateHandle;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.utilities.di.ResourceProvider;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class AppUpdateViewModelFactory implements Factory<AppUpdateViewModel> {
  /**
   * The SavedStateHandle provider is read at get time, so each view model receives whatever handle
   * that provider supplies at the moment it is constructed.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private final Provider<AppUpdateRepository> appUpdateRepositoryProvider;

  private AppUpdateViewModelFactory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<AppUpdateRepository> appUpdateRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.resourceProvider = resourceProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.appUpdateRepositoryProvider = appUpdateRepositoryProvider;
  }

  @Override
  public AppUpdateViewModel get() {
    // Providers are resolved in constructor order, and nothing is cached between calls.
    return newInstance(savedStateHandleProvider.get(), resourceProvider.get(), analyticsInterfaceProvider.get(), appUpdateRepositoryProvider.get());
  }

  public static AppUpdateViewModelFactory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<AppUpdateRepository> appUpdateRepositoryProvider) {
    return new AppUpdateViewModelFactory(savedStateHandleProvider, resourceProvider, analyticsInterfaceProvider, appUpdateRepositoryProvider);
  }

  /**
   * Constructs the view model directly from dependencies that are already resolved.
   */
  public static AppUpdateViewModel newInstance(SavedStateHandle savedStateHandle, ResourceProvider resourceProvider,
      AnalyticsInterface analyticsInterface, AppUpdateRepository appUpdateRepository) {
    return new AppUpdateViewModel(savedStateHandle, resourceProvider, analyticsInterface, appUpdateRepository);
  }
}
