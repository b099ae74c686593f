/*
 * Builds ProfileBusinessDetailsViewModel instances for Dagger. create() captures five providers,
 * and each get() pulls a value from every provider and passes them to newInstance, which calls the
 * view model constructor directly. newInstance also works on its own when the dependencies are
 * already at hand, with no providers involved.
 */
package com.norrino.pros.profile.businessdetails;

import androidx.lifecycle.SavedStateHandle;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.profile.manager.ProfileManager;
import com.norrino.pros.utilities.di.ResourceProvider;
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
public final class ProfileBusinessDetailsViewModelFactory implements Factory<ProfileBusinessDetailsViewModel> {
  /**
   * The factory keeps providers rather than values, so each get() asks them again; whether that
   * gives new or shared objects depends on each provider.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Private, so instances come only through create().
   */
  private ProfileBusinessDetailsViewModelFactory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.resourceProvider = resourceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ProfileBusinessDetailsViewModel get() {
    // Arguments follow newInstance's order: handle, profile manager, analytics, resources,
    // dispatcher. Nothing is cached, so each call returns a new view model.
    return newInstance(savedStateHandleProvider.get(), profileManagerProvider.get(), analyticsInterfaceProvider.get(), resourceProvider.get(), dispatcherProvider.get());
  }

  public static ProfileBusinessDetailsViewModelFactory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    // A new factory per call, unlike the key set factory's shared instance, because each one
    // carries its own providers.
    return new ProfileBusinessDetailsViewModelFactory(savedStateHandleProvider, profileManagerProvider, analyticsInterfaceProvider, resourceProvider, dispatcherProvider);
  }

  public static ProfileBusinessDetailsViewModel newInstance(SavedStateHandle savedStateHandle,
      ProfileManager profileManager, AnalyticsInterface analyticsInterface,
      ResourceProvider resourceProvider, DispatcherProvider dispatcherProvider) {
    // The parameter order mirrors the view model constructor, so changing that constructor means
    // matching edits here, in get() and in create().
    return new ProfileBusinessDetailsViewModel(savedStateHandle, profileManager, analyticsInterface, resourceProvider, dispatcherProvider);
  }
}
