/*
 * Entry point in the fragment component whose inject method
 * HiltBillingPeriodsBottomSheet.injectOnce calls, through a cast of generatedComponent(), to fill
 * the members of BillingPeriodsBottomSheet.
 */
package com.norrino.pros.settings.statementsandbilling.statementdetails.v2;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@Instrumented
@OriginatingElement(
    topLevelClass = BillingPeriodsBottomSheet.class
)
@GeneratedEntryPoint
@InstallIn(
    FragmentComponent.class
)
public interface BillingPeriodsBottomSheetComponent {
  void inject(BillingPeriodsBottomSheet bottomSheet);
}
