/*
 * Dagger factory that builds h instances from an IntercomInterface. create() is the only way to
 * get the factory, since the constructor is private. get() takes an IntercomInterface from the
 * stored provider and passes it to newInstance, which calls h's constructor directly.
 */
package com.norrino.pros.settings.team.faq;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.utilities.IntercomInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FaqFactory implements Factory<h> {
  private final Provider<IntercomInterface> intercomInterfaceProvider;

  private FaqFactory(Provider<IntercomInterface> intercomInterfaceProvider) {
    this.intercomInterfaceProvider = intercomInterfaceProvider;
  }

  @Override
  public h get() {
    // Nothing is cached here, so each call does a fresh provider lookup and returns a separate h.
    return newInstance(intercomInterfaceProvider.get());
  }

  public static FaqFactory create(Provider<IntercomInterface> intercomInterfaceProvider) {
    return new FaqFactory(intercomInterfaceProvider);
  }

  public static h newInstance(IntercomInterface intercomInterface) {
    return new h(intercomInterface);
  }
}
