/*
 * Records for Hilt's dependency aggregation that the reviews list view model's BindsModule is
 * installed in ViewModelComponent; the class has no members.
 */
package torlavo;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@Instrumented
@AggregatedDeps(components = {"dagger.hilt.android.components.ViewModelComponent"}, modules = {"com.norrino.pros.ratingsandreviews.v3.reviewslist.ui.viewmodel.ReviewsListViewModel_HiltModules.BindsModule"})
public class ReviewsListViewModelBindsModule {
}
