/*
 * Dagger members injector that fills three LeadsFragment fields: the date formatter, the
 * SpInfoManager and the lead quality survey tracker. create stores one provider for each field.
 * Each injectMembers call takes one value from each provider and passes it to a static setter that
 * writes the field directly. The static setters can also be called on their own, without an
 * injector instance.
 */
package com.norrino.pros.leads.pipeline;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.leaddetails.survey.ProLeadQualitySurveyTracker;
import com.norrino.pros.spinfomanager.SpInfoManager;
import com.norrino.pros.utilities.dateutility.DateFormatter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@Instrumented
@QualifierMetadata
@DaggerGenerated
public final class LeadsFragmentMembersInjector implements MembersInjector<LeadsFragment> {
  /**
   * A value is requested from each provider on every injectMembers call, so whether fragments
   * share an object is decided by the provider, not here.
   */
  private final Provider<DateFormatter> dateUtilityProvider;

  private final Provider<SpInfoManager> spInfoManagerProvider;

  private final Provider<ProLeadQualitySurveyTracker> proLeadQualitySurveyManagerProvider;

  private LeadsFragmentMembersInjector(Provider<DateFormatter> dateUtilityProvider,
      Provider<SpInfoManager> spInfoManagerProvider,
      Provider<ProLeadQualitySurveyTracker> proLeadQualitySurveyManagerProvider) {
    this.dateUtilityProvider = dateUtilityProvider;
    this.spInfoManagerProvider = spInfoManagerProvider;
    this.proLeadQualitySurveyManagerProvider = proLeadQualitySurveyManagerProvider;
  }

  @Override
  public void injectMembers(LeadsFragment instance) {
    // Fields are filled in a fixed order: date formatter, then SpInfoManager, then survey tracker.
    // A provider that throws leaves the fields after it unset.
    injectDateUtility(instance, dateUtilityProvider.get());
    injectSpInfoManager(instance, spInfoManagerProvider.get());
    injectProLeadQualitySurveyManager(instance, proLeadQualitySurveyManagerProvider.get());
  }

  /**
   * The only way to build the injector, since the constructor is private. The providers are stored
   * here, not called.
   */
  public static MembersInjector<LeadsFragment> create(
      Provider<DateFormatter> dateUtilityProvider, Provider<SpInfoManager> spInfoManagerProvider,
      Provider<ProLeadQualitySurveyTracker> proLeadQualitySurveyManagerProvider) {
    return new LeadsFragmentMembersInjector(dateUtilityProvider, spInfoManagerProvider, proLeadQualitySurveyManagerProvider);
  }

  /**
   * Injects dateUtility into the {@link LeadsFragment}.
   */
  @InjectedFieldSignature("com.norrino.pros.leads.pipeline.LeadsFragment.dateUtility")
  public static void injectDateUtility(LeadsFragment instance, DateFormatter dateUtility) {
    // Assigns the field directly, so the matching LeadsFragment field must not be private.
    instance.dateUtility = dateUtility;
  }

  /**
   * Injects spInfoManager into the {@link LeadsFragment}.
   */
  @InjectedFieldSignature("com.norrino.pros.leads.pipeline.LeadsFragment.spInfoManager")
  public static void injectSpInfoManager(LeadsFragment instance, SpInfoManager spInfoManager) {
    instance.spInfoManager = spInfoManager;
  }

  /**
   * Injects proLeadQualitySurveyManager into the {@link LeadsFragment}.
   */
  @InjectedFieldSignature("com.norrino.pros.leads.pipeline.LeadsFragment.proLeadQualitySurveyManager")
  public static void injectProLeadQualitySurveyManager(LeadsFragment instance,
      ProLeadQualitySurveyTracker proLeadQualitySurveyManager) {
    instance.proLeadQualitySurveyManager = proLeadQualitySurveyManager;
  }
}
