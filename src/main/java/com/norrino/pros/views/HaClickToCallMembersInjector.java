/*
 * Sets the analyticsInterface field on an HaClickToCall. create() stores the s holder. Each
 * injectMembers() call reads a value from it and passes that to the static
 * injectAnalyticsInterface(), which assigns the field directly, so the field must be visible from
 * this package.
 */
package com.norrino.pros.views;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;

import dagger.g;
import dagger.internal.k;
import dagger.internal.v;

@Instrumented
@v
@dagger.internal.e
public final class HaClickToCallMembersInjector implements g<HaClickToCall> {
  private final dagger.internal.s<AnalyticsInterface> analyticsInterfaceProvider;

  private HaClickToCallMembersInjector(dagger.internal.s<AnalyticsInterface> analyticsInterfaceProvider) {
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
  }

  public static g<HaClickToCall> create(
      dagger.internal.s<AnalyticsInterface> analyticsInterfaceProvider) {
    return new HaClickToCallMembersInjector(analyticsInterfaceProvider);
  }

  @Override
  public void injectMembers(HaClickToCall instance) {
    injectAnalyticsInterface(instance, analyticsInterfaceProvider.get());
  }

  @k("com.norrino.pros.views.HaClickToCall.analyticsInterface")
  public static void injectAnalyticsInterface(HaClickToCall instance,
      AnalyticsInterface analyticsInterface) {
    // Overwrites any earlier value, and a null argument is stored as it is.
    instance.analyticsInterface = analyticsInterface;
  }
}
