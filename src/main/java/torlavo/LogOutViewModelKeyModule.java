/*
 * Records for Hilt's dependency aggregation that the log-out view model's KeyModule is installed
 * in ActivityRetainedComponent; no members.
 */
package torlavo;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@Instrumented
@AggregatedDeps(components = {"dagger.hilt.android.components.ActivityRetainedComponent"}, modules = {"com.norrino.pros.logout.mvp.LogOutViewModel_HiltModules.KeyModule"})
public class LogOutViewModelKeyModule {
}
