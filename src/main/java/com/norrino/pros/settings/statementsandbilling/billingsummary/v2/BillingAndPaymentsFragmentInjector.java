/*
 * Declares the single injection method that the fragment's component exposes;
 * BillingAndPaymentsBaseFragment casts its component to this interface and calls it once, on first
 * attach, to fill BillingAndPaymentsFragment's injected members.
 */
package com.norrino.pros.settings.statementsandbilling.billingsummary.v2;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * A generated entry point for Hilt components.
 */
@OriginatingElement(
    topLevelClass = BillingAndPaymentsFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@Instrumented
public interface BillingAndPaymentsFragmentInjector {
  void injectBillingAndPaymentsFragment(BillingAndPaymentsFragment billingAndPaymentsFragment);
}
