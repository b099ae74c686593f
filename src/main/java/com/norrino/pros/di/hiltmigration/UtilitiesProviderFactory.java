/*
 * Supplies a BoldTextFormatter from AppModule.provideUtilitiesFactory, with no inputs beyond the
 * module. get() forwards to the static provideUtilitiesProvider.
 */
package com.norrino.pros.di.hiltmigration;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.utilities.di.BoldTextFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UtilitiesProviderFactory implements Factory<BoldTextFormatter> {
  private final AppModule module;

  private UtilitiesProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public BoldTextFormatter get() {
    return provideUtilitiesProvider(module);
  }

  public static UtilitiesProviderFactory create(AppModule module) {
    return new UtilitiesProviderFactory(module);
  }

  /**
   * The names disagree along the chain: this method says utilities provider, the module method
   * says utilities factory, and the type is BoldTextFormatter. The return type decides which
   * binding this serves.
   */
  public static BoldTextFormatter provideUtilitiesProvider(AppModule instance) {
    return Preconditions.f(instance.provideUtilitiesFactory());
  }
}
