/*
 * Builds ManageLeadFlowViewModel from thirteen dependencies held as providers. create only stores
 * the providers. Each get call then pulls one value from every provider and hands them, in order,
 * to newInstance, which calls the view model constructor. Dependencies are therefore resolved when
 * a view model is requested, not when the factory is made. Whether repeated get calls share
 * dependency objects depends on how each provider is scoped, not on this class.
 */
package com.norrino.pros.settings.manageleadvolume;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.leads.manager.details.LeadDetailsManager;
import com.norrino.pros.leadsfeedbacknudge.LeadsFeedbackNudgeUseCase;
import com.norrino.pros.profile.manager.ProfileManager;
import com.norrino.pros.settings.leadflowmanagementrefactored.LeadFlowManagementRefactoredManager;
import com.norrino.pros.spinfomanager.SpInfoManager;
import com.norrino.pros.spinfomanager.SpInfoRepository;
import com.norrino.pros.tasksandgeos.manager.TasksAndGeosManager;
import com.norrino.pros.userpermissions.UserPermissionManager;
import com.norrino.pros.utilities.di.ResourceProvider;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;
import com.norrino.sharedcomponents.split.SplitRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ManageLeadFlowViewModelFactory implements Factory<ManageLeadFlowViewModel> {
  /**
   * Each provider field feeds one constructor argument. Arguments are passed by position, so the
   * order in the constructor, create, get, newInstance and the view model constructor must stay in
   * step; swapping two providers of compatible types would not fail to compile.
   */
  private final Provider<LeadDetailsManager> leadDetailsManagerProvider;

  private final Provider<SpInfoManager> spInfoManagerProvider;

  private final Provider<SpInfoRepository> spInfoRepositoryProvider;

  /**
   * Named dispatcherProvider because it is a Provider of DispatcherProvider; get calls it to
   * obtain the DispatcherProvider itself.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Likewise a Provider of ResourceProvider; get unwraps it once per call.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<TasksAndGeosManager> tasksAndGeosManagerProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  /**
   * Supplies LeadFlowManagementRefactoredManager, which is passed as the view model's
   * leadFlowManager argument.
   */
  private final Provider<LeadFlowManagementRefactoredManager> leadFlowManagerProvider;

  private final Provider<LeadsFeedbackNudgeUseCase> leadsFeedbackNudgeUseCaseProvider;

  /**
   * DateUtility is written fully qualified in every signature here instead of being imported.
   */
  private final Provider<com.norrino.pros.utilities.dateutility.DateUtility> dateUtilityProvider;

  private final Provider<UserPermissionManager> userPermissionManagerProvider;

  private final Provider<SplitRepository> splitRepositoryProvider;

  /**
   * Private, so the only way to get an instance is the static create method.
   */
  private ManageLeadFlowViewModelFactory(Provider<LeadDetailsManager> leadDetailsManagerProvider, Provider<SpInfoManager> spInfoManagerProvider, Provider<SpInfoRepository> spInfoRepositoryProvider, Provider<DispatcherProvider> dispatcherProvider, Provider<ResourceProvider> resourceProvider, Provider<TasksAndGeosManager> tasksAndGeosManagerProvider, Provider<AnalyticsInterface> analyticsInterfaceProvider, Provider<ProfileManager> profileManagerProvider, Provider<LeadFlowManagementRefactoredManager> leadFlowManagerProvider, Provider<LeadsFeedbackNudgeUseCase> leadsFeedbackNudgeUseCaseProvider, Provider<com.norrino.pros.utilities.dateutility.DateUtility> dateUtilityProvider, Provider<UserPermissionManager> userPermissionManagerProvider, Provider<SplitRepository> splitRepositoryProvider) {
    this.leadDetailsManagerProvider = leadDetailsManagerProvider;
    this.spInfoManagerProvider = spInfoManagerProvider;
    this.spInfoRepositoryProvider = spInfoRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.resourceProvider = resourceProvider;
    this.tasksAndGeosManagerProvider = tasksAndGeosManagerProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.leadFlowManagerProvider = leadFlowManagerProvider;
    this.leadsFeedbackNudgeUseCaseProvider = leadsFeedbackNudgeUseCaseProvider;
    this.dateUtilityProvider = dateUtilityProvider;
    this.userPermissionManagerProvider = userPermissionManagerProvider;
    this.splitRepositoryProvider = splitRepositoryProvider;
  }

  /**
   * Returns a new ManageLeadFlowViewModel on every call; this class keeps no instance.
   */
  @Override
  public ManageLeadFlowViewModel get() {
    // Each provider's get is called here once per call, left to right in parameter order. One call
    // to this method therefore makes thirteen provider lookups and one constructor call.
    return newInstance(this.leadDetailsManagerProvider.get(), this.spInfoManagerProvider.get(), this.spInfoRepositoryProvider.get(), this.dispatcherProvider.get(), this.resourceProvider.get(), this.tasksAndGeosManagerProvider.get(), this.analyticsInterfaceProvider.get(), this.profileManagerProvider.get(), this.leadFlowManagerProvider.get(), this.leadsFeedbackNudgeUseCaseProvider.get(), this.dateUtilityProvider.get(), this.userPermissionManagerProvider.get(), this.splitRepositoryProvider.get());
  }

  /**
   * Only stores the providers and calls none of them, so building the factory triggers no
   * dependency creation.
   */
  public static ManageLeadFlowViewModelFactory create(Provider<LeadDetailsManager> leadDetailsManagerProvider, Provider<SpInfoManager> spInfoManagerProvider, Provider<SpInfoRepository> spInfoRepositoryProvider, Provider<DispatcherProvider> dispatcherProvider, Provider<ResourceProvider> resourceProvider, Provider<TasksAndGeosManager> tasksAndGeosManagerProvider, Provider<AnalyticsInterface> analyticsInterfaceProvider, Provider<ProfileManager> profileManagerProvider, Provider<LeadFlowManagementRefactoredManager> leadFlowManagerProvider, Provider<LeadsFeedbackNudgeUseCase> leadsFeedbackNudgeUseCaseProvider, Provider<com.norrino.pros.utilities.dateutility.DateUtility> dateUtilityProvider, Provider<UserPermissionManager> userPermissionManagerProvider, Provider<SplitRepository> splitRepositoryProvider) {
    return new ManageLeadFlowViewModelFactory(leadDetailsManagerProvider, spInfoManagerProvider, spInfoRepositoryProvider, dispatcherProvider, resourceProvider, tasksAndGeosManagerProvider, analyticsInterfaceProvider, profileManagerProvider, leadFlowManagerProvider, leadsFeedbackNudgeUseCaseProvider, dateUtilityProvider, userPermissionManagerProvider, splitRepositoryProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved, bypassing the providers.
   * get also goes through here, so both routes share the one constructor call.
   */
  public static ManageLeadFlowViewModel newInstance(LeadDetailsManager leadDetailsManager, SpInfoManager spInfoManager, SpInfoRepository spInfoRepository, DispatcherProvider dispatcherProvider, ResourceProvider resourceProvider, TasksAndGeosManager tasksAndGeosManager, AnalyticsInterface analyticsInterface, ProfileManager profileManager, LeadFlowManagementRefactoredManager leadFlowManager, LeadsFeedbackNudgeUseCase leadsFeedbackNudgeUseCase, com.norrino.pros.utilities.dateutility.DateUtility dateUtility, UserPermissionManager userPermissionManager, SplitRepository splitRepository) {
    return new ManageLeadFlowViewModel(leadDetailsManager, spInfoManager, spInfoRepository, dispatcherProvider, resourceProvider, tasksAndGeosManager, analyticsInterface, profileManager, leadFlowManager, leadsFeedbackNudgeUseCase, dateUtility, userPermissionManager, splitRepository);
  }
}
