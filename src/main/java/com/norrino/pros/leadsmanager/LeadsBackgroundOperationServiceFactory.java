/*
 * Dagger factory that builds a LeadsBackgroundOperationImpl from a LeadsFetchLogic: get resolves
 * the logic from the stored provider and hands it to newInstance, which calls the constructor.
 * Because LeadsFetchLogicFactory in turn needs a LeadsManager, each build here also resolves that
 * chain.
 */
package com.norrino.pros.leadsmanager;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class LeadsBackgroundOperationServiceFactory implements Factory<LeadsBackgroundOperationImpl> {
  private final Provider<LeadsFetchLogic> leadsFetchLogicProvider;

  private LeadsBackgroundOperationServiceFactory(
      Provider<LeadsFetchLogic> leadsFetchLogicProvider) {
    this.leadsFetchLogicProvider = leadsFetchLogicProvider;
  }

  /**
   * No caching here: every call resolves LeadsFetchLogic and constructs a new object.
   */
  @Override
  public LeadsBackgroundOperationImpl get() {
    return newInstance(leadsFetchLogicProvider.get());
  }

  public static LeadsBackgroundOperationServiceFactory create(
      Provider<LeadsFetchLogic> leadsFetchLogicProvider) {
    return new LeadsBackgroundOperationServiceFactory(leadsFetchLogicProvider);
  }

  public static LeadsBackgroundOperationImpl newInstance(LeadsFetchLogic leadsFetchLogic) {
    return new LeadsBackgroundOperationImpl(leadsFetchLogic);
  }
}
