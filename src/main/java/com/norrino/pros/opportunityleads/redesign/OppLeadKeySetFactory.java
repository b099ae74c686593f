/*
 * Dagger factory that supplies the Boolean from KeySetModule.provideEnabled(), which is always
 * true, under the Hilt view-model key-set qualifier. It has no dependencies, so one shared
 * instance serves every caller. The holder class creates that instance lazily on the first
 * create().
 */
package com.norrino.pros.opportunityleads.redesign;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class OppLeadKeySetFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideEnabled();
  }

  public static OppLeadKeySetFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideEnabled() {
    return OppLeadViewModelModule.KeySetModule.provideEnabled();
  }

  @Instrumented
  public static final class InstanceHolder {
    static final OppLeadKeySetFactory INSTANCE = new OppLeadKeySetFactory();

    private InstanceHolder() {
    }
  }
}
