/*
 * Supplies the HAProDatabase binding from the application Context alone. It calls the
 * DatabaseModule.INSTANCE object instead of a module passed in, which is why this factory holds no
 * module field.
 */
package com.norrino.pros.di.hiltmigration;

import android.content.Context;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.persistence.HAProDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class HAProDatabaseFactory implements Factory<HAProDatabase> {
  private final Provider<Context> contextProvider;

  private HAProDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HAProDatabase get() {
    return provideHAProDatabase(contextProvider.get());
  }

  public static HAProDatabaseFactory create(Provider<Context> contextProvider) {
    return new HAProDatabaseFactory(contextProvider);
  }

  /**
   * The method is static because DatabaseModule is reached through its INSTANCE field.
   * SpInfoDaoFactory in this package uses the same object to derive a DAO from an HAProDatabase.
   */
  public static HAProDatabase provideHAProDatabase(Context context) {
    return Preconditions.f(DatabaseModule.INSTANCE.provideHAProDatabase(context));
  }
}
