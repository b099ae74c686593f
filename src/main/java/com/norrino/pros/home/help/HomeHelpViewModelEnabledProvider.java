/*
 * Supplies the boolean that marks HomeHelpViewModel in Hilt's ViewModel key set. get() and
 * isHomeHelpEnabled() both return the module's provide() value, which is always true. create()
 * returns one shared instance held by a nested class, which the JVM initializes on its first
 * access.
 */
package com.norrino.pros.home.help;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class HomeHelpViewModelEnabledProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return isHomeHelpEnabled();
  }

  public static HomeHelpViewModelEnabledProvider create() {
    return HomeHelpViewModelEnabledProviderHolder.INSTANCE;
  }

  public static boolean isHomeHelpEnabled() {
    return HomeHelpViewModelModule.HomeHelpViewModelEnabledModule.provide();
  }

  @Instrumented
  public static final class HomeHelpViewModelEnabledProviderHolder {
    static final HomeHelpViewModelEnabledProvider INSTANCE = new HomeHelpViewModelEnabledProvider();

    private HomeHelpViewModelEnabledProviderHolder() {
    }
  }
}
