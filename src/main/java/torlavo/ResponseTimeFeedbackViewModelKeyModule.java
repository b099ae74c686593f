/*
 * Records for Hilt's dependency aggregation that the response-time feedback view model's KeyModule
 * is installed in ActivityRetainedComponent; no members.
 */
package torlavo;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@Instrumented
@AggregatedDeps(components = {"dagger.hilt.android.components.ActivityRetainedComponent"}, modules = {"com.norrino.pros.insights.feedback.ResponseTimeFeedbackViewModel_HiltModules.KeyModule"})
public class ResponseTimeFeedbackViewModelKeyModule {
}
