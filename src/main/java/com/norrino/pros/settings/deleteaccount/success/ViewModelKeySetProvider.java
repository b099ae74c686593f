/*
 * Supplies the Boolean key-set entry for DeleteAccountSuccessfulViewModel by delegating to
 * ViewModelEnabledModule.provide, which always returns true. One shared instance is handed out
 * through a holder class.
 */
package com.norrino.pros.settings.deleteaccount.success;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
public final class ViewModelKeySetProvider implements Factory<Boolean> {
    public static ViewModelKeySetProvider getInstance() {
        return ViewModelKeySetProvider.SingletonHolder2.INSTANCE;
    }

    public static boolean isViewModelEnabled() {
        return DeleteAccountSuccessfulViewModelModule.ViewModelEnabledModule.provide();
    }

    @Override
    public Boolean get() {
        return isViewModelEnabled();
    }

    @Instrumented
    public static final class SingletonHolder2 {
        /**
         * Created when SingletonHolder2 is first loaded, on the first getInstance call. Class
         * loading therefore builds the instance exactly once, with no explicit locking.
         */
        static final ViewModelKeySetProvider INSTANCE = new ViewModelKeySetProvider();

        private SingletonHolder2() {
        }
    }
}
