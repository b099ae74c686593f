/*
 * Registers ServicesOfferedViewModel with Hilt's view model lookup through two nested modules that
 * share one lazy class key. The activity-retained key-set module marks the class as available. The
 * view-model-component binding module maps the key to the view model instance.
 */
package com.norrino.pros.tasksandgeos.view.servicesoffered;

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
		topLevelClass = ServicesOfferedViewModel.class
)
public final class ServicesOfferedViewModelModule {
	private ServicesOfferedViewModelModule() {
	}

	@Module
	@Instrumented
	@InstallIn(ActivityRetainedComponent.class)
	public static final class ServicesOfferedKeySetModule {
		private ServicesOfferedKeySetModule() {
		}

		@Provides
		@IntoMap
		@LazyClassKey(ServicesOfferedViewModel.class)
		@HiltViewModelMap.KeySet
		public static boolean providesViewModelEntry() {
			// Constant true; the key records the class, and ServicesOfferedKeySetProvider returns
			// this same value.
			return true;
		}
	}

	@Module
	@Instrumented
	@InstallIn(ViewModelComponent.class)
	public abstract static class ServicesOfferedBindingModule {
		private ServicesOfferedBindingModule() {
		}

		/**
		 * Binds the concrete view model as the map's ViewModel value with no wrapper; Dagger
		 * builds it from its constructor bindings.
		 */
		@Binds
		@IntoMap
		@LazyClassKey(ServicesOfferedViewModel.class)
		@HiltViewModelMap
		public abstract ViewModel bindViewModel(ServicesOfferedViewModel vm);
	}
}
