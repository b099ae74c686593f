/*
 * Records for Hilt's dependency aggregation that the response-time feedback generated injector is
 * a FragmentComponent entry point; no members.
 */
package torlavo;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@Instrumented
@AggregatedDeps(components = {"dagger.hilt.android.components.FragmentComponent"}, entryPoints = {"com.norrino.pros.insights.feedback.ResponseTimeFeedback_GeneratedInjector"})
public class ResponseTimeFeedbackInjector {
}
