/*
 * Sets the coroutineScope field of a MultiphaseProgressBar to a p0 value. create() keeps the s
 * holder. Each injectMembers() call takes one value from it and passes it to the static
 * injectCoroutineScope(), which assigns the field directly.
 */
package com.norrino.pros.views;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.g;
import dagger.internal.k;
import dagger.internal.v;

import kotlinx.coroutines.p0;

@Instrumented
@v
@dagger.internal.e
public final class MultiphaseProgressBarMembersInjector implements g<MultiphaseProgressBar> {
  private final dagger.internal.s<p0> coroutineScopeProvider;

  private MultiphaseProgressBarMembersInjector(
      dagger.internal.s<p0> coroutineScopeProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  public static g<MultiphaseProgressBar> create(
      dagger.internal.s<p0> coroutineScopeProvider) {
    return new MultiphaseProgressBarMembersInjector(coroutineScopeProvider);
  }

  @Override
  public void injectMembers(MultiphaseProgressBar instance) {
    injectCoroutineScope(instance, coroutineScopeProvider.get());
  }

  @k("com.norrino.pros.views.MultiphaseProgressBar.coroutineScope")
  public static void injectCoroutineScope(MultiphaseProgressBar instance, p0 coroutineScope) {
    // Any earlier value is overwritten; the assignment needs the field to be visible from this
    // package.
    instance.coroutineScope = coroutineScope;
  }
}
