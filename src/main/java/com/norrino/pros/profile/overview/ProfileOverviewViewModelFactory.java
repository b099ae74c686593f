/*
 * Builds ProfileOverviewViewModel instances for Dagger from six injected providers. The private
 * constructor only stores the providers, so static create is the way to obtain a factory. Each
 * call to get pulls one value from every provider and hands them to newInstance, which calls the
 * view model constructor. newInstance can also be called directly with ready-made dependencies,
 * bypassing the providers.
 */
package com.norrino.pros.profile.overview;

import androidx.lifecycle.SavedStateHandle;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.profile.manager.ProfileManager;
import com.norrino.pros.utilities.di.ResourceProvider;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;
import com.norrino.sharedcomponents.split.SplitRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
  * Factory for creating instances of ProfileOverviewViewModel with SavedStateHandle injection.
  */
@Instrumented
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ProfileOverviewViewModelFactory implements Factory<ProfileOverviewViewModel> {
  /**
   * Supplies the SavedStateHandle that the view model receives as its first constructor argument.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ProfileManager> managerProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<SplitRepository> splitRepositoryProvider;

  /**
   * Stores the providers without checking them, so a null provider only fails, with a
   * NullPointerException, when get is first called.
   */
  private ProfileOverviewViewModelFactory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProfileManager> managerProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<SplitRepository> splitRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.managerProvider = managerProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.resourceProvider = resourceProvider;
    this.splitRepositoryProvider = splitRepositoryProvider;
  }

  @Override
  public ProfileOverviewViewModel get() {
    // Every get calls each provider once, in constructor-parameter order, and returns a new view
    // model each time. Whether the six dependencies are fresh or shared objects depends on each
    // provider, not on this factory.
    return newInstance(savedStateHandleProvider.get(), managerProvider.get(), analyticsInterfaceProvider.get(), dispatcherProvider.get(), resourceProvider.get(), splitRepositoryProvider.get());
  }

  public static ProfileOverviewViewModelFactory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProfileManager> managerProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<SplitRepository> splitRepositoryProvider) {
    return new ProfileOverviewViewModelFactory(savedStateHandleProvider, managerProvider, analyticsInterfaceProvider, dispatcherProvider, resourceProvider, splitRepositoryProvider);
  }

  /**
   * Takes already-resolved dependencies in the same order as the view model constructor and simply
   * forwards them.
   */
  public static ProfileOverviewViewModel newInstance(SavedStateHandle savedStateHandle,
      ProfileManager manager, AnalyticsInterface analyticsInterface,
      DispatcherProvider dispatcher, ResourceProvider resourceProvider,
      SplitRepository splitRepository) {
    return new ProfileOverviewViewModel(savedStateHandle, manager, analyticsInterface, dispatcher, resourceProvider, splitRepository);
  }
}
