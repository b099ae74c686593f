/*
 * Records for Hilt's dependency aggregation that the log-out view model's BindsModule is installed
 * in ViewModelComponent; no members.
 */
package torlavo;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@Instrumented
@AggregatedDeps(components = {"dagger.hilt.android.components.ViewModelComponent"}, modules = {"com.norrino.pros.logout.mvp.LogOutViewModel_HiltModules.BindsModule"})
public class LogOutViewModelBindsModule {
}
