/*
 * Records for Hilt's dependency aggregation that the profile photo view model's KeyModule is
 * installed in ActivityRetainedComponent; no members.
 */
package torlavo;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@Instrumented
@AggregatedDeps(components = {"dagger.hilt.android.components.ActivityRetainedComponent"}, modules = {"com.norrino.pros.profile.photo.ProfilePhotoViewModel_HiltModules.KeyModule"})
public class ProfilePhotoViewModelKeyModule {
}
