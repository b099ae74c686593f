/*
 * Builds PromptMigrationViewModel instances from four providers: saved state, resources, analytics
 * and repository. create stores the providers; each get call asks every provider for a value and
 * passes the four results to newInstance, which calls the constructor in the same order.
 */
package com.norrino.pros.migration.viewmodels;

import androidx.lifecycle.SavedStateHandle;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.network.AlRepository;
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
public final class PromptMigrationViewModel_Factory implements Factory<PromptMigrationViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private final Provider<AlRepository> alRepositoryProvider;

  /**
   * Private, so instances come only from create.
   */
  private PromptMigrationViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<AlRepository> alRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.resourceProvider = resourceProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.alRepositoryProvider = alRepositoryProvider;
  }

  @Override
  public PromptMigrationViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in the order saved state,
    // resources, analytics, then repository; a failure in an earlier provider stops the later ones
    // from being called.
    return newInstance(savedStateHandleProvider.get(), resourceProvider.get(), analyticsInterfaceProvider.get(), alRepositoryProvider.get());
  }

  public static PromptMigrationViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<ResourceProvider> resourceProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<AlRepository> alRepositoryProvider) {
    return new PromptMigrationViewModel_Factory(savedStateHandleProvider, resourceProvider, analyticsInterfaceProvider, alRepositoryProvider);
  }

  /**
   * The parameter order matches the constructor; the last parameter is named alRepositoryProvider
   * but holds an AlRepository instance, not a provider.
   */
  public static PromptMigrationViewModel newInstance(SavedStateHandle savedStateHandle,
      ResourceProvider resourceProvider, AnalyticsInterface analyticsInterface,
      AlRepository alRepositoryProvider) {
    return new PromptMigrationViewModel(savedStateHandle, resourceProvider, analyticsInterface, alRepositoryProvider);
  }
}
