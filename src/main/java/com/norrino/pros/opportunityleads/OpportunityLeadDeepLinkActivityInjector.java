/*
 * Entry point in the activity component for filling the injected fields of
 * OpportunityLeadDeepLinkActivity. Callers cast the activity's component to this interface and
 * pass the activity to it.
 */
package com.norrino.pros.opportunityleads;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@Instrumented
@OriginatingElement(topLevelClass = OpportunityLeadDeepLinkActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface OpportunityLeadDeepLinkActivityInjector {
    void injectOpportunityLeadDeepLinkActivity(OpportunityLeadDeepLinkActivity opportunityLeadDeepLinkActivity);
}
