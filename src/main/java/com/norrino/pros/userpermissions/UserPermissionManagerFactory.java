/*
 * Builds a UserPermissionManager for Dagger from four providers. Two of them, the permission
 * service and the pro type manager, are handed over as providers, so the manager decides when, or
 * whether, to resolve them. The account access manager and Crashlytics are resolved at once on
 * each get. The factory caches nothing, so every get makes a new manager and resolves those two
 * providers again.
 */
package com.norrino.pros.userpermissions;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.spinfomanager.ProTypeManager;
import com.norrino.pros.userpermissions.delegation.ProAccountAccessManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class UserPermissionManagerFactory implements Factory<UserPermissionManager> {
  /**
   * Passed to the manager unresolved, so creating the service is deferred until the manager asks
   * for it.
   */
  private final Provider<UserPermissionService> userPermissionServiceProvider;

  /**
   * Also passed unresolved, so each get on it inside the manager may return a different instance,
   * depending on its binding.
   */
  private final Provider<ProTypeManager> proTypeManagerProvider;

  private final Provider<ProAccountAccessManager> proAccountAccessManagerProvider;

  private final Provider<FirebaseCrashlytics> crashlyticsProvider;

  private UserPermissionManagerFactory(
      Provider<UserPermissionService> userPermissionServiceProvider,
      Provider<ProTypeManager> proTypeManagerProvider,
      Provider<ProAccountAccessManager> proAccountAccessManagerProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider) {
    this.userPermissionServiceProvider = userPermissionServiceProvider;
    this.proTypeManagerProvider = proTypeManagerProvider;
    this.proAccountAccessManagerProvider = proAccountAccessManagerProvider;
    this.crashlyticsProvider = crashlyticsProvider;
  }

  @Override
  public UserPermissionManager get() {
    // Mixes lazy and eager inputs: the first two arguments are the providers themselves, while the
    // last two are resolved here, so the account access manager and Crashlytics must be available
    // when get runs.
    return newInstance(userPermissionServiceProvider, proTypeManagerProvider, proAccountAccessManagerProvider.get(), crashlyticsProvider.get());
  }

  public static UserPermissionManagerFactory create(
      Provider<UserPermissionService> userPermissionServiceProvider,
      Provider<ProTypeManager> proTypeManagerProvider,
      Provider<ProAccountAccessManager> proAccountAccessManagerProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider) {
    // Only stores the providers; none is called until get.
    return new UserPermissionManagerFactory(userPermissionServiceProvider, proTypeManagerProvider, proAccountAccessManagerProvider, crashlyticsProvider);
  }

  /**
   * Takes javax.inject.Provider for the first two parameters, and get passes
   * dagger.internal.Provider values there, which the compiler accepts for this call.
   */
  public static UserPermissionManager newInstance(javax.inject.Provider<UserPermissionService> userPermissionService,
      javax.inject.Provider<ProTypeManager> proTypeManager, ProAccountAccessManager proAccountAccessManager,
      FirebaseCrashlytics crashlytics) {
    return new UserPermissionManager(userPermissionService, proTypeManager, proAccountAccessManager, crashlytics);
  }
}
