/*
 * Dagger factory for class c, which is built with its no-argument constructor. With no
 * dependencies, the factory is stateless and create returns one shared instance, while get builds
 * a new c on every call.
 */
package com.norrino.pros.profile.projects;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
  * Factory for the projects view model, which has no dependencies.
  */
@Instrumented
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ProfileProjectsViewModelFactory implements Factory<c> {
  @Override
  public c get() {
    return newInstance();
  }

  public static ProfileProjectsViewModelFactory create() {
    // The holder class creates INSTANCE once, on its first initialization.
    return ProfileProjectsViewModelFactory.SingletonHolder2.INSTANCE;
  }

  public static c newInstance() {
    return new c();
  }

  @Instrumented
  public static final class SingletonHolder2 {
    static final ProfileProjectsViewModelFactory INSTANCE = new ProfileProjectsViewModelFactory();

    private SingletonHolder2() {
    }
  }
}
