/*
 * Exposes a Boolean through one lazily created shared instance; get and isEnabled both return
 * GoogleReviewsListFlagModule.provideEnabled(), which is always true.
 */
package com.norrino.pros.ratingsandreviews.importreview.reviewslist;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.e;
import dagger.internal.v;
import dagger.internal.w;

@Instrumented
@e
@v("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@w
public final class GoogleReviewsListKeySetProvider implements dagger.internal.h<Boolean> {
    public static GoogleReviewsListKeySetProvider getInstance() {
        // The JVM initializes the holder class, and so INSTANCE, on this first access, without
        // explicit locking.
        return GoogleReviewsListKeySetProvider.GoogleReviewsListKeySetSingletonHolder.INSTANCE;
    }

    public static boolean isEnabled() {
        return GoogleReviewsListViewModelModule.GoogleReviewsListFlagModule.provideEnabled();
    }

    @Override
    public Boolean get() {
        return isEnabled();
    }

    @Instrumented
    public static final class GoogleReviewsListKeySetSingletonHolder {
        static final GoogleReviewsListKeySetProvider INSTANCE = new GoogleReviewsListKeySetProvider();

        /**
         * Private, because the holder only carries INSTANCE.
         */
        private GoogleReviewsListKeySetSingletonHolder() {
        }
    }
}
