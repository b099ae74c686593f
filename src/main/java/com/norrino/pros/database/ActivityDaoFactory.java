/*
 * A Dagger factory for LeadActivityStore, which needs a Context and a QuestionJsonMapper. The
 * qualifier metadata marks the Context dependency with the Hilt ApplicationContext qualifier.
 */
package com.norrino.pros.database;

import android.content.Context;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class ActivityDaoFactory implements Factory<LeadActivityStore> {
  private final Provider<Context> mContextProvider;

  /**
   * Supplies the QuestionJsonMapper passed as the store's second constructor argument.
   */
  private final Provider<QuestionJsonMapper> qaDAOHelperProvider;

  private ActivityDaoFactory(Provider<Context> mContextProvider,
      Provider<QuestionJsonMapper> qaDAOHelperProvider) {
    this.mContextProvider = mContextProvider;
    this.qaDAOHelperProvider = qaDAOHelperProvider;
  }

  @Override
  public LeadActivityStore get() {
    // Both providers are resolved on every call, and a new store is constructed each time, so
    // repeated get calls never share an instance here.
    return newInstance(mContextProvider.get(), qaDAOHelperProvider.get());
  }

  public static ActivityDaoFactory create(Provider<Context> mContextProvider,
      Provider<QuestionJsonMapper> qaDAOHelperProvider) {
    return new ActivityDaoFactory(mContextProvider, qaDAOHelperProvider);
  }

  public static LeadActivityStore newInstance(Context mContext, QuestionJsonMapper qaDAOHelper) {
    return new LeadActivityStore(mContext, qaDAOHelper);
  }
}
