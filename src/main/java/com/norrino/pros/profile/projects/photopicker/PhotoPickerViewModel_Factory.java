/*
 * Builds PhotoPickerViewModel instances from five providers: resources, the project photos
 * repository, images, analytics and the dispatcher provider. create stores the providers. Each get
 * call pulls one value from every provider and passes them to newInstance, which invokes the
 * constructor in that fixed order.
 */
package com.norrino.pros.profile.projects.photopicker;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.profile.projects.ProfileProjectPhotosRepository;
import com.norrino.pros.utilities.ImageProvider;
import com.norrino.pros.utilities.di.ResourceProvider;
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
public final class PhotoPickerViewModel_Factory implements Factory<PhotoPickerViewModel> {
  /**
   * Providers are stored instead of values, so each get call resolves its dependencies at that
   * moment.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ProfileProjectPhotosRepository> projectPhotosRepositoryProvider;

  private final Provider<ImageProvider> imageProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private PhotoPickerViewModel_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<ProfileProjectPhotosRepository> projectPhotosRepositoryProvider,
      Provider<ImageProvider> imageProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.resourceProvider = resourceProvider;
    this.projectPhotosRepositoryProvider = projectPhotosRepositoryProvider;
    this.imageProvider = imageProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PhotoPickerViewModel get() {
    // Creates a new view model on every call; whether the five dependencies are shared between
    // calls depends on how each provider is scoped.
    return newInstance(resourceProvider.get(), projectPhotosRepositoryProvider.get(), imageProvider.get(), analyticsInterfaceProvider.get(), dispatcherProvider.get());
  }

  public static PhotoPickerViewModel_Factory create(Provider<ResourceProvider> resourceProvider,
      Provider<ProfileProjectPhotosRepository> projectPhotosRepositoryProvider,
      Provider<ImageProvider> imageProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    // The constructor is private, so this is the only way to get a factory.
    return new PhotoPickerViewModel_Factory(resourceProvider, projectPhotosRepositoryProvider, imageProvider, analyticsInterfaceProvider, dispatcherProvider);
  }

  public static PhotoPickerViewModel newInstance(ResourceProvider resourceProvider,
      ProfileProjectPhotosRepository projectPhotosRepository, ImageProvider imageProvider,
      AnalyticsInterface analyticsInterface, DispatcherProvider dispatcherProvider) {
    // Argument order must match the view model constructor exactly, since two adjacent parameters
    // are providers of different kinds; the static form lets callers that already hold the values
    // bypass the providers.
    return new PhotoPickerViewModel(resourceProvider, projectPhotosRepository, imageProvider, analyticsInterface, dispatcherProvider);
  }
}
