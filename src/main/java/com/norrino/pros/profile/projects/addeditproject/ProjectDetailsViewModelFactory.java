/*
 * Builds ProjectDetailsViewModel instances for Dagger from four providers. create stores the
 * providers. Each get call pulls one value from every provider in a fixed order and passes them to
 * newInstance, which calls the constructor directly. Whether a provider returns a shared or a new
 * object depends on that provider, not on this factory.
 */
package com.norrino.pros.profile.projects.addeditproject;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.profile.projects.ProfileProjectPhotosRepository;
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
public final class ProjectDetailsViewModelFactory implements Factory<ProjectDetailsViewModel> {
    private final Provider<AnalyticsInterface> analyticsInterfaceProvider;
    private final Provider<DispatcherProvider> dispatcherProvider;
    private final Provider<ProfileProjectPhotosRepository> projectPhotosRepositoryProvider;
    private final Provider<ResourceProvider> resourceProvider;

    /**
     * Private, so instances come only from create; the providers are stored without being called,
     * so no dependency is resolved before get.
     */
    private ProjectDetailsViewModelFactory(Provider<ResourceProvider> resourceProvider, Provider<ProfileProjectPhotosRepository> projectPhotosRepositoryProvider, Provider<AnalyticsInterface> analyticsInterfaceProvider, Provider<DispatcherProvider> dispatcherProvider) {
        this.resourceProvider = resourceProvider;
        this.projectPhotosRepositoryProvider = projectPhotosRepositoryProvider;
        this.analyticsInterfaceProvider = analyticsInterfaceProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public ProjectDetailsViewModel get() {
        // Argument order must match newInstance and the ViewModel constructor: resources, photos
        // repository, analytics, dispatchers. Each call builds a new ViewModel.
        return newInstance(this.resourceProvider.get(), this.projectPhotosRepositoryProvider.get(), this.analyticsInterfaceProvider.get(), this.dispatcherProvider.get());
    }

    public static ProjectDetailsViewModelFactory create(Provider<ResourceProvider> resourceProvider, Provider<ProfileProjectPhotosRepository> projectPhotosRepositoryProvider, Provider<AnalyticsInterface> analyticsInterfaceProvider, Provider<DispatcherProvider> dispatcherProvider) {
        return new ProjectDetailsViewModelFactory(resourceProvider, projectPhotosRepositoryProvider, analyticsInterfaceProvider, dispatcherProvider);
    }

    /**
     * Lets a caller that already holds the four dependencies build the ViewModel without going
     * through providers.
     */
    public static ProjectDetailsViewModel newInstance(ResourceProvider resourceProvider, ProfileProjectPhotosRepository projectPhotosRepository, AnalyticsInterface analyticsInterface, DispatcherProvider dispatcherProvider) {
        return new ProjectDetailsViewModel(resourceProvider, projectPhotosRepository, analyticsInterface, dispatcherProvider);
    }
}
