/*
 * Builds an AppPropertyManager from the application Context and an HttpClientConfig2, handing both
 * to AppModule.provideAppPropertyManager. get() resolves the two providers and then delegates to
 * the static provideAppPropertyManager. Callers that already hold both values can call that static
 * method directly.
 */
package com.norrino.pros.di.hiltmigration;

import android.content.Context;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.sharedcomponents.HttpClientConfig2;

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
public final class AppPropertyManagerFactory implements Factory<AppPropertyManager> {
  /**
   * The module instance whose provide method does the construction; it is kept for the factory's
   * lifetime.
   */
  private final AppModule module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the HttpClientConfig2 that becomes the module method's second argument.
   */
  private final Provider<HttpClientConfig2> unifiedOkhttp3FrameworkProvider;

  private AppPropertyManagerFactory(AppModule module, Provider<Context> contextProvider,
      Provider<HttpClientConfig2> unifiedOkhttp3FrameworkProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.unifiedOkhttp3FrameworkProvider = unifiedOkhttp3FrameworkProvider;
  }

  @Override
  public AppPropertyManager get() {
    // Java evaluates arguments left to right, so the Context is resolved before the HTTP config.
    // Nothing is cached here, so every get() calls the module again.
    return provideAppPropertyManager(module, contextProvider.get(), unifiedOkhttp3FrameworkProvider.get());
  }

  /**
   * Replaces the private constructor as the entry point. It only stores the providers and calls
   * none of them, so nothing is built until get() runs.
   */
  public static AppPropertyManagerFactory create(AppModule module,
      Provider<Context> contextProvider,
      Provider<HttpClientConfig2> unifiedOkhttp3FrameworkProvider) {
    return new AppPropertyManagerFactory(module, contextProvider, unifiedOkhttp3FrameworkProvider);
  }

  public static AppPropertyManager provideAppPropertyManager(AppModule instance, Context context,
      HttpClientConfig2 unifiedOkhttp3Framework) {
    return Preconditions.f(instance.provideAppPropertyManager(context, unifiedOkhttp3Framework));
  }
}
