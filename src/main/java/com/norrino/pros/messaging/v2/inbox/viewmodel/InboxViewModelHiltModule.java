/*
 * Registers InboxViewModel with Hilt's view model support in two halves. One nested module binds
 * the InboxViewModel instance into the view model map of the ViewModel component. The other adds a
 * key-set entry for the same lazy class key in the activity-retained component. Both entries are
 * keyed by InboxViewModel.class, so they must be kept in step if the view model class changes.
 */
package com.norrino.pros.messaging.v2.inbox.viewmodel;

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
        topLevelClass = InboxViewModel.class
)
public final class InboxViewModelHiltModule {
    /**
     * Private so the outer class is never instantiated; it only groups the two modules.
     */
    private InboxViewModelHiltModule() {
    }

    @Module
    @Instrumented
    @InstallIn(ViewModelComponent.class)
    public abstract static class InboxViewModelBindingModule {
        private InboxViewModelBindingModule() {
        }

        @Binds
        @IntoMap
        @LazyClassKey(InboxViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(InboxViewModel vm);
    }

    @Module
    @Instrumented
    @InstallIn(ActivityRetainedComponent.class)
    public static final class InboxViewModelEnabledModule {
        private InboxViewModelEnabledModule() {
        }

        @Provides
        @IntoMap
        @LazyClassKey(InboxViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provideInboxViewModelEnabled() {
            return true;
        }
    }
}
