/*
 * Supplies the Boolean entry for the view-model key set by asking the key-set module, which always
 * answers true. A single shared instance is created in the holder class the first time getInstance
 * runs.
 */
package com.norrino.pros.ratingsandreviews.v3.reviewdetails.ui.viewmodel;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
public final class ReviewDetailsViewModelKeySetProvider implements Factory<Boolean> {
    public static ReviewDetailsViewModelKeySetProvider getInstance() {
        return KeySetProviderHolder.INSTANCE;
    }

    public static boolean isEnabled() {
        return ReviewDetailsViewModel_HiltModules.ReviewDetailsViewModelKeySetModule.isKeySetEnabled();
    }

    @Instrumented
    public static final class KeySetProviderHolder {
        /**
         * Created when KeySetProviderHolder is first loaded, which happens on the first
         * getInstance call.
         */
        static final ReviewDetailsViewModelKeySetProvider INSTANCE = new ReviewDetailsViewModelKeySetProvider();

        private KeySetProviderHolder() {
        }
    }

    @Override
    public Boolean get() {
        return Boolean.valueOf(isEnabled());
    }
}
