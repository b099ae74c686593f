/*
 * Dagger factory for the key-set entry that marks class i for Hilt's view-model lookup. It hands
 * out one shared instance, and get delegates to the key-set module's provideEnabled, so the value
 * it yields is always true.
 */
package com.norrino.pros.ui.addbusiness.view.addbusinessname;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class AddBusinessNameKeySetFactory implements Factory<Boolean> {

    @Instrumented
    public static final class AddBusinessNameKeySetHolder {
        /**
         * Holder idiom: the one stateless factory is built only when create first touches this
         * nested class.
         */
        static final AddBusinessNameKeySetFactory INSTANCE = new AddBusinessNameKeySetFactory();

        private AddBusinessNameKeySetHolder() {
        }
    }

    public static AddBusinessNameKeySetFactory create() {
        return AddBusinessNameKeySetHolder.INSTANCE;
    }

    public static boolean provideValue() {
        return AddBusinessNameViewModelModule.AddBusinessNameKeySetModule.provideEnabled();
    }

    public Boolean get() {
        return provideValue();
    }
}
