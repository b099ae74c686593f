/*
 * Declares the Hilt entry point through which CreditResultFragment receives its injected members;
 * it is installed in the fragment component, and HiltCreditResultFragment casts its component to
 * this type.
 */
package com.norrino.pros.creditreport.creditresult;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@Instrumented
@OriginatingElement(
        topLevelClass = CreditResultFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface CreditResultComponent {
    /**
     * Called once per fragment by HiltCreditResultFragment.inject after attach.
     */
    void injectFragment(CreditResultFragment fragment);
}
