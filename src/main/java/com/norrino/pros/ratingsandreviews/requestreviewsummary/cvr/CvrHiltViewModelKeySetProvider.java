/*
 * Supplies a Boolean under the HiltViewModelMap.KeySet qualifier by delegating to
 * KeySetEnabledModule.provideEnabled, so this provider and the module always report the same
 * value. One shared instance is held in a nested holder class and handed out by getInstance.
 */
package com.norrino.pros.ratingsandreviews.requestreviewsummary.cvr;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class CvrHiltViewModelKeySetProvider implements Factory<Boolean> {

    @Instrumented
    public static final class SingletonHolder2 {
        /**
         * Built when SingletonHolder2 is first loaded, which happens on the first getInstance
         * call, so the instance is created lazily without explicit locking.
         */
        static final CvrHiltViewModelKeySetProvider INSTANCE = new CvrHiltViewModelKeySetProvider();

        private SingletonHolder2() {
        }
    }

    public static CvrHiltViewModelKeySetProvider getInstance() {
        return SingletonHolder2.INSTANCE;
    }

    public static boolean isEnabled() {
        return CvrRequestReviewHiltModules.KeySetEnabledModule.provideEnabled();
    }

    @Override
    public Boolean get() {
        return Boolean.valueOf(isEnabled());
    }
}
