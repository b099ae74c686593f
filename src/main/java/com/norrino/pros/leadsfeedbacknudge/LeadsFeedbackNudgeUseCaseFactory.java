/*
 * Dagger factory that builds a LeadsFeedbackNudgeUseCase around a PreferenceStore: create wraps a
 * PreferenceStore provider, get pulls one store from it at call time, and newInstance passes that
 * store straight to the use case constructor.
 */
package com.norrino.pros.leadsfeedbacknudge;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.datastore.PreferenceStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class LeadsFeedbackNudgeUseCaseFactory implements Factory<LeadsFeedbackNudgeUseCase> {
  private final Provider<PreferenceStore> dataStoreProvider;

  private LeadsFeedbackNudgeUseCaseFactory(Provider<PreferenceStore> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  /**
   * Resolves the store afresh and builds a new use case on every call; the Singleton scope
   * recorded above is not applied inside this method, so sharing one instance depends on whatever
   * holds this factory.
   */
  @Override
  public LeadsFeedbackNudgeUseCase get() {
    return newInstance(dataStoreProvider.get());
  }

  public static LeadsFeedbackNudgeUseCaseFactory create(
      Provider<PreferenceStore> dataStoreProvider) {
    return new LeadsFeedbackNudgeUseCaseFactory(dataStoreProvider);
  }

  public static LeadsFeedbackNudgeUseCase newInstance(PreferenceStore dataStore) {
    return new LeadsFeedbackNudgeUseCase(dataStore);
  }
}
