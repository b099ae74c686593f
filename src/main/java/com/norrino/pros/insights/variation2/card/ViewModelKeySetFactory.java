/*
 * Supplies the true flag that puts ProInsightsCardVariation2ViewModel in Hilt's ViewModel key set.
 * get boxes the value returned by ViewModelEnabledModule.isViewModelEnabled.
 */
package com.norrino.pros.insights.variation2.card;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ViewModelKeySetFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideIsViewModelEnabled();
  }

  public static ViewModelKeySetFactory getInstance() {
    // Returns one shared, stateless instance. It is created when SingletonHolder2 is first loaded,
    // so getInstance needs no locking.
    return SingletonHolder2.INSTANCE;
  }

  public static boolean provideIsViewModelEnabled() {
    return ProInsightsCardVariation2ViewModelModule.ViewModelEnabledModule.isViewModelEnabled();
  }

  @Instrumented
  public static final class SingletonHolder2 {
    static final ViewModelKeySetFactory INSTANCE = new ViewModelKeySetFactory();

    private SingletonHolder2() {
    }
  }
}
