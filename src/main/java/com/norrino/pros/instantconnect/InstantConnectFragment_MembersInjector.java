/*
 * Assigns a FirebaseCrashlytics instance to InstantConnectFragment.crashlytics. injectMembers
 * takes a fresh value from the stored s<FirebaseCrashlytics> on each call and hands it to
 * injectCrashlytics, which writes the field directly, so the field must be visible from this
 * package.
 */
package com.norrino.pros.instantconnect;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.g;
import dagger.internal.e;
import dagger.internal.k;
import dagger.internal.s;

@Instrumented
@e
@dagger.internal.v
public final class InstantConnectFragment_MembersInjector implements g<InstantConnectFragment> {
  private final s<FirebaseCrashlytics> crashlyticsProvider;

  private InstantConnectFragment_MembersInjector(s<FirebaseCrashlytics> crashlyticsProvider) {
    this.crashlyticsProvider = crashlyticsProvider;
  }

  @Override
  public void injectMembers(InstantConnectFragment instance) {
    injectCrashlytics(instance, crashlyticsProvider.get());
  }

  public static g<InstantConnectFragment> create(
      s<FirebaseCrashlytics> crashlyticsProvider) {
    return new InstantConnectFragment_MembersInjector(crashlyticsProvider);
  }

  /**
   * Static, so callers can set the field with a value they already hold; a null value is stored as
   * is.
   */
  @k("com.norrino.pros.instantconnect.InstantConnectFragment.crashlytics")
  public static void injectCrashlytics(InstantConnectFragment instance,
      FirebaseCrashlytics crashlytics) {
    instance.crashlytics = crashlytics;
  }
}
