package com.norrino.pros.messaging.v2.inbox.viewmodel;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Keeps the lazy class key's type and name intact through shrinking.
@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class InboxViewModelKeyHolderCopy {
  @KeepFieldType
  static InboxViewModel keepFieldType;

  /**
   * Same value as InboxViewModelKeyHolder's. Both strings must follow InboxViewModel's fully
   * qualified name together.
   */
  public static String lazyClassKeyName = "com.norrino.pros.messaging.v2.inbox.viewmodel.InboxViewModel";
}
