/*
 * Supplies a java.security.KeyStore from SecurityModule.provideKeyStore, with no other
 * dependencies. The scope metadata names no scope, so the binding is unscoped.
 */
package com.norrino.pros.di.utility;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.security.KeyStore;

@Instrumented
@ScopeMetadata
@QualifierMetadata()
@DaggerGenerated
public final class KeyStoreFactory implements Factory<KeyStore> {
  private final SecurityModule module;

  private KeyStoreFactory(SecurityModule module) {
    this.module = module;
  }

  @Override
  public KeyStore get() {
    // Being unscoped, every get() asks the module for a KeyStore again. Whether repeated calls
    // share an instance depends on the module alone.
    return provideKeyStore(module);
  }

  public static KeyStoreFactory create(SecurityModule module) {
    return new KeyStoreFactory(module);
  }

  public static KeyStore provideKeyStore(SecurityModule instance) {
    return Preconditions.f(instance.provideKeyStore());
  }
}
