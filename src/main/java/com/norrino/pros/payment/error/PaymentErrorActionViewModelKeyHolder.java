/*
 * Keeps the payment error view model's fully qualified class name as the string key for the lazy
 * class-key map. A typed field keeps the class referenced.
 */
package com.norrino.pros.payment.error;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class PaymentErrorActionViewModelKeyHolder {
  public static String lazyClassKeyName = "com.norrino.pros.payment.error.PaymentErrorActionViewModel";
  @KeepFieldType
  static PaymentErrorActionViewModel keepFieldType;
}
