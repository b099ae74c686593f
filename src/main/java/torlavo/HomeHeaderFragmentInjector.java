/*
 * Records for Hilt's aggregation that the home header fragment's generated injector is a
 * FragmentComponent entry point; no members.
 */
package torlavo;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@Instrumented
@AggregatedDeps(components = {"dagger.hilt.android.components.FragmentComponent"}, entryPoints = {"com.norrino.pros.home.header.views.HomeHeaderFragment_GeneratedInjector"})
public class HomeHeaderFragmentInjector {
}
