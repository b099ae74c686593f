/*
 * Fills the oppLeadLauncher field of OpportunityLeadDeepLinkActivity with an
 * OpportunityIntentReader. create wraps a provider, and injectMembers asks that provider for a
 * reader on each call. It then hands the reader to the static injectOppLeadLauncher, which writes
 * the field directly, so the field must stay non-private and visible from this package.
 */
package com.norrino.pros.opportunityleads;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata
public final class OpportunityLeadDeepLinkActivityMembersInjector implements MembersInjector<OpportunityLeadDeepLinkActivity> {
    /**
     * Read once per injectMembers call. Whether callers get a fresh reader or a shared one depends
     * on the provider passed to create.
     */
    private final Provider<OpportunityIntentReader> oppLeadLauncherProvider;

    private OpportunityLeadDeepLinkActivityMembersInjector(Provider<OpportunityIntentReader> oppLeadLauncherProvider) {
        this.oppLeadLauncherProvider = oppLeadLauncherProvider;
    }

    public static MembersInjector<OpportunityLeadDeepLinkActivity> create(Provider<OpportunityIntentReader> oppLeadLauncherProvider) {
        return new OpportunityLeadDeepLinkActivityMembersInjector(oppLeadLauncherProvider);
    }

    /**
     * Static so a caller that already holds a reader can set the field without going through a
     * provider.
     */
    @InjectedFieldSignature("com.norrino.pros.opportunityleads.OpportunityLeadDeepLinkActivity.oppLeadLauncher")
    public static void injectOppLeadLauncher(OpportunityLeadDeepLinkActivity opportunityLeadDeepLinkActivity, OpportunityIntentReader opportunityIntentReader) {
        opportunityLeadDeepLinkActivity.oppLeadLauncher = opportunityIntentReader;
    }

    @Override
    public void injectMembers(OpportunityLeadDeepLinkActivity opportunityLeadDeepLinkActivity) {
        injectOppLeadLauncher(opportunityLeadDeepLinkActivity, this.oppLeadLauncherProvider.get());
    }
}
