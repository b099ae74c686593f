/*
 * Records for Hilt's aggregation that the migration activity's generated injector is an
 * ActivityComponent entry point; no members.
 */
package torlavo;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@Instrumented
@AggregatedDeps(components = {"dagger.hilt.android.components.ActivityComponent"}, entryPoints = {"com.norrino.pros.migration.MigrationActivity_GeneratedInjector"})
public class MigrationActivityInjector {
}
