/*
 * Hilt entry point installed in the fragment component: the base fragment casts its component to
 * this interface and calls inject to fill the fields of AddBusinessNameFragment.
 */
package com.norrino.pros.ui.addbusiness.view.addbusinessname;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@Instrumented
@OriginatingElement(
    topLevelClass = AddBusinessNameFragment.class
)
@InstallIn(
    FragmentComponent.class
)
@GeneratedEntryPoint
public interface AddBusinessNameInjector {
    void inject(AddBusinessNameFragment fragment);
}
