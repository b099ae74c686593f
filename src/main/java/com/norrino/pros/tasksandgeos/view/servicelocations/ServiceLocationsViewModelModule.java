/*
 * Registers ServiceLocationsViewModel with Hilt's view model lookup through two nested modules
 * that use the same lazy class key. The key-set module, installed in the activity-retained
 * component, marks the class as available. The binding module, installed in the view model
 * component, maps that key to the view model instance.
 */
package com.norrino.pros.tasksandgeos.view.servicelocations;

import androidx.lifecycle.ViewModel;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Instrumented
@OriginatingElement(
		topLevelClass = ServiceLocationsViewModel.class
)
public final class ServiceLocationsViewModelModule {
	private ServiceLocationsViewModelModule() {
	}

	@Module
	@Instrumented
	@InstallIn(ActivityRetainedComponent.class)
	public static final class ServiceLocationsKeySetModule {
		private ServiceLocationsKeySetModule() {
		}

		@Provides
		@IntoMap
		@LazyClassKey(ServiceLocationsViewModel.class)
		@HiltViewModelMap.KeySet
		public static boolean providesViewModelEntry() {
			// Constant true; the map key records the class, and ServiceLocationsKeySetProvider
			// returns this same value.
			return true;
		}
	}

	@Module
	@Instrumented
	@InstallIn(ViewModelComponent.class)
	public abstract static class ServiceLocationsBindingModule {
		private ServiceLocationsBindingModule() {
		}

		/**
		 * Binds the concrete view model as the map's ViewModel value without wrapping it; Dagger
		 * builds it from its own constructor bindings.
		 */
		@Binds
		@IntoMap
		@LazyClassKey(ServiceLocationsViewModel.class)
		@HiltViewModelMap
		public abstract ViewModel bindViewModel(ServiceLocationsViewModel vm);
	}
}
