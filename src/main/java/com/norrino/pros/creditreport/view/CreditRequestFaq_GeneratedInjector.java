/*
 * Hilt entry point in the view component. HiltCreditRequestFaqLayout casts its generated component
 * to this type and calls injectCreditRequestFaq to fill the view's injected fields.
 */
package com.norrino.pros.creditreport.view;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CreditRequestFaq.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
@Instrumented
public interface CreditRequestFaq_GeneratedInjector {
  void injectCreditRequestFaq(CreditRequestFaq creditRequestFaq);
}
