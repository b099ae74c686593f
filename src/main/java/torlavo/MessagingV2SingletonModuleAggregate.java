/*
 * Records for Hilt's dependency aggregation that the version-two messaging singleton module is
 * installed in SingletonComponent; no members.
 */
package torlavo;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@Instrumented
@AggregatedDeps(components = {"dagger.hilt.components.SingletonComponent"}, modules = {"com.obridex.androidmessaging.v2.di.MessagingV2SingletonModule"})
public class MessagingV2SingletonModuleAggregate {
}
