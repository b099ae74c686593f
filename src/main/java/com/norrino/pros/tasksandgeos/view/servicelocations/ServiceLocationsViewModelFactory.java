/*
 * Builds ServiceLocationsViewModel objects from eight dependency providers. create only stores the
 * providers. Each get then reads one value from every provider, in constructor order, and passes
 * them to newInstance, which calls the view model constructor directly. The factory caches
 * nothing, so each get returns a new view model. Whether the dependencies are shared depends on
 * the providers passed in. A change to the view model constructor means changing the constructor,
 * create and newInstance parameter lists together.
 */
package com.norrino.pros.tasksandgeos.view.servicelocations;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.spinfomanager.SpInfoManager;
import com.norrino.pros.tasksandgeos.manager.TasksAndGeosManager;
import com.norrino.pros.userpermissions.UserPermissionManager;
import com.norrino.pros.utilities.StaticMapProvider;
import com.norrino.pros.utilities.di.ResourceProvider;
import com.norrino.pros.utilities.geolocator.GeoLocatorHelper;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@Instrumented
public final class ServiceLocationsViewModelFactory implements Factory<ServiceLocationsViewModel> {
	/**
	 * Providers are held instead of values, so dependencies are resolved at each get rather than
	 * when the factory is built.
	 */
	private final Provider<UserPermissionManager> userPermissionManagerProvider;

	/**
	 * Typed as StaticMapProvider; its value becomes the second view model constructor argument.
	 */
	private final Provider<StaticMapProvider> mapboxHelperProvider;

	private final Provider<GeoLocatorHelper> geoLocatorHelperProvider;

	private final Provider<ResourceProvider> resourceProvider;

	private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

	private final Provider<TasksAndGeosManager> tasksAndGeosManagerProvider;

	private final Provider<SpInfoManager> spInfoManagerProvider;

	private final Provider<DispatcherProvider> dispatcherProvider;

	/**
	 * Private, so create is the only way to obtain a factory.
	 */
	private ServiceLocationsViewModelFactory(
			Provider<UserPermissionManager> userPermissionManagerProvider,
			Provider<StaticMapProvider> mapboxHelperProvider,
			Provider<GeoLocatorHelper> geoLocatorHelperProvider,
			Provider<ResourceProvider> resourceProvider,
			Provider<AnalyticsInterface> analyticsInterfaceProvider,
			Provider<TasksAndGeosManager> tasksAndGeosManagerProvider,
			Provider<SpInfoManager> spInfoManagerProvider,
			Provider<DispatcherProvider> dispatcherProvider) {
		this.userPermissionManagerProvider = userPermissionManagerProvider;
		this.mapboxHelperProvider = mapboxHelperProvider;
		this.geoLocatorHelperProvider = geoLocatorHelperProvider;
		this.resourceProvider = resourceProvider;
		this.analyticsInterfaceProvider = analyticsInterfaceProvider;
		this.tasksAndGeosManagerProvider = tasksAndGeosManagerProvider;
		this.spInfoManagerProvider = spInfoManagerProvider;
		this.dispatcherProvider = dispatcherProvider;
	}

	/**
	 * Stores the providers without calling any of them; failures in a dependency surface only at
	 * get.
	 */
	public static ServiceLocationsViewModelFactory create(
			Provider<UserPermissionManager> userPermissionManagerProvider,
			Provider<StaticMapProvider> mapboxHelperProvider,
			Provider<GeoLocatorHelper> geoLocatorHelperProvider,
			Provider<ResourceProvider> resourceProvider,
			Provider<AnalyticsInterface> analyticsInterfaceProvider,
			Provider<TasksAndGeosManager> tasksAndGeosManagerProvider,
			Provider<SpInfoManager> spInfoManagerProvider,
			Provider<DispatcherProvider> dispatcherProvider) {
		return new ServiceLocationsViewModelFactory(userPermissionManagerProvider, mapboxHelperProvider, geoLocatorHelperProvider, resourceProvider, analyticsInterfaceProvider, tasksAndGeosManagerProvider, spInfoManagerProvider, dispatcherProvider);
	}

	/**
	 * Lets a caller that already holds all eight dependencies build a view model without
	 * providers; get delegates here.
	 */
	public static ServiceLocationsViewModel newInstance(
			UserPermissionManager userPermissionManager, StaticMapProvider mapboxHelper, GeoLocatorHelper geoLocatorHelper,
			ResourceProvider resourceProvider, AnalyticsInterface analyticsInterface, TasksAndGeosManager tasksAndGeosManager, SpInfoManager spInfoManager,
			DispatcherProvider dispatcherProvider) {
		return new ServiceLocationsViewModel(userPermissionManager, mapboxHelper, geoLocatorHelper, resourceProvider, analyticsInterface, tasksAndGeosManager, spInfoManager, dispatcherProvider);
	}

	@Override
	public ServiceLocationsViewModel get() {
		// Providers are read left to right in a single pass; if any of them throws, no view model
		// is built and the exception propagates.
		return newInstance(userPermissionManagerProvider.get(), mapboxHelperProvider.get(), geoLocatorHelperProvider.get(), resourceProvider.get(), analyticsInterfaceProvider.get(), tasksAndGeosManagerProvider.get(), spInfoManagerProvider.get(), dispatcherProvider.get());
	}
}
