/*
 * Exposes the key-set marker from KeyModule as a Boolean factory. get and isViewModelKeyEnabled
 * both return provideViewModelKeyEnabled, which always returns true. The nested holder creates the
 * single instance on the first getInstance call, relying on class initialization for thread
 * safety.
 */
package com.norrino.pros.home.newopportunities;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class ViewModelKeySetProvider implements Factory<Boolean> {
    public static ViewModelKeySetProvider getInstance() {
        return ViewModelKeySetProvider.SingletonHolder.INSTANCE;
    }

    public static boolean isViewModelKeyEnabled() {
        return HomeNewOpportunitiesViewModelModule.KeyModule.provideViewModelKeyEnabled();
    }

    @Override
    public Boolean get() {
        return isViewModelKeyEnabled();
    }

    @Instrumented
    public static final class SingletonHolder {
        static final ViewModelKeySetProvider INSTANCE  = new ViewModelKeySetProvider();

        private SingletonHolder() {
        }
    }
}
