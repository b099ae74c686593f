/*
 * Registers HomeNewOpportunitiesViewModel through two nested modules that share one lazy class
 * key. KeyModule, installed at activity-retained scope, adds a true entry to the key set, marking
 * the view model as available. BindsModule, installed in the view-model component, maps the same
 * key to the view model instance. Renaming the view model class means updating the key in both.
 */
package com.norrino.pros.home.newopportunities;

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
    topLevelClass = HomeNewOpportunitiesViewModel.class
)
public final class HomeNewOpportunitiesViewModelModule {
    /**
     * Private constructor: the outer class only groups the two modules and is never instantiated.
     */
    private HomeNewOpportunitiesViewModelModule() {
    }

    @Instrumented
    @Module
    @InstallIn(
        ActivityRetainedComponent.class
    )
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoMap
        @LazyClassKey(HomeNewOpportunitiesViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provideViewModelKeyEnabled() {
            return true;
        }
    }

    @Instrumented
    @Module
    @InstallIn(
        ViewModelComponent.class
    )
    public abstract static class BindsModule {
        private BindsModule() {
        }

        @Binds
        @IntoMap
        @LazyClassKey(HomeNewOpportunitiesViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel bindViewModelFactory(HomeNewOpportunitiesViewModel viewModel);
    }
}
