/*
 * Records for Hilt's dependency aggregation that the version-two messaging singleton entry point
 * belongs to SingletonComponent; no members.
 */
package torlavo;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@Instrumented
@AggregatedDeps(components = {"dagger.hilt.components.SingletonComponent"}, entryPoints = {"com.obridex.androidmessaging.v2.di.MessagingV2SingletonEntryPoint"})
public class MessagingV2SingletonEntryPointAggregate {
}
