/*
 * Builds a QuickMessageUseCase from a MessageCountRepository and a DispatcherProvider via
 * AppModule.provideQuickMessageUseCase. create() only stores the providers. get() resolves the
 * repository, then the dispatcher, and calls the static method, which also serves callers that
 * already hold both values. No result is kept, so each call reaches the module again.
 */
package com.norrino.pros.di.hiltmigration;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.sharedcomponents.MessageCountRepository;
import com.norrino.sharedcomponents.QuickMessageUseCase;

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
public final class QuickMessageUseCaseFactory implements Factory<QuickMessageUseCase> {
  private final AppModule module;

  /**
   * The field and parameter are spelled messagesCount while the type is MessageCountRepository;
   * the type is what the graph matches on.
   */
  private final Provider<MessageCountRepository> messagesCountRepositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private QuickMessageUseCaseFactory(AppModule module,
      Provider<MessageCountRepository> messagesCountRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.messagesCountRepositoryProvider = messagesCountRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public QuickMessageUseCase get() {
    return provideQuickMessageUseCase(module, messagesCountRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static QuickMessageUseCaseFactory create(AppModule module,
      Provider<MessageCountRepository> messagesCountRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new QuickMessageUseCaseFactory(module, messagesCountRepositoryProvider, dispatcherProvider);
  }

  /**
   * Both arguments pass straight through, in the module signature's order: repository first,
   * dispatcher second.
   */
  public static QuickMessageUseCase provideQuickMessageUseCase(AppModule instance,
      MessageCountRepository messagesCountRepository, DispatcherProvider dispatcherProvider) {
    return Preconditions.f(instance.provideQuickMessageUseCase(messagesCountRepository, dispatcherProvider));
  }
}
