/*
 * Builds FragmentContainerViewModel instances from four providers: a saved state handle,
 * SpInfoManager, SpInfoRepository and the analytics interface. newFactory stores the providers.
 * get resolves each provider on every call and hands the values to newInstance, which calls the
 * view model's constructor in that same order.
 */
package com.norrino.pros.messaging.inbox.view;

import androidx.lifecycle.SavedStateHandle;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.spinfomanager.SpInfoManager;
import com.norrino.pros.spinfomanager.SpInfoRepository;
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
public final class FragmentContainerViewModelFactory implements Factory<FragmentContainerViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SpInfoManager> spInfoManagerProvider;

  private final Provider<SpInfoRepository> spInfoRepositoryProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private FragmentContainerViewModelFactory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SpInfoManager> spInfoManagerProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.spInfoManagerProvider = spInfoManagerProvider;
    this.spInfoRepositoryProvider = spInfoRepositoryProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
  }

  @Override
  public FragmentContainerViewModel get() {
    // A new view model is built on every call. The providers are read in field order, so any side
    // effects of their get calls happen in that order too.
    return newInstance(savedStateHandleProvider.get(), spInfoManagerProvider.get(), spInfoRepositoryProvider.get(), analyticsInterfaceProvider.get());
  }

  public static FragmentContainerViewModelFactory newFactory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SpInfoManager> spInfoManagerProvider,
      Provider<SpInfoRepository> spInfoRepositoryProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider) {
    // This is the only way to obtain a factory, since the constructor is private. No provider is
    // resolved here.
    return new FragmentContainerViewModelFactory(savedStateHandleProvider, spInfoManagerProvider, spInfoRepositoryProvider, analyticsInterfaceProvider);
  }

  public static FragmentContainerViewModel newInstance(SavedStateHandle savedStateHandle,
      SpInfoManager spInfoManager, SpInfoRepository spInfoRepository,
      AnalyticsInterface analyticsInterface) {
    // The parameter order must stay in step with both get and the view model's constructor.
    return new FragmentContainerViewModel(savedStateHandle, spInfoManager, spInfoRepository, analyticsInterface);
  }
}
