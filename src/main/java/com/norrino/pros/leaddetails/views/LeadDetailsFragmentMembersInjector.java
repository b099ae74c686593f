/*
 * Sets the three injected fields of LeadDetailsFragment from providers passed to create, the only
 * way to get an instance. Each injectMembers call reads every provider once: SpInfoManager first,
 * then DateFormatter, then PhoneCallObserverEventEmitter. Each value is written through its
 * matching static setter. The setters can also be called on their own to set a single field.
 */
package com.norrino.pros.leaddetails.views;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.app.PhoneCallObserverEventEmitter;
import com.norrino.pros.spinfomanager.SpInfoManager;
import com.norrino.pros.utilities.dateutility.DateFormatter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Injects the fields of {@link LeadDetailsFragment}.
 */
@Instrumented
@DaggerGenerated
@QualifierMetadata
public final class LeadDetailsFragmentMembersInjector implements MembersInjector<LeadDetailsFragment> {
  /**
   * No value is cached here; every injectMembers call asks the provider again.
   */
  private final Provider<SpInfoManager> spInfoManagerProvider;

  private final Provider<DateFormatter> dateUtilityProvider;

  private final Provider<PhoneCallObserverEventEmitter> phoneCallObserverEventEmitterProvider;

  private LeadDetailsFragmentMembersInjector(
      Provider<SpInfoManager> spInfoManagerProvider,
      Provider<DateFormatter> dateUtilityProvider,
      Provider<PhoneCallObserverEventEmitter> phoneCallObserverEventEmitterProvider) {
    this.spInfoManagerProvider = spInfoManagerProvider;
    this.dateUtilityProvider = dateUtilityProvider;
    this.phoneCallObserverEventEmitterProvider = phoneCallObserverEventEmitterProvider;
  }

  public static MembersInjector<LeadDetailsFragment> create(
      Provider<SpInfoManager> spInfoManagerProvider,
      Provider<DateFormatter> dateUtilityProvider,
      Provider<PhoneCallObserverEventEmitter> phoneCallObserverEventEmitterProvider) {
    return new LeadDetailsFragmentMembersInjector(spInfoManagerProvider, dateUtilityProvider, phoneCallObserverEventEmitterProvider);
  }

  @Override
  public void injectMembers(LeadDetailsFragment instance) {
    // If a provider's get throws, the fields that come after it in this order are left unset.
    injectSpInfoManager(instance, spInfoManagerProvider.get());
    injectDateUtility(instance, dateUtilityProvider.get());
    injectPhoneCallObserverEventEmitter(instance, phoneCallObserverEventEmitterProvider.get());
  }

  @InjectedFieldSignature("com.norrino.pros.leaddetails.views.LeadDetailsFragment.dateUtility")
  public static void injectDateUtility(LeadDetailsFragment instance, DateFormatter dateUtility) {
    // The field is written directly, so it must stay visible to this package (not private) under
    // this exact name, which the annotation above records.
    instance.dateUtility = dateUtility;
  }

  @InjectedFieldSignature("com.norrino.pros.leaddetails.views.LeadDetailsFragment.phoneCallObserverEventEmitter")
  public static void injectPhoneCallObserverEventEmitter(LeadDetailsFragment instance, PhoneCallObserverEventEmitter phoneCallObserverEventEmitter) {
    // Same direct-write rule as the other setters: the field must not become private.
    instance.phoneCallObserverEventEmitter = phoneCallObserverEventEmitter;
  }

  @InjectedFieldSignature("com.norrino.pros.leaddetails.views.LeadDetailsFragment.spInfoManager")
  public static void injectSpInfoManager(LeadDetailsFragment instance, SpInfoManager spInfoManager) {
    instance.spInfoManager = spInfoManager;
  }
}
