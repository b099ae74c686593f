/*
 * Factory that builds i with its no-argument constructor. create always returns one shared
 * factory, while get builds a fresh i on every call.
 */
package com.norrino.pros.ui.addbusiness.view.addbusinessname;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AddBusinessNameViewModelFactory implements Factory<i> {

    @Instrumented
    public static final class AddBusinessNameFactoryHolder {
        /**
         * Made on the first create call; sharing it is fine because the factory keeps no state.
         */
        static final AddBusinessNameViewModelFactory INSTANCE = new AddBusinessNameViewModelFactory();

        private AddBusinessNameFactoryHolder() {
        }
    }

    public static AddBusinessNameViewModelFactory create() {
        return AddBusinessNameFactoryHolder.INSTANCE;
    }

    public static i newInstance() {
        return new i();
    }

    public i get() {
        return newInstance();
    }
}
