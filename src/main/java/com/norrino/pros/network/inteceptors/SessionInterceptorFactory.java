/*
 * Builds RequestParamsInterceptor objects for Dagger, not a session object. get() resolves a
 * Context, a ResourceProvider and a SessionManager and passes them in that order to newInstance,
 * which constructs the interceptor. The qualifier metadata names ApplicationContext, so the
 * Context provider given to create is expected to supply the application-level context.
 */
package com.norrino.pros.network.inteceptors;

import android.content.Context;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.session.SessionManager;
import com.norrino.pros.utilities.di.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class SessionInterceptorFactory implements Factory<RequestParamsInterceptor> {
  private final Provider<Context> contextProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private SessionInterceptorFactory(Provider<Context> contextProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.contextProvider = contextProvider;
    this.resourceProvider = resourceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public RequestParamsInterceptor get() {
    // All three dependencies are resolved eagerly, and each call builds one new interceptor;
    // nothing is cached in this factory.
    return newInstance(contextProvider.get(), resourceProvider.get(), sessionManagerProvider.get());
  }

  public static SessionInterceptorFactory create(Provider<Context> contextProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new SessionInterceptorFactory(contextProvider, resourceProvider, sessionManagerProvider);
  }

  /**
   * Static entry point for building an interceptor directly from instances, bypassing the stored
   * providers.
   */
  public static RequestParamsInterceptor newInstance(Context context,
      ResourceProvider resourceProvider, SessionManager sessionManager) {
    return new RequestParamsInterceptor(context, resourceProvider, sessionManager);
  }
}
