/*
 * Holds the same two members as the keep-alive class: the view model's qualified name as a string
 * and an unassigned static field typed as the view model.
 */
package com.norrino.pros.settings.notifications;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.KeepFieldType;
import dagger.internal.j;

@Instrumented
@DaggerGenerated
@j
public final class NotificationViewModelRetainer {
  /**
   * The compiler does not check this string, so it must be updated by hand if
   * NotificationViewModel is renamed or moved.
   */
  public static String lazyClassKeyName = "com.norrino.pros.settings.notifications.NotificationViewModel";

  @KeepFieldType
  static NotificationViewModel keepFieldType;
}
