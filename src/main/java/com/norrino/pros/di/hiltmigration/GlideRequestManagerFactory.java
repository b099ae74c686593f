/*
 * Supplies a com.bumptech.glide.j value from AppModule.provideGlide, given an application Context.
 * create stores the module with a Context provider; get calls that provider and forwards to the
 * static provideGlideRequestManager, so the Context is fetched once per get call.
 */
package com.norrino.pros.di.hiltmigration;

import android.content.Context;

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
public final class GlideRequestManagerFactory implements Factory<com.bumptech.glide.j> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private GlideRequestManagerFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public com.bumptech.glide.j get() {
    return provideGlideRequestManager(module, contextProvider.get());
  }

  public static GlideRequestManagerFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new GlideRequestManagerFactory(module, contextProvider);
  }

  /**
   * Callers that already hold a Context can use this directly and skip the provider; the result is
   * whatever provideGlide returns, passed through Preconditions.f.
   */
  public static com.bumptech.glide.j provideGlideRequestManager(AppModule instance, Context context) {
    return Preconditions.f(instance.provideGlide(context));
  }
}
