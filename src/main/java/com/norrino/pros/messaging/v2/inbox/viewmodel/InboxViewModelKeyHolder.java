package com.norrino.pros.messaging.v2.inbox.viewmodel;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Keeps the lazy class key's type and name intact through shrinking.
@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class InboxViewModelKeyHolder {
  @KeepFieldType
  static InboxViewModel keepFieldType;

  /**
   * Must match InboxViewModel's fully qualified class name. Moving or renaming the class requires
   * updating this string.
   */
  public static String lazyClassKeyName = "com.norrino.pros.messaging.v2.inbox.viewmodel.InboxViewModel";
}
