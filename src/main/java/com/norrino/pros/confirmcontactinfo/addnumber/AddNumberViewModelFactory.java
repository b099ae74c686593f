/*
 * Builds ConfirmContactInfoAddNumberViewModel from five dependencies held as providers. create
 * stores the providers. get() resolves each one once, in field order, and passes the results to
 * newInstance, which calls the view model constructor with the same argument order. With no scope
 * value, each get() yields a new view model, so state kept between builds has to live in the
 * SavedStateHandle or in the providers' objects.
 */
package com.norrino.pros.confirmcontactinfo.addnumber;

import androidx.lifecycle.SavedStateHandle;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.connectivity.Connectivity;
import com.norrino.pros.spinfomanager.SpInfoManager;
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
public final class AddNumberViewModelFactory implements Factory<ConfirmContactInfoAddNumberViewModel> {
  private final Provider<SpInfoManager> spInfoManagerProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * The SavedStateHandle comes from the view model component, so each view model gets the handle
   * tied to its own owner rather than a shared one.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Connectivity> connectivityProvider;

  private AddNumberViewModelFactory(Provider<SpInfoManager> spInfoManagerProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Connectivity> connectivityProvider) {
    this.spInfoManagerProvider = spInfoManagerProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.connectivityProvider = connectivityProvider;
  }

  @Override
  public ConfirmContactInfoAddNumberViewModel get() {
    // The providers are resolved in the order spinfo, analytics, dispatcher, saved state,
    // connectivity. An exception from any of them stops construction before the constructor runs.
    return newInstance(spInfoManagerProvider.get(), analyticsInterfaceProvider.get(), dispatcherProvider.get(), savedStateHandleProvider.get(), connectivityProvider.get());
  }

  public static AddNumberViewModelFactory create(Provider<SpInfoManager> spInfoManagerProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Connectivity> connectivityProvider) {
    return new AddNumberViewModelFactory(spInfoManagerProvider, analyticsInterfaceProvider, dispatcherProvider, savedStateHandleProvider, connectivityProvider);
  }

  /**
   * The parameter order must match the ConfirmContactInfoAddNumberViewModel constructor. Every
   * parameter has a distinct type, so a wrong order would fail at compile time rather than at
   * runtime.
   */
  public static ConfirmContactInfoAddNumberViewModel newInstance(
      SpInfoManager spInfoManager, AnalyticsInterface analyticsInterface,
      DispatcherProvider dispatcherProvider, SavedStateHandle savedStateHandle,
      Connectivity connectivity) {
    return new ConfirmContactInfoAddNumberViewModel(spInfoManager, analyticsInterface, dispatcherProvider, savedStateHandle, connectivity);
  }
}
