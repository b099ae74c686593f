/*
 * Pairs NotificationViewModel's fully qualified name, kept as a string, with a never-assigned
 * static field whose declared type points at the same class.
 */
package com.norrino.pros.settings.notifications;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.KeepFieldType;
import dagger.internal.j;

@Instrumented
@DaggerGenerated
@j
public final class NotificationViewModelKeepAlive {
  public static String lazyClassKeyName = "com.norrino.pros.settings.notifications.NotificationViewModel";

  @KeepFieldType
  static NotificationViewModel keepFieldType;
}
