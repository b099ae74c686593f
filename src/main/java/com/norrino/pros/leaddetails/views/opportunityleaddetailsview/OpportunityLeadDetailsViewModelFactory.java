/*
 * Builds OpportunityLeadDetailsViewModel for Dagger from eight providers that are kept in fields.
 * create stores the providers in a new factory; each get() then reads one value from every
 * provider, in constructor order, and passes them to newInstance, which calls the ViewModel
 * constructor. newInstance can also be called directly with ready values, skipping the providers.
 */
package com.norrino.pros.leaddetails.views.opportunityleaddetailsview;

import androidx.lifecycle.SavedStateHandle;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.appupdate.AppUpdateRepository;
import com.norrino.pros.database.SpLeadDAO;
import com.norrino.pros.leads.manager.details.LeadDetailsManager;
import com.norrino.sharedcomponents.split.SplitRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import com.norrino.sharedcomponents.analytics.AnalyticsInterface;
import com.norrino.pros.utilities.dateutility.DateFormatter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Instrumented
public final class OpportunityLeadDetailsViewModelFactory implements Factory<OpportunityLeadDetailsViewModel> {
  /**
   * Each field holds a Provider rather than a value, so nothing is obtained until get() runs.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  /**
   * Despite its name, this field supplies the DateFormatter passed as the dateUtility argument.
   */
  private final Provider<DateFormatter> dateUtilityProvider;

  private final Provider<LeadDetailsManager> leadDetailsManagerProvider;

  private final Provider<AppUpdateRepository> appUpdateRepositoryProvider;

  /**
   * Supplies a DispatcherProvider; the field is itself named dispatcherProvider and wraps a
   * provider of that type.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<SplitRepository> splitRepositoryProvider;

  private final Provider<SpLeadDAO> spLeadDAOProvider;

  /**
   * Private, so create is the only way to build the factory; the parameter order is the same order
   * get() uses.
   */
  private OpportunityLeadDetailsViewModelFactory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<DateFormatter> dateUtilityProvider,
      Provider<LeadDetailsManager> leadDetailsManagerProvider,
      Provider<AppUpdateRepository> appUpdateRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<SplitRepository> splitRepositoryProvider,
      Provider<SpLeadDAO> spLeadDAOProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.dateUtilityProvider = dateUtilityProvider;
    this.leadDetailsManagerProvider = leadDetailsManagerProvider;
    this.appUpdateRepositoryProvider = appUpdateRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.splitRepositoryProvider = splitRepositoryProvider;
    this.spLeadDAOProvider = spLeadDAOProvider;
  }

  @Override
  public OpportunityLeadDetailsViewModel get() {
    // Every call reads each provider afresh and builds a new ViewModel; whether the dependencies
    // are shared depends on what each provider returns. The eight values go in constructor order:
    // savedStateHandle, analyticsInterface, dateUtility, leadDetailsManager, appUpdateRepository,
    // dispatcherProvider, splitRepository, spLeadDAO.
    return newInstance(savedStateHandleProvider.get(), analyticsInterfaceProvider.get(), dateUtilityProvider.get(), leadDetailsManagerProvider.get(), appUpdateRepositoryProvider.get(), dispatcherProvider.get(), splitRepositoryProvider.get(), spLeadDAOProvider.get());
  }

  public static OpportunityLeadDetailsViewModelFactory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<DateFormatter> dateUtilityProvider,
      Provider<LeadDetailsManager> leadDetailsManagerProvider,
      Provider<AppUpdateRepository> appUpdateRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<SplitRepository> splitRepositoryProvider, Provider<SpLeadDAO> spLeadDAOProvider) {
    // Only stores the providers; none of them is read until get().
    return new OpportunityLeadDetailsViewModelFactory(savedStateHandleProvider, analyticsInterfaceProvider, dateUtilityProvider, leadDetailsManagerProvider, appUpdateRepositoryProvider, dispatcherProvider, splitRepositoryProvider, spLeadDAOProvider);
  }

  public static OpportunityLeadDetailsViewModel newInstance(SavedStateHandle savedStateHandle,
      AnalyticsInterface analyticsInterface, DateFormatter dateUtility,
      LeadDetailsManager leadDetailsManager, AppUpdateRepository appUpdateRepository,
      DispatcherProvider dispatcherProvider, SplitRepository splitRepository,
      SpLeadDAO spLeadDAO) {
    // The argument order must match the OpportunityLeadDetailsViewModel constructor exactly,
    // because several neighbouring parameters are unrelated types fed positionally from get().
    return new OpportunityLeadDetailsViewModel(savedStateHandle, analyticsInterface, dateUtility, leadDetailsManager, appUpdateRepository, dispatcherProvider, splitRepository, spLeadDAO);
  }
}
