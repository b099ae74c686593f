/*
 * Declares the entry point through which the fragment component injects a DeleteAccountFragment;
 * this package's HiltInjectableFragment casts its component to this type and calls inject once per
 * instance.
 */
package com.norrino.pros.settings.deleteaccount.confirmation;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@Instrumented
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = DeleteAccountFragment.class)
@GeneratedEntryPoint
public interface DeleteAccountFragmentInjector {
    void inject(DeleteAccountFragment fragment);
}
