/*
 * Creates NewMembershipTipsViewModel for Dagger from one analytics provider. Each get call takes a
 * fresh value from the provider and passes it to newInstance, which calls the constructor.
 */
package com.norrino.pros.findaccount.tips;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NewMembershipTipsViewModelFactory implements Factory<NewMembershipTipsViewModel> {
    /**
     * Queried on every get call, so whether views models share an analytics object depends on this
     * provider.
     */
    private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

    private NewMembershipTipsViewModelFactory(final Provider<AnalyticsInterface> analyticsInterfaceProvider) {
        this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    }

    public static NewMembershipTipsViewModelFactory create(final Provider<AnalyticsInterface> analyticsInterfaceProvider) {
        return new NewMembershipTipsViewModelFactory(analyticsInterfaceProvider);
    }

    public static NewMembershipTipsViewModel newInstance(final AnalyticsInterface analyticsInterface) {
        return new NewMembershipTipsViewModel(analyticsInterface);
    }

    @Override
    public NewMembershipTipsViewModel get() {
        // A new view model is built on each call; an exception from the provider aborts it.
        return newInstance(this.analyticsInterfaceProvider.get());
    }
}
