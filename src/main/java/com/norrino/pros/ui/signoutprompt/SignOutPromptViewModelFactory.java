/*
 * Builds f objects from one stored provider. create wraps the provider in a factory. Each get call
 * asks the provider for an AnalyticsInterface and hands it to newInstance, which calls the f
 * constructor with it.
 */
package com.norrino.pros.ui.signoutprompt;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;

import dagger.internal.s;
import dagger.internal.v;
import dagger.internal.w;

/** Dagger factory for the sign-out prompt view model {@link f}. */
@Instrumented
@dagger.internal.e
@v
@w
public final class SignOutPromptViewModelFactory implements dagger.internal.h<f> {
  private final s<AnalyticsInterface> analyticsInterfaceProvider;

  private SignOutPromptViewModelFactory(s<AnalyticsInterface> analyticsInterfaceProvider) {
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
  }

  @Override
  public f get() {
    // Constructs a new f on every call; this class caches nothing.
    return newInstance(analyticsInterfaceProvider.get());
  }

  public static SignOutPromptViewModelFactory create(
      s<AnalyticsInterface> analyticsInterfaceProvider) {
    return new SignOutPromptViewModelFactory(analyticsInterfaceProvider);
  }

  /**
   * Lets callers that already hold an AnalyticsInterface skip the provider.
   */
  public static f newInstance(AnalyticsInterface analyticsInterface) {
    return new f(analyticsInterface);
  }
}
