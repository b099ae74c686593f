/*
 * Produces the ClientIdentification2Interceptor binding by taking a ClientIdentificationRepository
 * and an EventLogger from their providers and passing them to
 * AppModule.provideClientIdentificationInterceptor. Construction is lazy: create() only stores the
 * module and the providers, and the dependencies are fetched when get() runs. The empty
 * QualifierMetadata means this binding carries no qualifier, unlike the Context-based factories in
 * this package.
 */
package com.norrino.pros.di.hiltmigration;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.clientidentification.ClientIdentification2Interceptor;
import com.norrino.library.clientidentification.ClientIdentificationRepository;
import com.norrino.library.logging.EventLogger;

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
public final class ClientIdentificationInterceptorFactory implements Factory<ClientIdentification2Interceptor> {
  /**
   * Receives the provide call; this factory adds nothing beyond passing the arguments through.
   */
  private final AppModule module;

  private final Provider<ClientIdentificationRepository> clientIdentificationRepositoryProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private ClientIdentificationInterceptorFactory(AppModule module,
      Provider<ClientIdentificationRepository> clientIdentificationRepositoryProvider,
      Provider<EventLogger> eventLoggerProvider) {
    this.module = module;
    this.clientIdentificationRepositoryProvider = clientIdentificationRepositoryProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public ClientIdentification2Interceptor get() {
    // Both providers are resolved on every call and nothing is memoised here. Repeated get() calls
    // therefore return whatever the module returns each time. Single-instance behaviour has to
    // come from a scoping wrapper outside this class.
    return provideClientIdentificationInterceptor(module, clientIdentificationRepositoryProvider.get(), eventLoggerProvider.get());
  }

  public static ClientIdentificationInterceptorFactory create(AppModule module,
      Provider<ClientIdentificationRepository> clientIdentificationRepositoryProvider,
      Provider<EventLogger> eventLoggerProvider) {
    return new ClientIdentificationInterceptorFactory(module, clientIdentificationRepositoryProvider, eventLoggerProvider);
  }

  /**
   * The static form lets callers that already hold the repository and the logger build the
   * interceptor without a factory instance.
   */
  public static ClientIdentification2Interceptor provideClientIdentificationInterceptor(
      AppModule instance, ClientIdentificationRepository clientIdentificationRepository,
      EventLogger eventLogger) {
    return Preconditions.f(instance.provideClientIdentificationInterceptor(clientIdentificationRepository, eventLogger));
  }
}
