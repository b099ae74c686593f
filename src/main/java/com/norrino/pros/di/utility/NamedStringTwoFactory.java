/*
 * Supplies a String bound under a javax.inject.Named qualifier, taken from
 * SecurityModule.provideNamedStringTwo with no other dependencies. The binding is unscoped.
 */
package com.norrino.pros.di.utility;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class NamedStringTwoFactory implements Factory<String> {
  private final SecurityModule module;

  private NamedStringTwoFactory(SecurityModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // Nothing is kept between calls; every get() goes back to the module.
    return provideString(module);
  }

  public static NamedStringTwoFactory create(SecurityModule module) {
    return new NamedStringTwoFactory(module);
  }

  public static String provideString(SecurityModule instance) {
    // The method name is shared with NamedStringOneFactory, so check the enclosing class when
    // tracing which string a call returns.
    return Preconditions.f(instance.provideNamedStringTwo());
  }
}
