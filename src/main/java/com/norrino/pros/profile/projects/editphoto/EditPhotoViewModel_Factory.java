/*
 * Builds EditPhotoViewModel instances from four providers: the saved-state handle, analytics, the
 * project photos repository and the dispatcher provider. create stores the providers. Each get
 * call pulls one value from every provider and hands them to newInstance, which calls the
 * constructor in that fixed order.
 */
package com.norrino.pros.profile.projects.editphoto;

import androidx.lifecycle.SavedStateHandle;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.profile.projects.ProfileProjectPhotosRepository;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EditPhotoViewModel_Factory implements Factory<EditPhotoViewModel> {
  /**
   * Providers are held rather than values, so each get call resolves its dependencies at that
   * moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private final Provider<ProfileProjectPhotosRepository> repositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private EditPhotoViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<ProfileProjectPhotosRepository> repositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public EditPhotoViewModel get() {
    // Produces a new view model on every call; whether its dependencies are shared depends on how
    // each provider is scoped.
    return newInstance(savedStateHandleProvider.get(), analyticsInterfaceProvider.get(), repositoryProvider.get(), dispatcherProvider.get());
  }

  public static EditPhotoViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<ProfileProjectPhotosRepository> repositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    // The constructor is private, so this is the only way to obtain a factory.
    return new EditPhotoViewModel_Factory(savedStateHandleProvider, analyticsInterfaceProvider, repositoryProvider, dispatcherProvider);
  }

  public static EditPhotoViewModel newInstance(SavedStateHandle savedStateHandle,
      AnalyticsInterface analyticsInterface, ProfileProjectPhotosRepository repository,
      DispatcherProvider dispatcherProvider) {
    // Argument order must match the view model constructor; the static form lets callers that
    // already hold the values skip the providers.
    return new EditPhotoViewModel(savedStateHandle, analyticsInterface, repository, dispatcherProvider);
  }
}
