/*
 * Supplies a LeadDatabaseHelper from the application Context via AppModule.provideProDatabase. The
 * Context is resolved only when get() runs.
 */
package com.norrino.pros.di.hiltmigration;

import android.content.Context;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.database.LeadDatabaseHelper;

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
public final class LocalDatabaseFactory implements Factory<LeadDatabaseHelper> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private LocalDatabaseFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LeadDatabaseHelper get() {
    // The Context is fetched on each call and the helper is not cached, so single-instance use
    // depends on a scoped wrapper around this factory.
    return provideLocalDatabase(module, contextProvider.get());
  }

  public static LocalDatabaseFactory create(AppModule module, Provider<Context> contextProvider) {
    return new LocalDatabaseFactory(module, contextProvider);
  }

  /**
   * The static name says local database and the module method says pro database, but the call
   * yields a LeadDatabaseHelper. That is a separate type from the HAProDatabase built by
   * HAProDatabaseFactory.
   */
  public static LeadDatabaseHelper provideLocalDatabase(AppModule instance, Context context) {
    return Preconditions.f(instance.provideProDatabase(context));
  }
}
