/*
 * Dagger factory for LeadsManager, which takes the application Context, a
 * LeadFlowManagementRefactoredManager and a provider of LeadsBackgroundOperationImpl. get resolves
 * the first two right away but forwards the third as the provider object itself, so the
 * LeadsManager decides when, and whether, a LeadsBackgroundOperationImpl is made. That deferral
 * matters because LeadsBackgroundOperationImpl needs LeadsFetchLogic, which needs a LeadsManager:
 * resolving all three eagerly would start building a LeadsManager again from inside its own
 * construction.
 */
package com.norrino.pros.leadsmanager;

import android.content.Context;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.settings.leadflowmanagementrefactored.LeadFlowManagementRefactoredManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class LeadsManagerFactory implements Factory<LeadsManager> {
  /**
   * Bound to the ApplicationContext qualifier recorded on the class, so this supplies the
   * application context rather than an activity's.
   */
  private final Provider<Context> contextProvider;

  private final Provider<LeadFlowManagementRefactoredManager>  leadFlowManagementRefactoredManagerProvider;

  private final Provider<LeadsBackgroundOperationImpl> leadsBackgroundOperationServiceProvider;

  private LeadsManagerFactory(Provider<Context> contextProvider,
                              Provider<LeadFlowManagementRefactoredManager>  leadFlowManagementRefactoredManagerProvider,
                              Provider<LeadsBackgroundOperationImpl> leadsBackgroundOperationServiceProvider) {
    this.contextProvider = contextProvider;
    this.leadFlowManagementRefactoredManagerProvider = leadFlowManagementRefactoredManagerProvider;
    this.leadsBackgroundOperationServiceProvider = leadsBackgroundOperationServiceProvider;
  }
  
  /**
   * The last argument is passed unresolved; newInstance receives it as a javax.inject.Provider.
   */
  @Override
  public LeadsManager get() {
    return newInstance(contextProvider.get(), leadFlowManagementRefactoredManagerProvider.get(), leadsBackgroundOperationServiceProvider);
  }

  public static LeadsManagerFactory create(Provider<Context> contextProvider,
                                           Provider<LeadFlowManagementRefactoredManager>  leadFlowManagementRefactoredManagerProvider,
                                           Provider<LeadsBackgroundOperationImpl> leadsBackgroundOperationServiceProvider) {
    return new LeadsManagerFactory(contextProvider,leadFlowManagementRefactoredManagerProvider,leadsBackgroundOperationServiceProvider);
  }

  public static LeadsManager newInstance(Context context,
                                         LeadFlowManagementRefactoredManager leadFlowManagementRefactoredManager,
                                         javax.inject.Provider<LeadsBackgroundOperationImpl> leadsBackgroundOperationServiceProvider) {
    return new LeadsManager(context,leadFlowManagementRefactoredManager,leadsBackgroundOperationServiceProvider);
  }

}
