/*
 * Fills an AboutActivity's eventLogger and segmentAnalyticsLogger fields. injectMembers pulls a
 * value from each of its two Providers on every call and passes it to the matching static setter.
 * Callers that already hold the values can use those setters directly.
 */
package com.norrino.pros.settings;

import com.norrino.library.logging.EventLogger;
import com.norrino.pros.analytics.AnalyticsLoggable;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<AnalyticsLoggable> segmentAnalyticsLoggerProvider;

  public AboutActivity_MembersInjector(Provider<EventLogger> eventLoggerProvider,
      Provider<AnalyticsLoggable> segmentAnalyticsLoggerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
    this.segmentAnalyticsLoggerProvider = segmentAnalyticsLoggerProvider;
  }

  public static MembersInjector<AboutActivity> create(Provider<EventLogger> eventLoggerProvider,
      Provider<AnalyticsLoggable> segmentAnalyticsLoggerProvider) {
    return new AboutActivity_MembersInjector(eventLoggerProvider, segmentAnalyticsLoggerProvider);
  }

  @Override
  public void injectMembers(AboutActivity instance) {
    // get() is called on each injection, so whether the activity shares an instance with others
    // depends on how each Provider is scoped.
    injectEventLogger(instance, eventLoggerProvider.get());
    injectSegmentAnalyticsLogger(instance, segmentAnalyticsLoggerProvider.get());
  }

  public static void injectEventLogger(AboutActivity instance, EventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectSegmentAnalyticsLogger(AboutActivity instance,
      AnalyticsLoggable segmentAnalyticsLogger) {
    instance.segmentAnalyticsLogger = segmentAnalyticsLogger;
  }
}
