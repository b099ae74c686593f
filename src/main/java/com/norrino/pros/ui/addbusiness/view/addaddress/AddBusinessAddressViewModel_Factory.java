/*
 * Creates h through its no-argument constructor, so the factory needs no providers and one shared
 * factory instance serves every caller; each get or newInstance call returns a new h.
 */
package com.norrino.pros.ui.addbusiness.view.addaddress;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@Instrumented
@QualifierMetadata
@ScopeMetadata
public final class AddBusinessAddressViewModel_Factory implements Factory<h> {

    @Instrumented
    public static final class Holder {
        /**
         * Created on first use through the lazy holder idiom, safely across threads.
         */
        static final AddBusinessAddressViewModel_Factory INSTANCE = new AddBusinessAddressViewModel_Factory();

        private Holder() {
        }
    }

    public static AddBusinessAddressViewModel_Factory getInstance() {
        return Holder.INSTANCE;
    }

    public static h newInstance() {
        return new h();
    }

    @Override
    public h get() {
        return newInstance();
    }
}
