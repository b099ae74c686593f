/*
 * Produces a PlaceholderHighlighter by passing the application context to the module's
 * provideAutomatedMessageLocalSource. When tracing consumers, go by that return type rather than
 * by the factory's name. get resolves the context and forwards to the static
 * provideAutomatedMessagesStore, which rejects a null result.
 */
package com.norrino.pros.messaging.automatedmessages;

import android.content.Context;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.sharedcomponents.automatedmessages.PlaceholderHighlighter;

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
public final class AutomatedMessagesStoreFactory implements Factory<PlaceholderHighlighter> {
  private final AutomatedMessagesModule module;

  private final Provider<Context> contextProvider;

  private AutomatedMessagesStoreFactory(AutomatedMessagesModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PlaceholderHighlighter get() {
    // The context is looked up on every call; the module is the one fixed at create time.
    return provideAutomatedMessagesStore(module, contextProvider.get());
  }

  public static AutomatedMessagesStoreFactory create(AutomatedMessagesModule module,
      Provider<Context> contextProvider) {
    return new AutomatedMessagesStoreFactory(module, contextProvider);
  }

  public static PlaceholderHighlighter provideAutomatedMessagesStore(
      AutomatedMessagesModule instance, Context context) {
    // A null from the module throws here rather than reaching injected consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideAutomatedMessageLocalSource(context));
  }
}
