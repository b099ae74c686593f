/*
 * Builds ChooseEmailMigrationViewModel from five dependency providers. create stores the
 * providers, and each get call pulls a current value from every provider and passes them to
 * newInstance, which calls the ViewModel constructor in a fixed order. Whether repeated get calls
 * share dependency instances depends only on how each provider scopes its values.
 */
package com.norrino.pros.migration.chooseemail;

import androidx.lifecycle.SavedStateHandle;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.migration.MigrationRepository;
import com.norrino.pros.network.AlRepository;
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
public final class ChooseEmailMigrationViewModel_Factory implements Factory<ChooseEmailMigrationViewModel> {
  /**
   * One provider per constructor argument, kept in the same order as the constructor's parameters.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private final Provider<MigrationRepository> migrationRepositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<AlRepository> alRepositoryProvider;

  /**
   * Private, so instances come only from create.
   */
  private ChooseEmailMigrationViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<MigrationRepository> migrationRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<AlRepository> alRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.migrationRepositoryProvider = migrationRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.alRepositoryProvider = alRepositoryProvider;
  }

  @Override
  public ChooseEmailMigrationViewModel get() {
    // Every provider is queried on each call, in this order, so a ViewModel is never built from
    // values cached by this factory.
    return newInstance(savedStateHandleProvider.get(), analyticsInterfaceProvider.get(), migrationRepositoryProvider.get(), dispatcherProvider.get(), alRepositoryProvider.get());
  }

  public static ChooseEmailMigrationViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<MigrationRepository> migrationRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<AlRepository> alRepositoryProvider) {
    // Performs no null checks; the providers are stored exactly as passed.
    return new ChooseEmailMigrationViewModel_Factory(savedStateHandleProvider, analyticsInterfaceProvider, migrationRepositoryProvider, dispatcherProvider, alRepositoryProvider);
  }

  /**
   * Builds the ViewModel directly from values, skipping the providers; despite its name,
   * alRepositoryProvider here is an AlRepository value, passed as the fifth constructor argument.
   */
  public static ChooseEmailMigrationViewModel newInstance(SavedStateHandle savedStateHandle,
      AnalyticsInterface analyticsInterface, MigrationRepository migrationRepository,
      DispatcherProvider dispatcherProvider, AlRepository alRepositoryProvider) {
    return new ChooseEmailMigrationViewModel(savedStateHandle, analyticsInterface, migrationRepository, dispatcherProvider, alRepositoryProvider);
  }
}
