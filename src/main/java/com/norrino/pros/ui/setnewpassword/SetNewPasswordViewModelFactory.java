/*
 * Builds SetNewPasswordMigrationViewModel objects from four stored provider fields. create wraps
 * the providers in a factory. Each get call then asks every provider for its value, in the order
 * analytics, migration repository, dispatcher and saved-state handle. It passes those values to
 * newInstance, which calls the view model constructor with them in the same order.
 */
package com.norrino.pros.ui.setnewpassword;

import androidx.lifecycle.y0;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.migration.MigrationRepository;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;

import dagger.internal.e;
import dagger.internal.h;
import dagger.internal.s;
import dagger.internal.v;
import dagger.internal.w;

/** Dagger factory for {@link SetNewPasswordMigrationViewModel}. */
@Instrumented
@e
@v
@w
public final class SetNewPasswordViewModelFactory implements h<SetNewPasswordMigrationViewModel> {
  private final s<AnalyticsInterface> analyticsInterfaceProvider;

  private final s<MigrationRepository> migrationRepositoryProvider;

  private final s<DispatcherProvider> dispatcherProvider;

  private final s<y0> savedStateHandleProvider;

  /**
   * Private, so instances come only through create. The providers are stored exactly as given,
   * with no null check.
   */
  private SetNewPasswordViewModelFactory(
      s<AnalyticsInterface> analyticsInterfaceProvider,
      s<MigrationRepository> migrationRepositoryProvider,
      s<DispatcherProvider> dispatcherProvider,
      s<y0> savedStateHandleProvider) {
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.migrationRepositoryProvider = migrationRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public SetNewPasswordMigrationViewModel get() {
    // All four provider calls happen on every get, and each call constructs a new view model; this
    // class caches none.
    return newInstance(analyticsInterfaceProvider.get(), migrationRepositoryProvider.get(), dispatcherProvider.get(), savedStateHandleProvider.get());
  }

  public static SetNewPasswordViewModelFactory create(
      s<AnalyticsInterface> analyticsInterfaceProvider,
      s<MigrationRepository> migrationRepositoryProvider,
      s<DispatcherProvider> dispatcherProvider,
      s<y0> savedStateHandleProvider) {

        return new SetNewPasswordViewModelFactory(analyticsInterfaceProvider, migrationRepositoryProvider, dispatcherProvider, savedStateHandleProvider);
  }

  /**
   * Lets callers that already hold the four dependencies skip the providers. Arguments are passed
   * to the constructor by position, so their order must match it.
   */
  public static SetNewPasswordMigrationViewModel newInstance(AnalyticsInterface analyticsInterface, MigrationRepository migrationRepository, DispatcherProvider dispatcherProvider, y0 savedStateHandle) {
        return new SetNewPasswordMigrationViewModel( analyticsInterface,migrationRepository, dispatcherProvider, savedStateHandle);
  }
}
