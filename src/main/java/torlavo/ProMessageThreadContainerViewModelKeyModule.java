/*
 * Records for Hilt's dependency aggregation that the message thread container view model's
 * KeyModule is installed in ActivityRetainedComponent; the class has no members.
 */
package torlavo;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@Instrumented
@AggregatedDeps(components = {"dagger.hilt.android.components.ActivityRetainedComponent"}, modules = {"com.norrino.pros.messaging.v2.ui.viewmodel.ProMessageThreadContainerViewModel_HiltModules.KeyModule"})
public class ProMessageThreadContainerViewModelKeyModule {
}
