package com.norrino.pros.home.welcome;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.e;
import dagger.internal.j;
import dagger.internal.m;

@e
@j
@Instrumented
public final class HomeWelcomeViewModelLazyKeyHolder {
  /**
   * Same string as in HomeWelcomeViewModelClassKeyHolder. Both must follow HomeWelcomeViewModel's
   * fully qualified name.
   */
  public static String lazyClassKeyName = "com.norrino.pros.home.welcome.HomeWelcomeViewModel";

  /**
   * Keeps a reference to the ViewModel type named by {@link #lazyClassKeyName}.
   */
  @m
  static HomeWelcomeViewModel keepFieldType;
}
