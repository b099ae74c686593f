/*
 * Builds a ProfileCredentialsTypeSelectViewModel for Dagger from three dependencies. create wraps
 * the providers in a factory, and each get call asks every provider for a value and passes the
 * results to newInstance, which runs the view model constructor. The providers are the factory's
 * only state, and the argument order (profile manager, saved state handle, dispatcher) must match
 * the constructor in get and newInstance.
 */
package com.norrino.pros.profile.credentials.common;

import androidx.lifecycle.SavedStateHandle;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.profile.manager.ProfileManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileCredentialsTypeSelectViewModelFactory implements Factory<ProfileCredentialsTypeSelectViewModel> {
  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Private, so create is the only way to obtain a factory; the three providers are stored as
   * given, with no null check.
   */
  private ProfileCredentialsTypeSelectViewModelFactory(
      Provider<ProfileManager> profileManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.profileManagerProvider = profileManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ProfileCredentialsTypeSelectViewModel get() {
    // Providers are read in constructor order on every call and nothing is cached, so two get
    // calls yield two separate view models.
    return newInstance(profileManagerProvider.get(), savedStateHandleProvider.get(), dispatcherProvider.get());
  }

  public static ProfileCredentialsTypeSelectViewModelFactory create(
      Provider<ProfileManager> profileManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new ProfileCredentialsTypeSelectViewModelFactory(profileManagerProvider, savedStateHandleProvider, dispatcherProvider);
  }

  /**
   * Builds the view model from already resolved dependencies with no Provider involved; get
   * delegates here so construction lives in one place.
   */
  public static ProfileCredentialsTypeSelectViewModel newInstance(ProfileManager profileManager,
      SavedStateHandle savedStateHandle, DispatcherProvider dispatcherProvider) {
    return new ProfileCredentialsTypeSelectViewModel(profileManager, savedStateHandle, dispatcherProvider);
  }
}
