/*
 * Dagger factory for the Boolean that marks h in Hilt's view-model key set. get() delegates to the
 * static provideKeySet(), which returns whatever FaqKeySetModule.provideFaqViewModelKey() yields.
 * create() always returns the one shared instance in InstanceHolder, which the JVM builds on first
 * use.
 */
package com.norrino.pros.settings.team.faq;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class FaqKeySetProvider implements Factory<Boolean> {
  public static FaqKeySetProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideKeySet() {
    return FaqViewModelModule.FaqKeySetModule.provideFaqViewModelKey();
  }

  @Override
  public Boolean get() {
    return provideKeySet();
  }

  @Instrumented
  public static final class InstanceHolder {
    static final FaqKeySetProvider INSTANCE = new FaqKeySetProvider();

    private InstanceHolder() {
    }
  }
}
