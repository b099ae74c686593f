/*
 * Keeps the lazy class key's name string tied to FragmentContainerViewModel. Its typed static
 * field keeps that class from being stripped from a shrunk build.
 */
package com.norrino.pros.messaging.inbox.view;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@Instrumented
@DaggerGenerated
@IdentifierNameString
public final class FragmentContainerViewModelKeepAlive {
  public static String lazyClassKeyName = "com.norrino.pros.messaging.inbox.view.FragmentContainerViewModel";

  @KeepFieldType
  static FragmentContainerViewModel keepFieldType;
}
