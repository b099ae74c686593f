/*
 * Hands Dagger a ReviewDao from AppModule.provideProDao, given an HAProDatabase resolved from the
 * held provider. get resolves the database on each call and delegates to the static
 * provideProDataDao, which throws NullPointerException if the module returns null.
 */
package com.norrino.pros.di.hiltmigration;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.persistence.HAProDatabase;
import com.norrino.pros.persistence.dao.ReviewDao;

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
public final class ProDataDaoFactory implements Factory<ReviewDao> {
  private final AppModule module;

  private final Provider<HAProDatabase> haProDatabaseProvider;

  private ProDataDaoFactory(AppModule module, Provider<HAProDatabase> haProDatabaseProvider) {
    this.module = module;
    this.haProDatabaseProvider = haProDatabaseProvider;
  }

  @Override
  public ReviewDao get() {
    // The database is requested first, so any exception from its provider surfaces before the
    // module is called and no DAO is produced.
    return provideProDataDao(module, haProDatabaseProvider.get());
  }

  public static ProDataDaoFactory create(AppModule module,
      Provider<HAProDatabase> haProDatabaseProvider) {
    return new ProDataDaoFactory(module, haProDatabaseProvider);
  }

  public static ReviewDao provideProDataDao(AppModule instance,
      HAProDatabase haProDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideProDao(haProDatabase));
  }
}
