/*
 * Records for Hilt's dependency aggregation that the application's generated injector is a
 * SingletonComponent entry point; no members.
 */
package torlavo;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@Instrumented
@AggregatedDeps(components = {"dagger.hilt.components.SingletonComponent"}, entryPoints = {"com.norrino.pros.UnifiedApp_GeneratedInjector"})
public class UnifiedAppInjector {
}
