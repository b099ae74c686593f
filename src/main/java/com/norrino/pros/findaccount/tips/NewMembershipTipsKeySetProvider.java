/*
 * Supplies the tips view model's Boolean key-set flag by delegating to the module's
 * provideEnabled, which always returns true. One shared instance sits in InstanceHolder and is
 * created when getInstance first loads that class.
 */
package com.norrino.pros.findaccount.tips;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class NewMembershipTipsKeySetProvider implements Factory<Boolean> {
    public static NewMembershipTipsKeySetProvider getInstance() {
        return NewMembershipTipsKeySetProvider.InstanceHolder.INSTANCE;
    }

    public static boolean isEnabled() {
        return NewMembershipTipsModule.NewMembershipTipsEnabledModule.provideEnabled();
    }

    @Override
    public Boolean get() {
        // Boxes the constant on each call; nothing is cached here.
        return isEnabled();
    }

    @Instrumented
    public static final class InstanceHolder {
        static final NewMembershipTipsKeySetProvider INSTANCE = new NewMembershipTipsKeySetProvider();

        private InstanceHolder() {
        }
    }
}
