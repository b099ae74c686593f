/*
 * Supplies CalendarEventCreator objects. get() resolves a LeadDetailsManager from the provider and
 * passes it to newInstance, which calls the CalendarEventCreator constructor. create is the only
 * way to build the factory, since the constructor is private.
 */
package com.norrino.pros.calendar;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.leads.manager.details.LeadDetailsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CalendarViewModelFactory implements Factory<CalendarEventCreator> {
  private final Provider<LeadDetailsManager> leadDetailsManagerProvider;

  private CalendarViewModelFactory(Provider<LeadDetailsManager> leadDetailsManagerProvider) {
    this.leadDetailsManagerProvider = leadDetailsManagerProvider;
  }

  @Override
  public CalendarEventCreator get() {
    // Each call resolves the provider again and builds a new object, so any reuse comes from the
    // Singleton scope the component applies.
    return newInstance(leadDetailsManagerProvider.get());
  }

  public static CalendarViewModelFactory create(
      Provider<LeadDetailsManager> leadDetailsManagerProvider) {
    return new CalendarViewModelFactory(leadDetailsManagerProvider);
  }

  public static CalendarEventCreator newInstance(
      LeadDetailsManager leadDetailsManager) {
    return new CalendarEventCreator(leadDetailsManager);
  }
}
