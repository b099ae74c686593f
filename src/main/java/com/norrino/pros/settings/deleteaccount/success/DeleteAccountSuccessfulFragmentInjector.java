/*
 * Entry point through which the fragment component injects a DeleteAccountSuccessfulFragment. The
 * success package's HiltInjectableFragment casts its component to this type and calls inject at
 * most once.
 */
package com.norrino.pros.settings.deleteaccount.success;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@Instrumented
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = DeleteAccountSuccessfulFragment.class)
@GeneratedEntryPoint
public interface DeleteAccountSuccessfulFragmentInjector {
    void inject(DeleteAccountSuccessfulFragment fragment);
}
