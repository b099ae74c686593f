/*
 * Records for Hilt's dependency aggregation that the email compose fragment's generated injector
 * is a FragmentComponent entry point; the class has no members.
 */
package torlavo;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@Instrumented
@AggregatedDeps(components = {"dagger.hilt.android.components.FragmentComponent"}, entryPoints = {"com.norrino.pros.leaddetails.views.emailcompose.EmailComposeFragment_GeneratedInjector"})
public class EmailComposeFragmentInjector {
}
