/*
 * Dagger factory that builds NoAccessViewModel from a SavedStateHandle and an AnalyticsInterface.
 * create() stores both providers. get() resolves them when it is called and passes them to
 * newInstance, which calls the constructor directly.
 */
package com.norrino.pros.settings.team.noaccess;

import androidx.lifecycle.SavedStateHandle;

import com.newrelic.agent.android.instrumentation.Instrumented;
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
public final class NoAccessViewModelFactory implements Factory<NoAccessViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private NoAccessViewModelFactory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
  }

  @Override
  public NoAccessViewModel get() {
    // Nothing is cached here, so each call does two fresh lookups and returns a new view model.
    // The argument order must match NoAccessViewModel's constructor.
    return newInstance(savedStateHandleProvider.get(), analyticsInterfaceProvider.get());
  }

  public static NoAccessViewModelFactory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider) {
    return new NoAccessViewModelFactory(savedStateHandleProvider, analyticsInterfaceProvider);
  }

  public static NoAccessViewModel newInstance(SavedStateHandle savedStateHandle,
      AnalyticsInterface analyticsInterface) {
    return new NoAccessViewModel(savedStateHandle, analyticsInterface);
  }
}
