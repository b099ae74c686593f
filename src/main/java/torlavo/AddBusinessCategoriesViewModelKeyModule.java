/*
 * Records for Hilt's dependency aggregation that the add-business-categories view model's
 * KeyModule is installed in ActivityRetainedComponent; the class has no members.
 */
package torlavo;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@Instrumented
@AggregatedDeps(components = {"dagger.hilt.android.components.ActivityRetainedComponent"}, modules = {"com.norrino.pros.ui.addbusiness.view.addcategories.AddBusinessCategoriesViewModel_HiltModules.KeyModule"})
public class AddBusinessCategoriesViewModelKeyModule {
}
