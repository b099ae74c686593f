/*
 * Injection hook installed in the fragment component. SubscriptionBudgetBottomSheetBase casts its
 * component to this interface and calls injectBottomSheet at most once per instance to fill the
 * bottom sheet's injected members.
 */
package com.norrino.pros.subscriptionbudget;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@Instrumented
@OriginatingElement(
    topLevelClass = SubscriptionBudgetBottomSheet.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SubscriptionBudgetBottomSheetInjector {
  void injectBottomSheet(SubscriptionBudgetBottomSheet bottomSheet);
}
