package com.norrino.pros.messaging.automatedmessages;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Keeps the view model class reachable for its lazy class key.
@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class DataStoreViewModelKeepHolder {
  public static String lazyClassKeyName = "com.norrino.pros.messaging.automatedmessages.b0";

  /**
   * This field is never assigned. Only its declared type matters, because it keeps
   * LeadsWriteYourOwnViewModel referenced.
   */
  @KeepFieldType
  static LeadsWriteYourOwnViewModel keepFieldType;
}
