/*
 * Supplies the key-set flag for ServiceLocationsViewModel, always true because it just returns the
 * module's providesViewModelEntry. Every call to get reads it again, and nothing is stored.
 */
package com.norrino.pros.tasksandgeos.view.servicelocations;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
@Instrumented
public final class ServiceLocationsKeySetProvider implements Factory<Boolean> {
	public static ServiceLocationsKeySetProvider getInstance() {
		return ServiceLocationsKeySetProvider.ServiceLocationsKeySetInstanceHolder.INSTANCE;
	}

	public static boolean isKeyPresent() {
		return ServiceLocationsViewModelModule.ServiceLocationsKeySetModule.providesViewModelEntry();
	}

	@Override
	public Boolean get() {
		return isKeyPresent();
	}

	@Instrumented
	public static final class ServiceLocationsKeySetInstanceHolder {
		/**
		 * A single shared instance is created when getInstance first touches this holder; class
		 * initialization makes that thread-safe without a lock.
		 */
		static final ServiceLocationsKeySetProvider INSTANCE = new ServiceLocationsKeySetProvider();

		private ServiceLocationsKeySetInstanceHolder() {
		}
	}
}
