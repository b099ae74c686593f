/*
 * Supplies the Boolean flag that the confirmation view model has in the view model key set by
 * delegating to the module's provideEnabled, which always returns true. A single instance lives in
 * InstanceHolder and is created when getInstance first loads that nested class.
 */
package com.norrino.pros.findaccount.confirmation;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class FindAccountConfirmationKeySetProvider implements Factory<Boolean> {
    public static FindAccountConfirmationKeySetProvider getInstance() {
        return FindAccountConfirmationKeySetProvider.InstanceHolder.INSTANCE;
    }

    public static boolean isEnabled() {
        return FindAccountConfirmationModule.FindAccountConfirmationEnabledModule.provideEnabled();
    }

    @Override
    public Boolean get() {
        // Autoboxes the constant each time; no state is kept between calls.
        return isEnabled();
    }

    @Instrumented
    public static final class InstanceHolder {
        static final FindAccountConfirmationKeySetProvider INSTANCE = new FindAccountConfirmationKeySetProvider();

        private InstanceHolder() {
        }
    }
}
