/*
 * Supplies a Boolean through one shared instance; get and isEnabled both return
 * ImportGoogleReviewsSuccessFlagModule.provideEnabled(), which is always true.
 */
package com.norrino.pros.ratingsandreviews.importreview.importsuccess;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.e;
import dagger.internal.v;
import dagger.internal.w;

@Instrumented
@e
@v("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@w
public final class ImportGoogleReviewsSuccessKeySetProvider implements dagger.internal.h<Boolean> {
    /**
     * INSTANCE is created when the holder class is first loaded, on the first getInstance call, so
     * no locking is needed here.
     */
    public static ImportGoogleReviewsSuccessKeySetProvider getInstance() {
        return ImportGoogleReviewsSuccessKeySetProvider.ImportGoogleReviewsSuccessKeySetSingletonHolder.INSTANCE;
    }

    public static boolean isEnabled() {
        return ImportGoogleReviewsSuccessModule.ImportGoogleReviewsSuccessFlagModule.provideEnabled();
    }

    @Override
    public Boolean get() {
        // Autoboxes the primitive result on each call.
        return isEnabled();
    }

    @Instrumented
    public static final class ImportGoogleReviewsSuccessKeySetSingletonHolder {
        static final ImportGoogleReviewsSuccessKeySetProvider INSTANCE = new ImportGoogleReviewsSuccessKeySetProvider();
        private ImportGoogleReviewsSuccessKeySetSingletonHolder() {
        }
    }
}
