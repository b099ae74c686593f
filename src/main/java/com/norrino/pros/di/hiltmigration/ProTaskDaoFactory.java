/*
 * Hands Dagger a ReviewSummaryDao, which AppModule.provideSubscriptionDao derives from an
 * HAProDatabase resolved through the held provider. get looks up the database on every call and
 * goes through the static provideProTaskDao, where a null from the module becomes a
 * NullPointerException.
 */
package com.norrino.pros.di.hiltmigration;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.persistence.HAProDatabase;
import com.norrino.pros.persistence.dao.ReviewSummaryDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ProTaskDaoFactory implements Factory<ReviewSummaryDao> {
  private final AppModule module;

  private final Provider<HAProDatabase> haProDatabaseProvider;

  private ProTaskDaoFactory(AppModule module, Provider<HAProDatabase> haProDatabaseProvider) {
    this.module = module;
    this.haProDatabaseProvider = haProDatabaseProvider;
  }

  @Override
  public ReviewSummaryDao get() {
    return provideProTaskDao(module, haProDatabaseProvider.get());
  }

  public static ProTaskDaoFactory create(AppModule module,
      Provider<HAProDatabase> haProDatabaseProvider) {
    return new ProTaskDaoFactory(module, haProDatabaseProvider);
  }

  /**
   * Static, so a caller that holds an AppModule and a database can get the DAO without building a
   * factory; get uses this same path.
   */
  public static ReviewSummaryDao provideProTaskDao(AppModule instance,
      HAProDatabase haProDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionDao(haProDatabase));
  }
}
