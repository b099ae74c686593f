/*
 * Sets the coroutineScope field of a MultiphaseProgressBarComponent to a p0 value. create() keeps
 * the s holder. Every injectMembers() call fetches one value from it and hands it to the static
 * injectCoroutineScope(), which writes the field directly.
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
public final class MultiphaseProgressBarComponentMembersInjector implements g<MultiphaseProgressBarComponent> {
  private final dagger.internal.s<p0> coroutineScopeProvider;

  private MultiphaseProgressBarComponentMembersInjector(
      dagger.internal.s<p0> coroutineScopeProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  public static g<MultiphaseProgressBarComponent> create(
      dagger.internal.s<p0> coroutineScopeProvider) {
    return new MultiphaseProgressBarComponentMembersInjector(coroutineScopeProvider);
  }

  @Override
  public void injectMembers(MultiphaseProgressBarComponent instance) {
    injectCoroutineScope(instance, coroutineScopeProvider.get());
  }

  @k("com.norrino.pros.views.MultiphaseProgressBarComponent.coroutineScope")
  public static void injectCoroutineScope(MultiphaseProgressBarComponent instance,
      p0 coroutineScope) {
    // Replaces any previous value; the field must be non-private for this assignment from the same
    // package to compile.
    instance.coroutineScope = coroutineScope;
  }
}
