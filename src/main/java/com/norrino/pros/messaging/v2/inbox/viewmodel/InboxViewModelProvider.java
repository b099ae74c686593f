/*
 * Builds InboxViewModel instances from three providers: a dispatcher provider, a preferences
 * DataStore for automated messages, and an analytics interface. get() pulls one fresh value from
 * each provider at call time and passes them through newInstance, so nothing is cached here. The
 * static newInstance also serves callers that already hold the three dependencies.
 */
package com.norrino.pros.messaging.v2.inbox.viewmodel;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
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
public final class InboxViewModelProvider implements Factory<InboxViewModel> {
  /**
   * Providers are stored rather than resolved, so no dependency is fetched until get() runs.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<DataStore<Preferences>> automatedMessageDataStoreProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  /**
   * Private; instances come only from create(), which forwards the three providers unchanged.
   */
  private InboxViewModelProvider(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<DataStore<Preferences>> automatedMessageDataStoreProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.automatedMessageDataStoreProvider = automatedMessageDataStoreProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
  }

  public static InboxViewModelProvider create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<DataStore<Preferences>> automatedMessageDataStoreProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider) {
    return new InboxViewModelProvider(dispatcherProvider, automatedMessageDataStoreProvider, analyticsInterfaceProvider);
  }

  public static InboxViewModel newInstance(DispatcherProvider dispatcherProvider,
      DataStore<Preferences> automatedMessageDataStore, AnalyticsInterface analyticsInterface) {
    return new InboxViewModel(dispatcherProvider, automatedMessageDataStore, analyticsInterface);
  }

  @Override
  public InboxViewModel get() {
    // Argument order must match the InboxViewModel constructor: dispatcher, automated-message
    // DataStore, then analytics. Two calls give two distinct view models.
    return newInstance(dispatcherProvider.get(), automatedMessageDataStoreProvider.get(), analyticsInterfaceProvider.get());
  }
}
