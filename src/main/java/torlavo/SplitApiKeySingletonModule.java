/*
 * Records for Hilt's dependency aggregation that the split API key module is installed in
 * SingletonComponent; no members.
 */
package torlavo;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@Instrumented
@AggregatedDeps(components = {"dagger.hilt.components.SingletonComponent"}, modules = {"com.norrino.pros.di.hiltmigration.SplitApiKeyModule"})
public class SplitApiKeySingletonModule {
}
