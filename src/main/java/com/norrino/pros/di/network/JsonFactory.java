/*
 * Supplies a kotlinx Json instance by calling NetworkModule.provideJsonSerializer. It needs no
 * other dependency, so create and the constructor take only the module.
 */
package com.norrino.pros.di.network;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.serialization.json.Json;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class JsonFactory implements Factory<Json> {
  private final NetworkModule module;

  private JsonFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Json get() {
    // Calls into the module again on every call, because no Json instance is stored here.
    return provideJson(module);
  }

  public static JsonFactory create(NetworkModule module) {
    return new JsonFactory(module);
  }

  public static Json provideJson(NetworkModule instance) {
    // Returns the module's Json after the null check, which throws NullPointerException on null.
    return Preconditions.checkNotNullFromProvides(instance.provideJsonSerializer());
  }
}
