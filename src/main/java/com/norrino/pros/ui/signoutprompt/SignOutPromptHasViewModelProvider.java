/*
 * Answers every get call with a boxed true, taken from
 * SignOutPromptViewModelModule.ViewModelMapModule.isEnabled, which always returns true. One shared
 * instance is held in the nested SingletonHolder class.
 */
package com.norrino.pros.ui.signoutprompt;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.v;
import dagger.internal.w;

@Instrumented
@dagger.internal.e
@v("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@w
public final class SignOutPromptHasViewModelProvider implements dagger.internal.h<Boolean> {
    public SignOutPromptHasViewModelProvider() {
    }

    /**
     * The holder class, and with it the instance, is initialized on the first call, which Java
     * class loading makes thread-safe.
     */
    public static SignOutPromptHasViewModelProvider getInstance() {
        return SignOutPromptHasViewModelProvider.SingletonHolder.INSTANCE;
    }

    public static boolean isHiltViewModelEnabled() {
        return SignOutPromptViewModelModule.ViewModelMapModule.isEnabled();
    }

    @Override
    public Boolean get() {
        // Boxes the primitive result on each call.
        return isHiltViewModelEnabled();
    }

@Instrumented
    public static final class SingletonHolder {
        static final SignOutPromptHasViewModelProvider INSTANCE = new SignOutPromptHasViewModelProvider();

        private SingletonHolder() {
        }
    }
}
