/*
 * A Dagger factory that assembles an SpLeadDAO from seven dependencies: the Context, the
 * LeadActivityStore, a QuestionJsonMapper, the messaging details repository, a DateFormatter,
 * FirebaseCrashlytics and the content URI builder. create wraps seven providers. get resolves all
 * seven and passes them to newInstance, which calls the SpLeadDAO constructor with the arguments
 * in the same order.
 */
package com.norrino.pros.database;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.contentproviders.SpLeadUriBuilder;
import com.norrino.pros.leads.manager.details.LeadMessagingDetailsRepository;
import com.norrino.pros.utilities.dateutility.DateFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The ApplicationContext qualifier recorded here applies to the Context dependency. The Singleton
 * scope is metadata only, since get builds a new DAO per call.
 */
@Instrumented
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class SpLeadDaoFactory implements Factory<SpLeadDAO> {
  private final Provider<Context> contextProvider;

  /**
   * Supplies the LeadActivityStore, the second constructor argument. ActivityDaoFactory in this
   * package is one factory that builds this type.
   */
  private final Provider<LeadActivityStore> activityDaoProvider;

  /**
   * Supplies the QuestionJsonMapper. The same type is also a constructor argument of
   * LeadActivityStore in ActivityDaoFactory.
   */
  private final Provider<QuestionJsonMapper> qaDAOHelperProvider;

  private final Provider<LeadMessagingDetailsRepository> leadMessagingDetailsRepositoryProvider;

  private final Provider<DateFormatter> dateUtilityProvider;

  private final Provider<FirebaseCrashlytics> crashlyticsProvider;

  private final Provider<SpLeadUriBuilder> spLeadContentProviderUriBuilderProvider;

  private SpLeadDaoFactory(Provider<Context> contextProvider,
      Provider<LeadActivityStore> activityDaoProvider,
      Provider<QuestionJsonMapper> qaDAOHelperProvider,
      Provider<LeadMessagingDetailsRepository> leadMessagingDetailsRepositoryProvider,
      Provider<DateFormatter> dateUtilityProvider, Provider<FirebaseCrashlytics> crashlyticsProvider,
      Provider<SpLeadUriBuilder> spLeadContentProviderUriBuilderProvider) {
    this.contextProvider = contextProvider;
    this.activityDaoProvider = activityDaoProvider;
    this.qaDAOHelperProvider = qaDAOHelperProvider;
    this.leadMessagingDetailsRepositoryProvider = leadMessagingDetailsRepositoryProvider;
    this.dateUtilityProvider = dateUtilityProvider;
    this.crashlyticsProvider = crashlyticsProvider;
    this.spLeadContentProviderUriBuilderProvider = spLeadContentProviderUriBuilderProvider;
  }

  @Override
  public SpLeadDAO get() {
    // Providers are resolved left to right, so an exception from one stops the later ones from
    // being asked. All seven must succeed before a DAO is built.
    return newInstance(contextProvider.get(), activityDaoProvider.get(), qaDAOHelperProvider.get(), leadMessagingDetailsRepositoryProvider.get(), dateUtilityProvider.get(), crashlyticsProvider.get(), spLeadContentProviderUriBuilderProvider.get());
  }

  public static SpLeadDaoFactory create(Provider<Context> contextProvider,
      Provider<LeadActivityStore> activityDaoProvider,
      Provider<QuestionJsonMapper> qaDAOHelperProvider,
      Provider<LeadMessagingDetailsRepository> leadMessagingDetailsRepositoryProvider,
      Provider<DateFormatter> dateUtilityProvider, Provider<FirebaseCrashlytics> crashlyticsProvider,
      Provider<SpLeadUriBuilder> spLeadContentProviderUriBuilderProvider) {
    return new SpLeadDaoFactory(contextProvider, activityDaoProvider, qaDAOHelperProvider, leadMessagingDetailsRepositoryProvider, dateUtilityProvider, crashlyticsProvider, spLeadContentProviderUriBuilderProvider);
  }

  /**
   * The argument order must match the SpLeadDAO constructor: context, activity store, mapper,
   * repository, formatter, crashlytics, URI builder.
   */
  public static SpLeadDAO newInstance(Context context, LeadActivityStore activityDao,
      QuestionJsonMapper qaDAOHelper, LeadMessagingDetailsRepository leadMessagingDetailsRepository,
      DateFormatter dateUtility, FirebaseCrashlytics crashlytics,
      SpLeadUriBuilder spLeadContentProviderUriBuilder) {
    return new SpLeadDAO(context, activityDao, qaDAOHelper, leadMessagingDetailsRepository, dateUtility, crashlytics, spLeadContentProviderUriBuilder);
  }
}
