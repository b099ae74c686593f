/*
 * Records for Hilt's dependency aggregation that the adjacent-task-selection fragment's generated
 * injector is an entry point of FragmentComponent; the class has no members.
 */
package torlavo;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@Instrumented
@AggregatedDeps(components = {"dagger.hilt.android.components.FragmentComponent"}, entryPoints = {"com.norrino.pros.creditreport.adjacenttaskselection.AdjacentTaskSelectionFragment_GeneratedInjector"})
public class AdjacentTaskSelectionFragmentInjector {
}
