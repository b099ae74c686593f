/*
 * Declares the one injection method that ManageLeadFlowPauseDurationFragmentBase.injectOnce calls,
 * after casting the z() result to this interface, with the concrete fragment.
 */
package com.norrino.pros.settings.manageleadvolume.duration;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.e;

@Instrumented
@dagger.hilt.codegen.a_2(topLevelClass = ManageLeadFlowPauseDurationFragment.class)
@e(dagger.hilt.android.components.c.class)
@dagger.hilt.internal.e
public interface ManageLeadFlowPauseDurationFragmentComponent {
    void injectFragment(ManageLeadFlowPauseDurationFragment fragment);
}
