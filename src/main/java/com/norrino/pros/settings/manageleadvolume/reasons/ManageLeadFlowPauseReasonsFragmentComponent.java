/*
 * Declares the single injection method that ManageLeadFlowPauseReasonsFragmentBase.injectOnce
 * reaches by casting the z() result to this interface and passing the concrete fragment.
 */
package com.norrino.pros.settings.manageleadvolume.reasons;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.android.components.c;
import dagger.hilt.e;

@Instrumented
@dagger.hilt.codegen.a_2(topLevelClass = ManageLeadFlowPauseReasonsFragment.class)
@e(c.class)
@dagger.hilt.internal.e
public interface ManageLeadFlowPauseReasonsFragmentComponent {
    void injectFragment(ManageLeadFlowPauseReasonsFragment fragment);
}
