/*
 * Supplies SharedPreferences for automated messages by passing the application context to the
 * module's provideAutomatedMessagesPreferences. get resolves the context provider and forwards to
 * the static providePreferences, which throws if the module returns null.
 */
package com.norrino.pros.messaging.automatedmessages;

import android.content.Context;
import android.content.SharedPreferences;

import com.newrelic.agent.android.instrumentation.Instrumented;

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
public final class AutomatedMessagePreferencesFactory implements Factory<SharedPreferences> {
  private final AutomatedMessagesModule module;

  private final Provider<Context> contextProvider;

  private AutomatedMessagePreferencesFactory(AutomatedMessagesModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // Only the context comes from a provider. The module is fixed at create time, so every get
    // uses the same module with whatever context the provider yields.
    return providePreferences(module, contextProvider.get());
  }

  public static AutomatedMessagePreferencesFactory create(AutomatedMessagesModule module,
      Provider<Context> contextProvider) {
    return new AutomatedMessagePreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences providePreferences(AutomatedMessagesModule instance,
      Context context) {
    // The choice of preferences file is made inside the module; this method only forwards the
    // context and enforces a non-null result.
    return Preconditions.checkNotNullFromProvides(instance.provideAutomatedMessagesPreferences(context));
  }
}
