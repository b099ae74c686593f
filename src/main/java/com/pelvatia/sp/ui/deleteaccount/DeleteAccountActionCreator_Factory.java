/*
 * Builds DeleteAccountActionCreator for Dagger from four providers: the profile edit repository,
 * Android Resources, a Kotlin CoroutineScope and analytics. get resolves each provider once per
 * call and forwards the values to newInstance, which runs the constructor. create and the factory
 * constructor only store the providers. The scope comes from its binding, and this factory neither
 * creates nor cancels it.
 */
package com.pelvatia.sp.ui.deleteaccount;

import android.content.res.Resources;

import com.pelvatia.mobile.core.analytics.ALAnalytics;
import com.pelvatia.sp.feature.profileediting.domain.ProfileEditRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Silences unchecked and raw-type warnings for this class; it has no effect at run time.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeleteAccountActionCreator_Factory implements Factory<DeleteAccountActionCreator> {
  private final Provider<ProfileEditRepository> profileEditRepositoryProvider;

  private final Provider<Resources> resourcesProvider;

  // The CoroutineScope is taken from the graph like the other dependencies, so the creator gets
  // whatever scope instance that binding hands out.
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<ALAnalytics> analyticsProvider;

  public DeleteAccountActionCreator_Factory(
      Provider<ProfileEditRepository> profileEditRepositoryProvider,
      Provider<Resources> resourcesProvider, Provider<CoroutineScope> coroutineScopeProvider,
      Provider<ALAnalytics> analyticsProvider) {
    this.profileEditRepositoryProvider = profileEditRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public DeleteAccountActionCreator get() {
    // Arguments are evaluated left to right, so the repository provider is asked first and
    // analytics last. A provider that throws stops the call before the constructor runs.
    return newInstance(profileEditRepositoryProvider.get(), resourcesProvider.get(), coroutineScopeProvider.get(), analyticsProvider.get());
  }

  public static DeleteAccountActionCreator_Factory create(
      Provider<ProfileEditRepository> profileEditRepositoryProvider,
      Provider<Resources> resourcesProvider, Provider<CoroutineScope> coroutineScopeProvider,
      Provider<ALAnalytics> analyticsProvider) {
    return new DeleteAccountActionCreator_Factory(profileEditRepositoryProvider, resourcesProvider, coroutineScopeProvider, analyticsProvider);
  }

  // Builds a creator straight from ready values and skips the providers.
  public static DeleteAccountActionCreator newInstance(
      ProfileEditRepository profileEditRepository, Resources resources,
      CoroutineScope coroutineScope, ALAnalytics analytics) {
    return new DeleteAccountActionCreator(profileEditRepository, resources, coroutineScope, analytics);
  }
}
