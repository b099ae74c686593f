/*
 * Derives SpInfoDao from an HAProDatabase through the DatabaseModule.INSTANCE object. The DAO
 * therefore depends on whichever HAProDatabase the provider supplies; HAProDatabaseFactory in this
 * package builds that type.
 */
package com.norrino.pros.di.hiltmigration;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.persistence.HAProDatabase;
import com.norrino.pros.persistence.dao.SpInfoDao;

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
public final class SpInfoDaoFactory implements Factory<SpInfoDao> {
  private final Provider<HAProDatabase> dbProvider;

  private SpInfoDaoFactory(Provider<HAProDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public SpInfoDao get() {
    // The database is resolved on every call. With no caching here, each get() asks DatabaseModule
    // for a DAO from the current database instance.
    return provideSpInfoDao(dbProvider.get());
  }

  public static SpInfoDaoFactory create(Provider<HAProDatabase> dbProvider) {
    return new SpInfoDaoFactory(dbProvider);
  }

  public static SpInfoDao provideSpInfoDao(HAProDatabase db) {
    return Preconditions.f(DatabaseModule.INSTANCE.provideSpInfoDao(db));
  }
}
