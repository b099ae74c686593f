/*
 * Builds CheckInboxForLinkMigrationViewModel from a SavedStateHandle, a ResourceProvider and an
 * AnalyticsInterface. The graph wraps the three providers with create. Each get resolves them and
 * passes the values to newInstance, which calls the view model constructor.
 */
package com.norrino.pros.migration.checkinbox;

import androidx.lifecycle.SavedStateHandle;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.utilities.di.ResourceProvider;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope or qualifier is recorded and nothing is cached, so each get returns a new view model.
 */
@Instrumented
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckInboxForLinkMigrationViewModelFactory implements Factory<CheckInboxForLinkMigrationViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private CheckInboxForLinkMigrationViewModelFactory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.resourceProvider = resourceProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
  }

  /**
   * The saved state handle comes first, then resources, then analytics, matching the constructor;
   * changing that constructor requires matching changes here and in newInstance.
   */
  @Override
  public CheckInboxForLinkMigrationViewModel get() {
    return newInstance(savedStateHandleProvider.get(), resourceProvider.get(), analyticsInterfaceProvider.get());
  }

  public static CheckInboxForLinkMigrationViewModelFactory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider) {
    return new CheckInboxForLinkMigrationViewModelFactory(savedStateHandleProvider, resourceProvider, analyticsInterfaceProvider);
  }

  /**
   * Usable without providers when the three dependencies are already resolved.
   */
  public static CheckInboxForLinkMigrationViewModel newInstance(SavedStateHandle savedStateHandle,
      ResourceProvider resourceProvider, AnalyticsInterface analyticsInterface) {
    return new CheckInboxForLinkMigrationViewModel(savedStateHandle, resourceProvider, analyticsInterface);
  }
}
