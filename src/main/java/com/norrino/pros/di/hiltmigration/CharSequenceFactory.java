/*
 * Supplies an HtmlConverter of some CharSequence subtype from
 * AppModule.provideCharSequenceSupplier; create wraps the module, and get delegates to the static
 * provideCharSequence, which needs no other dependency.
 */
package com.norrino.pros.di.hiltmigration;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.utilities.HtmlConverter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CharSequenceFactory implements Factory<HtmlConverter<? extends CharSequence>> {
  private final AppModule module;

  private CharSequenceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public HtmlConverter<? extends CharSequence> get() {
    return provideCharSequence(module);
  }

  public static CharSequenceFactory create(AppModule module) {
    return new CharSequenceFactory(module);
  }

  /**
   * The wildcard type accepts a converter of any CharSequence subtype from the module; nothing is
   * cached, so each call asks the module again.
   */
  public static HtmlConverter<? extends CharSequence> provideCharSequence(AppModule instance) {
    return Preconditions.f(instance.provideCharSequenceSupplier());
  }
}
