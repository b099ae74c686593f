package com.norrino.pros.messaging.automatedmessages;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Keeps the view model class reachable for its lazy class key.
@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class LeadsViewModelKeepHolder {
  /**
   * This holds the same key string as DataStoreViewModelKeepHolder, so both must change together
   * if the view model's key changes.
   */
  public static String lazyClassKeyName = "com.norrino.pros.messaging.automatedmessages.b0";

  @KeepFieldType
  static LeadsWriteYourOwnViewModel keepFieldType;
}
