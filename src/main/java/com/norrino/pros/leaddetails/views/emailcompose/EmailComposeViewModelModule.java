/*
 * Registers EmailComposeViewModel with Hilt in two parts keyed by the same lazy class key. The key
 * module, installed in ActivityRetainedComponent, adds a true entry to the HiltViewModelMap key
 * set, marking the class as a Hilt ViewModel. The binds module, installed in ViewModelComponent,
 * maps that key to the ViewModel itself, which the factory builds when it is requested.
 */
package com.norrino.pros.leaddetails.views.emailcompose;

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
@OriginatingElement(topLevelClass = EmailComposeViewModel.class)
public final class EmailComposeViewModelModule {
    private EmailComposeViewModelModule() {}

    @Module
    @Instrumented
    @InstallIn(ActivityRetainedComponent.class)
    public static final class EmailComposeViewModelKeyModule {
        private EmailComposeViewModelKeyModule() {
        }

        @Provides
        @IntoMap
        @LazyClassKey(EmailComposeViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provideViewModelKey() {
            // Only the key's presence counts as the marker; the value is always true.
            return true;
        }
    }

    @Module
    @Instrumented
    @InstallIn(ViewModelComponent.class)
    public static abstract class EmailComposeViewModelBindsModule {
        private EmailComposeViewModelBindsModule() {
        }

        @Binds
        @IntoMap
        @LazyClassKey(EmailComposeViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(EmailComposeViewModel emailComposeViewModel);
    }
}
