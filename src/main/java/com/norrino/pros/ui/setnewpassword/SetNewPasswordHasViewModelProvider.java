/*
 * Answers every get call with a boxed true, taken from
 * SetNewPasswordViewModelModule.ViewModelMapModule.isEnabled, which always returns true. One
 * shared instance lives in the nested SingletonHolder class.
 */
package com.norrino.pros.ui.setnewpassword;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.e;
import dagger.internal.h;
import dagger.internal.v;
import dagger.internal.w;

@Instrumented
@e
@v("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@w
public final class SetNewPasswordHasViewModelProvider implements h<Boolean> {
    public SetNewPasswordHasViewModelProvider() {
    }

    /**
     * The holder class, and with it the instance, is initialized on the first call; class
     * initialization in Java needs no extra locking here.
     */
    public static SetNewPasswordHasViewModelProvider getInstance() {
        return SetNewPasswordHasViewModelProvider.SingletonHolder.INSTANCE;
    }

    public static boolean isHiltViewModelEnabled() {
        return SetNewPasswordViewModelModule.ViewModelMapModule.isEnabled();
    }

    @Override
    public Boolean get() {
        // Boxes the primitive result into a Boolean on each call.
        return isHiltViewModelEnabled();
    }

@Instrumented
    public static final class SingletonHolder {
        static final SetNewPasswordHasViewModelProvider INSTANCE = new SetNewPasswordHasViewModelProvider();

        private SingletonHolder() {
        }
    }
}
