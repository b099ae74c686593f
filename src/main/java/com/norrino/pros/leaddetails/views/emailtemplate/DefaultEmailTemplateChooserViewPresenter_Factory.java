/*
 * Builds DefaultEmailTemplateChooserViewPresenter instances from one caller-supplied SpLead plus
 * seven collaborators held as injection Providers. The static create wraps the seven providers
 * into a factory. get(lead) resolves every provider at call time and hands the lead and the
 * results to newInstance, which calls the presenter constructor with the lead first. Since the
 * providers are read again on each get, whether two presenters share a collaborator is decided by
 * how each provider is bound, not by this class.
 */
package com.norrino.pros.leaddetails.views.emailtemplate;

import com.norrino.library.utils.DispatcherProvider;
import com.norrino.library.utils.SchedulerProvider;
import com.norrino.pros.analytics.SegmentAnalyticsLogger;
import com.norrino.pros.data.SpLead;
import com.norrino.pros.leads.manager.details.LeadDetailsManager;
import com.norrino.pros.spinfomanager.SpInfoManager;
import com.norrino.pros.utilities.CoroutineProvider;
import com.norrino.sharedcomponents.split.SplitRepository;

import javax.inject.Provider;

public final class DefaultEmailTemplateChooserViewPresenter_Factory {
  private final Provider<LeadDetailsManager> leadDetailsManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<SegmentAnalyticsLogger> segmentAnalyticsLoggerProvider;

  private final Provider<SpInfoManager> spInfoManagerProvider;

  private final Provider<SplitRepository> splitRepositoryProvider;

  private final Provider<CoroutineProvider> coroutineProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public DefaultEmailTemplateChooserViewPresenter_Factory(
      Provider<LeadDetailsManager> leadDetailsManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<SegmentAnalyticsLogger> segmentAnalyticsLoggerProvider,
      Provider<SpInfoManager> spInfoManagerProvider,
      Provider<SplitRepository> splitRepositoryProvider,
      Provider<CoroutineProvider> coroutineProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.leadDetailsManagerProvider = leadDetailsManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.segmentAnalyticsLoggerProvider = segmentAnalyticsLoggerProvider;
    this.spInfoManagerProvider = spInfoManagerProvider;
    this.splitRepositoryProvider = splitRepositoryProvider;
    this.coroutineProvider = coroutineProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Each call asks all seven providers afresh and builds a new presenter. The argument order must
   * match newInstance's parameter list exactly, because several parameters would silently accept a
   * swapped value only if their types matched.
   */
  public DefaultEmailTemplateChooserViewPresenter get(SpLead lead) {
    return newInstance(lead, leadDetailsManagerProvider.get(), schedulerProvider.get(), segmentAnalyticsLoggerProvider.get(), spInfoManagerProvider.get(), splitRepositoryProvider.get(), coroutineProvider.get(), dispatcherProvider.get());
  }

  public static DefaultEmailTemplateChooserViewPresenter_Factory create(
      Provider<LeadDetailsManager> leadDetailsManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<SegmentAnalyticsLogger> segmentAnalyticsLoggerProvider,
      Provider<SpInfoManager> spInfoManagerProvider,
      Provider<SplitRepository> splitRepositoryProvider,
      Provider<CoroutineProvider> coroutineProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new DefaultEmailTemplateChooserViewPresenter_Factory(leadDetailsManagerProvider, schedulerProvider, segmentAnalyticsLoggerProvider, spInfoManagerProvider, splitRepositoryProvider, coroutineProvider, dispatcherProvider);
  }

  /**
   * Static construction path that takes already-resolved collaborators. Its parameter order
   * mirrors the presenter constructor, so a change to that constructor has to be repeated here and
   * in get.
   */
  public static DefaultEmailTemplateChooserViewPresenter newInstance(SpLead lead,
      LeadDetailsManager leadDetailsManager, SchedulerProvider schedulerProvider,
      SegmentAnalyticsLogger segmentAnalyticsLogger, SpInfoManager spInfoManager,
      SplitRepository splitRepository, CoroutineProvider coroutineProvider,
      DispatcherProvider dispatcherProvider) {
    return new DefaultEmailTemplateChooserViewPresenter(lead, leadDetailsManager, schedulerProvider, segmentAnalyticsLogger, spInfoManager, splitRepository, coroutineProvider, dispatcherProvider);
  }
}
