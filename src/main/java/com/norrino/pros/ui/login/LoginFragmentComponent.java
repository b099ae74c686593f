/*
 * Hilt entry point installed in FragmentComponent. HiltLoginFragment casts its component to this
 * type and calls it once to inject a LoginFragment.
 */
package com.norrino.pros.ui.login;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = LoginFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
@Instrumented
public interface LoginFragmentComponent {
    /** Hilt entry-point for LoginFragment. */
    void injectLoginFragment(LoginFragment loginFragment);
}
