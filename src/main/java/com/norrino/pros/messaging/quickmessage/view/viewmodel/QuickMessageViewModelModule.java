/*
 * Registers QuickMessageViewModel with Hilt in two parts. The binding module, in
 * ViewModelComponent, binds the view model into the HiltViewModelMap under its class key. The key
 * module, in ActivityRetainedComponent, adds the same class key to the key set with the value
 * true. Hilt's view model factory uses the key set to recognise the class and then takes the
 * instance from the map.
 */
package com.norrino.pros.messaging.quickmessage.view.viewmodel;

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
        topLevelClass = QuickMessageViewModel.class
)
public final class QuickMessageViewModelModule {
    @Module
    @Instrumented
    @InstallIn(ViewModelComponent.class)
    public abstract static class QuickMessageViewModelBindingModule {
        @Binds
        @IntoMap
        @LazyClassKey(QuickMessageViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(QuickMessageViewModel vm);

        private QuickMessageViewModelBindingModule() {
        }
    }

    @Module
    @Instrumented
    @InstallIn(ActivityRetainedComponent.class)
    public static final class QuickMessageViewModelKeyModule {
        @Provides
        @IntoMap
        @LazyClassKey(QuickMessageViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provideIsEnabled() {
            return true;
        }

        private QuickMessageViewModelKeyModule() {
        }
    }

    private QuickMessageViewModelModule() {
    }
}
