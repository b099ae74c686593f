/*
 * Supplies the boolean that marks HomeNewLeadsViewModel in Hilt's ViewModel key set. Both get()
 * and isHomeNewLeadsEnabled() return HomeNewLeadsViewModelEnabledModule.provide(), which is always
 * true. create() hands out a single instance kept in a nested holder class, which the JVM
 * initializes on its first use.
 */
package com.norrino.pros.home.newleads;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class HomeNewLeadsViewModelEnabledProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return isHomeNewLeadsEnabled();
  }

  public static HomeNewLeadsViewModelEnabledProvider create() {
    return HomeNewLeadsViewModelEnabledProviderHolder.INSTANCE;
  }

  public static boolean isHomeNewLeadsEnabled() {
    return HomeNewLeadsViewModelModule.HomeNewLeadsViewModelEnabledModule.provide();
  }

  @Instrumented
  public static final class HomeNewLeadsViewModelEnabledProviderHolder {
    static final HomeNewLeadsViewModelEnabledProvider INSTANCE = new HomeNewLeadsViewModelEnabledProvider();

    private HomeNewLeadsViewModelEnabledProviderHolder() {
    }
  }
}
