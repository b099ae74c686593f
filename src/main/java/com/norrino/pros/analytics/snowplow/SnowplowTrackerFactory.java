/*
 * Dagger factory whose product is a CollectorEndpoint, not a tracker: get() resolves the Snowplow
 * TrackerController and wraps it in a new CollectorEndpoint on every call.
 */
package com.norrino.pros.analytics.snowplow;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.snowplowanalytics.snowplow.controller.TrackerController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class SnowplowTrackerFactory implements Factory<CollectorEndpoint> {
  private final Provider<TrackerController> snowplowTrackerProvider;

  private SnowplowTrackerFactory(Provider<TrackerController> snowplowTrackerProvider) {
    this.snowplowTrackerProvider = snowplowTrackerProvider;
  }

  @Override
  public CollectorEndpoint get() {
    // The controller is resolved at each get(), so the endpoint receives whatever instance the
    // provider returns at that moment.
    return newInstance(snowplowTrackerProvider.get());
  }

  public static SnowplowTrackerFactory create(Provider<TrackerController> snowplowTrackerProvider) {
    return new SnowplowTrackerFactory(snowplowTrackerProvider);
  }

  /**
   * Static builder usable without the factory; it only forwards the controller to the
   * CollectorEndpoint constructor.
   */
  public static CollectorEndpoint newInstance(TrackerController snowplowTracker) {
    return new CollectorEndpoint(snowplowTracker);
  }
}
