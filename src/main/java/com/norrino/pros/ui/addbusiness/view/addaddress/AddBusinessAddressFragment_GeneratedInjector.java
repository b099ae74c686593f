/*
 * Entry point installed in the FragmentComponent; Hilt_AddBusinessAddressFragment.inject casts its
 * component to this interface and calls injectAddBusinessAddressFragment once to populate the
 * fragment.
 */
package com.norrino.pros.ui.addbusiness.view.addaddress;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = AddBusinessAddressFragment.class)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@Instrumented
public interface AddBusinessAddressFragment_GeneratedInjector {
    void injectAddBusinessAddressFragment(AddBusinessAddressFragment addBusinessAddressFragment);
}
