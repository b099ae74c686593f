/*
 * Holds ContactAddNumberViewModel's fully qualified name as a lazy map key, alongside a typed
 * field that keeps the class reachable so that its name and this string stay consistent after
 * shrinking.
 */
package com.norrino.pros.settings.notifications.contact;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
@Instrumented
public final class ContactAddNumberViewModelLazyKey {
  public static String lazyClassKeyName = "com.norrino.pros.settings.notifications.contact.ContactAddNumberViewModel";

  @KeepFieldType
  static ContactAddNumberViewModel keepFieldType;
}
