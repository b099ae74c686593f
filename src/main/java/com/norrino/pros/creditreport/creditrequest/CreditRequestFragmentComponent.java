/*
 * Fragment-component entry point for CreditRequestFragment; Hilt_CreditRequestFragment casts its
 * component to this type and calls inject once, during attach, to populate injected members.
 */
package com.norrino.pros.creditreport.creditrequest;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@Instrumented
@OriginatingElement(
    topLevelClass = CreditRequestFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface CreditRequestFragmentComponent {
  void inject(CreditRequestFragment creditRequestFragment);
}
