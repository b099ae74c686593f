/*
 * Same string key for the payment error view model as the other key holder, together with a typed
 * field that keeps the class referenced.
 */
package com.norrino.pros.payment.error;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class PaymentErrorActionViewModelKeyHolderCopy {
  public static String lazyClassKeyName = "com.norrino.pros.payment.error.PaymentErrorActionViewModel";
  @KeepFieldType
  static PaymentErrorActionViewModel keepFieldType;
}
