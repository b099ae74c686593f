/*
 * Fills the analyticsInterface, crashlytics and leadDetailsManager fields of a
 * LeadDetailsLauncher. The create factory stores one Provider per field. injectMembers queries
 * them in that order and passes each result to a public static setter that assigns the field
 * directly, so those fields must stay visible to this package.
 */
package com.norrino.pros.activities;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.leads.manager.details.LeadDetailsManager;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

@Instrumented
@dagger.internal.e
@dagger.internal.v
public final class LeadDetailsLauncherMembersInjector implements MembersInjector<LeadDetailsLauncher> {
  /**
   * Final and set once; shared by every injectMembers call.
   */
  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private final Provider<FirebaseCrashlytics> crashlyticsProvider;

  private final Provider<LeadDetailsManager> leadDetailsManagerProvider;

  /**
   * Private, so only create builds instances; because the type arguments differ, swapped arguments
   * fail to compile.
   */
  private LeadDetailsLauncherMembersInjector(
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider,
      Provider<LeadDetailsManager> leadDetailsManagerProvider) {
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.crashlyticsProvider = crashlyticsProvider;
    this.leadDetailsManagerProvider = leadDetailsManagerProvider;
  }

  /**
   * Every provider is queried on each call. If one throws, the fields after it stay unset. A null
   * instance fails in the first setter, after analyticsInterfaceProvider.get() has already run.
   */
  @Override
  public void injectMembers(LeadDetailsLauncher instance) {
    injectAnalyticsInterface(instance, analyticsInterfaceProvider.get());
    injectCrashlytics(instance, crashlyticsProvider.get());
    injectLeadDetailsManager(instance, leadDetailsManagerProvider.get());
  }

  public static MembersInjector<LeadDetailsLauncher> create(
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider,
      Provider<LeadDetailsManager> leadDetailsManagerProvider) {
    return new LeadDetailsLauncherMembersInjector(analyticsInterfaceProvider, crashlyticsProvider, leadDetailsManagerProvider);
  }

  @InjectedFieldSignature("com.norrino.pros.activities.LeadDetailsLauncher.analyticsInterface")
  public static void injectAnalyticsInterface(LeadDetailsLauncher instance,
      AnalyticsInterface analyticsInterface) {
    instance.analyticsInterface = analyticsInterface;
  }

  @InjectedFieldSignature("com.norrino.pros.activities.LeadDetailsLauncher.crashlytics")
  public static void injectCrashlytics(LeadDetailsLauncher instance,
      FirebaseCrashlytics crashlytics) {
    instance.crashlytics = crashlytics;
  }

  /**
   * There is no null check, so a null manager from the provider is stored as is.
   */
  @InjectedFieldSignature("com.norrino.pros.activities.LeadDetailsLauncher.leadDetailsManager")
  public static void injectLeadDetailsManager(LeadDetailsLauncher instance,
      LeadDetailsManager leadDetailsManager) {
    instance.leadDetailsManager = leadDetailsManager;
  }
}
