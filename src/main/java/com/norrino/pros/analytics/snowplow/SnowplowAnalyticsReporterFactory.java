/*
 * Dagger factory that assembles a SnowplowAnalyticsReporter from six dependencies: the Snowplow
 * tracker controller, the permission manager, Crashlytics, a data store helper, a coroutine scope
 * and a dispatcher provider. create() stores the providers. Each get() resolves all six at that
 * moment and hands them to newInstance, which calls the reporter constructor in the same
 * positional order. get() caches nothing, so every call builds a new reporter.
 */
package com.norrino.pros.analytics.snowplow;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.userpermissions.UserPermissionManager;
import com.norrino.pros.utility.datastore.AlDataStoreUtil;
import com.snowplowanalytics.snowplow.controller.TrackerController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

@Instrumented
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class SnowplowAnalyticsReporterFactory implements Factory<SnowplowAnalyticsReporter> {
  /**
   * Each provider field is read only in get(), one per constructor argument.
   */
  private final Provider<TrackerController> snowplowTrackerProvider;

  private final Provider<UserPermissionManager> userPermissionManagerProvider;

  private final Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider;

  private final Provider<AlDataStoreUtil> dataStoreProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<DispatcherProvider> dispatchProvider;

  private SnowplowAnalyticsReporterFactory(Provider<TrackerController> snowplowTrackerProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider,
      Provider<AlDataStoreUtil> dataStoreProvider, Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatcherProvider> dispatchProvider) {
    this.snowplowTrackerProvider = snowplowTrackerProvider;
    this.userPermissionManagerProvider = userPermissionManagerProvider;
    this.firebaseCrashlyticsProvider = firebaseCrashlyticsProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatchProvider = dispatchProvider;
  }

  @Override
  public SnowplowAnalyticsReporter get() {
    // All six providers are resolved left to right, as Java evaluates arguments, before the
    // reporter exists; an exception from any of them stops construction.
    return newInstance(snowplowTrackerProvider.get(), userPermissionManagerProvider.get(), firebaseCrashlyticsProvider.get(), dataStoreProvider.get(), coroutineScopeProvider.get(), dispatchProvider.get());
  }

  /**
   * Only way to obtain the factory, since the constructor is private.
   */
  public static SnowplowAnalyticsReporterFactory create(
      Provider<TrackerController> snowplowTrackerProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider,
      Provider<AlDataStoreUtil> dataStoreProvider, Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatcherProvider> dispatchProvider) {
    return new SnowplowAnalyticsReporterFactory(snowplowTrackerProvider, userPermissionManagerProvider, firebaseCrashlyticsProvider, dataStoreProvider, coroutineScopeProvider, dispatchProvider);
  }

  /**
   * Forwards its arguments in the constructor's order and can also build a reporter directly,
   * outside Dagger.
   */
  public static SnowplowAnalyticsReporter newInstance(TrackerController snowplowTracker,
      UserPermissionManager userPermissionManager, FirebaseCrashlytics firebaseCrashlytics,
      AlDataStoreUtil dataStore, CoroutineScope coroutineScope, DispatcherProvider dispatchProvider) {
    return new SnowplowAnalyticsReporter(snowplowTracker, userPermissionManager, firebaseCrashlytics, dataStore, coroutineScope, dispatchProvider);
  }
}
