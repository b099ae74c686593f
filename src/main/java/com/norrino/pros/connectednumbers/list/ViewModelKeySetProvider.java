/*
 * Supplies the Boolean marker for the view model's key-set entry as a Dagger factory. create()
 * returns one shared instance held in a nested holder class, which the JVM initializes on first
 * access. get() and isEnabled() both delegate to the module's enable(), so they always return
 * true.
 */
package com.norrino.pros.connectednumbers.list;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata
@QualifierMetadata(
        value = "dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"
)
@DaggerGenerated
public final class ViewModelKeySetProvider implements Factory<Boolean> {
    public static ViewModelKeySetProvider create() {
        return ViewModelKeySetProvider.SingletonHolder2.INSTANCE;
    }

    public static boolean isEnabled() {
        return ConnectedNumbersViewModelModule.ViewModelEnabledModule.enable();
    }

    @Instrumented
    public static final class SingletonHolder2 {
        static final ViewModelKeySetProvider INSTANCE = new ViewModelKeySetProvider();

        private SingletonHolder2() {
        }
    }

    @Override
    public Boolean get() {
        return isEnabled();
    }
}
