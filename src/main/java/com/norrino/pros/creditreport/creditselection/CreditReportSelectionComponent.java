/*
 * Declares the Hilt entry point through which CreditReportSelectionFragment receives its injected
 * members; it is installed in the fragment component, and HiltCreditReportSelectionFragment casts
 * its component to this type.
 */
package com.norrino.pros.creditreport.creditselection;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@Instrumented
@OriginatingElement(
        topLevelClass = CreditReportSelectionFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface CreditReportSelectionComponent {
    /**
     * Called once per fragment by HiltCreditReportSelectionFragment.inject after attach.
     */
    void injectFragment(CreditReportSelectionFragment fragment);
}
