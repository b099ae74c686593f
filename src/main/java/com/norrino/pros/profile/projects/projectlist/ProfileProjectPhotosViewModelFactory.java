/*
 * Creates ProfileProjectPhotosViewModel from five providers of its dependencies. create stores the
 * providers, and each get() asks every provider for a value and passes them to newInstance, which
 * calls the constructor. Nothing is cached, so every get() returns a new view model built from
 * fresh provider results. newInstance can also be called directly with ready-made dependencies,
 * skipping the providers.
 */
package com.norrino.pros.profile.projects.projectlist;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.profile.projects.PhotoProjectUseCase;
import com.norrino.pros.profile.projects.ProfileProjectPhotosRepository;
import com.norrino.pros.utilities.di.ResourceProvider;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;

import dagger.internal.e;
import dagger.internal.h;
import dagger.internal.s;
import dagger.internal.v;

@Instrumented
@e
@v
@dagger.internal.w
public final class ProfileProjectPhotosViewModelFactory implements h<ProfileProjectPhotosViewModel> {
  /**
   * Providers are stored rather than values, so each dependency is resolved at every get() and not
   * when the factory is built.
   */
  private final s<ProfileProjectPhotosRepository> projectPhotosRepositoryProvider;

  private final s<AnalyticsInterface> analyticsInterfaceProvider;

  private final s<ResourceProvider> resourceProvider;

  private final s<DispatcherProvider> dispatcherProvider;

  private final s<PhotoProjectUseCase> photoProjectUseCaseProvider;

  /**
   * Private so instances come only from create; each argument is stored as given.
   */
  private ProfileProjectPhotosViewModelFactory(
      s<ProfileProjectPhotosRepository> projectPhotosRepositoryProvider,
      s<AnalyticsInterface> analyticsInterfaceProvider,
      s<ResourceProvider> resourceProvider,
      s<DispatcherProvider> dispatcherProvider,
      s<PhotoProjectUseCase> photoProjectUseCaseProvider) {
    this.projectPhotosRepositoryProvider = projectPhotosRepositoryProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.resourceProvider = resourceProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.photoProjectUseCaseProvider = photoProjectUseCaseProvider;
  }

  @Override
  public ProfileProjectPhotosViewModel get() {
    // Providers are queried in constructor argument order: repository, analytics, resources,
    // dispatchers, use case. The order must stay aligned with newInstance's parameters.
    return newInstance(projectPhotosRepositoryProvider.get(), analyticsInterfaceProvider.get(), resourceProvider.get(), dispatcherProvider.get(), photoProjectUseCaseProvider.get());
  }

  public static ProfileProjectPhotosViewModelFactory create(
      s<ProfileProjectPhotosRepository> projectPhotosRepositoryProvider,
      s<AnalyticsInterface> analyticsInterfaceProvider,
      s<ResourceProvider> resourceProvider,
      s<DispatcherProvider> dispatcherProvider,
      s<PhotoProjectUseCase> photoProjectUseCaseProvider) {
    return new ProfileProjectPhotosViewModelFactory(projectPhotosRepositoryProvider, analyticsInterfaceProvider, resourceProvider, dispatcherProvider, photoProjectUseCaseProvider);
  }

  public static ProfileProjectPhotosViewModel newInstance(
      ProfileProjectPhotosRepository projectPhotosRepository,
      AnalyticsInterface analyticsInterface, ResourceProvider resourceProvider,
      DispatcherProvider dispatcherProvider, PhotoProjectUseCase photoProjectUseCase) {
    // The only place the constructor is called; changing the constructor's signature means
    // changing this method, get() and create together.
    return new ProfileProjectPhotosViewModel(projectPhotosRepository, analyticsInterface, resourceProvider, dispatcherProvider, photoProjectUseCase);
  }
}
