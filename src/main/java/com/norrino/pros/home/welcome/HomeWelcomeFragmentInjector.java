/*
 * Declares the single injection method that HiltWelcomeFragmentBase.injectIfNeeded calls, after
 * casting its z() result to this interface, to fill a HomeWelcomeFragment.
 */
package com.norrino.pros.home.welcome;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.android.components.c;

/** Generated injector for 'com.norrino.pros.home.welcome.HomeWelcomeFragment'. */
@Instrumented
@dagger.hilt.internal.e
@dagger.hilt.codegen.a_2(topLevelClass = HomeWelcomeFragment.class)
@dagger.hilt.e(c.class)
public interface HomeWelcomeFragmentInjector {
  void injectFragment(HomeWelcomeFragment homeWelcomeFragment);
}
