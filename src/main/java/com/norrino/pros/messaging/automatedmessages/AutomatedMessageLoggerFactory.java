/*
 * Builds the AutomatedMessageLogger by handing the injected AnalyticsInterface to the module's
 * provideAutomatedMessageAnalytics method. create stores the module and the analytics provider,
 * get resolves that provider on each call, and the static provideLogger makes the module call and
 * rejects a null result.
 */
package com.norrino.pros.messaging.automatedmessages;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;
import com.norrino.sharedcomponents.automatedmessages.AutomatedMessageLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AutomatedMessageLoggerFactory implements Factory<AutomatedMessageLogger> {
  private final AutomatedMessagesModule module;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private AutomatedMessageLoggerFactory(AutomatedMessagesModule module,
      Provider<AnalyticsInterface> analyticsInterfaceProvider) {
    this.module = module;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
  }

  @Override
  public AutomatedMessageLogger get() {
    // A fresh analytics lookup happens on every get. Whether the same logger comes back each time
    // depends on the module and on the container's scoping.
    return provideLogger(module, analyticsInterfaceProvider.get());
  }

  public static AutomatedMessageLoggerFactory create(AutomatedMessagesModule module,
      Provider<AnalyticsInterface> analyticsInterfaceProvider) {
    return new AutomatedMessageLoggerFactory(module, analyticsInterfaceProvider);
  }

  public static AutomatedMessageLogger provideLogger(AutomatedMessagesModule instance,
      AnalyticsInterface analyticsInterface) {
    // A null from the module throws here rather than reaching injected fields, such as the logger
    // set by the intro dialog's members injector.
    return Preconditions.checkNotNullFromProvides(instance.provideAutomatedMessageAnalytics(analyticsInterface));
  }
}
