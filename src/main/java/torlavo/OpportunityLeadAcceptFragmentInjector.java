/*
 * Records for Hilt's dependency aggregation that the lead-accept fragment's generated injector is
 * an entry point of FragmentComponent; the class has no members.
 */
package torlavo;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@Instrumented
@AggregatedDeps(components = {"dagger.hilt.android.components.FragmentComponent"}, entryPoints = {"com.norrino.pros.opportunityleads.lead_accepted.OpportunityLeadAcceptFragment_GeneratedInjector"})
public class OpportunityLeadAcceptFragmentInjector {
}
