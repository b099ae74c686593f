/*
 * Exposes the KeySet flag for RequestReviewsViewModel as a Factory<Boolean>. get boxes isEnabled,
 * which calls RequestReviewsFlagModule.provide, so every call yields true. getInstance returns a
 * single shared instance.
 */
package com.norrino.pros.home.recommendations.reviews;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class RequestReviewsKeySetProvider implements Factory<Boolean> {
    public static RequestReviewsKeySetProvider getInstance() {
        return RequestReviewsInstanceHolder.INSTANCE;
    }

    public static boolean isEnabled() {
        // Delegating to the module's static method keeps this factory's answer identical to the
        // module's.
        return RequestReviewsViewModelModule.RequestReviewsFlagModule.provide();
    }

    @Instrumented
    public static final class RequestReviewsInstanceHolder {
        /**
         * Built on first use of the holder class, which gives lazy creation without explicit
         * synchronization.
         */
        static final RequestReviewsKeySetProvider INSTANCE = new RequestReviewsKeySetProvider();

        private RequestReviewsInstanceHolder() {
        }
    }

    @Override
    public Boolean get() {
        return Boolean.valueOf(isEnabled());
    }
}
