/*
 * Supplies the true flag that puts EmailComposeViewModel in Hilt's ViewModel key set. get calls
 * provideEmailComposeViewModelKey, which returns
 * EmailComposeViewModelKeyModule.provideViewModelKey, and that is always true. The single shared
 * instance is created when InstanceHolder is first loaded, at the first getInstance call, with no
 * explicit locking.
 */
package com.norrino.pros.leaddetails.views.emailcompose;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class EmailComposeViewModelKeySetProvider implements Factory<Boolean> {

    public static EmailComposeViewModelKeySetProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provideEmailComposeViewModelKey() {
        return EmailComposeViewModelModule.EmailComposeViewModelKeyModule.provideViewModelKey();
    }

    @Override
    public Boolean get() {
        return provideEmailComposeViewModelKey();
    }

    @Instrumented
    public static final class InstanceHolder {
        static final EmailComposeViewModelKeySetProvider INSTANCE = new EmailComposeViewModelKeySetProvider();

        private InstanceHolder() {
        }
    }
}
