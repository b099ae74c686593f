package com.norrino.pros.home.welcome;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.e;
import dagger.internal.j;
import dagger.internal.m;

@e
@j
@Instrumented
public final class HomeWelcomeViewModelClassKeyHolder {
  /**
   * Must stay equal to HomeWelcomeViewModel's fully qualified name if that class is renamed or
   * moved.
   */
  public static String lazyClassKeyName = "com.norrino.pros.home.welcome.HomeWelcomeViewModel";

  /**
   * Keeps a reference to the ViewModel type named by {@link #lazyClassKeyName}.
   */
  @m
  static HomeWelcomeViewModel keepFieldType;
}
