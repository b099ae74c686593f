/*
 * Fills the spInfoManager field of HomeRecommendationsFragment. injectMembers fetches a
 * SpInfoManager from the provider on every call and hands it to injectSpInfoManager, which assigns
 * the field directly. That direct write needs the field to be visible within this package. create
 * returns the injector typed only as MembersInjector.
 */
package com.norrino.pros.home.recommendations;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.spinfomanager.SpInfoManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata
public final class HomeRecommendationsFragmentMembersInjector implements MembersInjector<HomeRecommendationsFragment> {
    private final Provider<SpInfoManager> spInfoManagerProvider;

    private HomeRecommendationsFragmentMembersInjector(Provider<SpInfoManager> spInfoManagerProvider) {
        this.spInfoManagerProvider = spInfoManagerProvider;
    }

    @Override
    public void injectMembers(HomeRecommendationsFragment instance) {
        injectSpInfoManager(instance, spInfoManagerProvider.get());
    }

    public static MembersInjector<HomeRecommendationsFragment> create(
            Provider<SpInfoManager> spInfoManagerProvider) {
        return new HomeRecommendationsFragmentMembersInjector(spInfoManagerProvider);
    }

    @InjectedFieldSignature(
        value = "com.norrino.pros.home.recommendations.HomeRecommendationsFragment.spInfoManager"
    )
    public static void injectSpInfoManager(HomeRecommendationsFragment instance,
                                           SpInfoManager spInfoManager) {
        instance.spInfoManager = spInfoManager;
    }
}
