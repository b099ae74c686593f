/*
 * Hilt entry point installed in FragmentComponent. HiltLoginValuePropositionFragment casts its
 * component to this interface and calls its single method once to inject a
 * LoginValuePropositionFragment.
 */
package com.norrino.pros.ui.login.valueproposition;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = LoginValuePropositionFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
@Instrumented
public interface LoginValuePropositionFragmentComponent {
    /** Hilt entry-point for LoginValuePropositionFragment. */
    void injectLoginValuePropositionFragment(LoginValuePropositionFragment loginValuePropositionFragment);
}
