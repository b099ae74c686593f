/*
 * Dagger factory for the Boolean key-set entry of LoginViewModel. It delegates to
 * LoginViewModelKeyModule.provideEnabled, which returns true. create always hands back one shared
 * instance, held in a nested holder class.
 */
package com.norrino.pros.ui.login;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
@Instrumented
public final class LoginViewModelKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeySet();
  }

  public static LoginViewModelKeySetProvider create() {
    return LoginViewModelKeySetHolder.INSTANCE;
  }

  public static boolean provideKeySet() {
    return LoginViewModelModule.LoginViewModelKeyModule.provideEnabled();
  }

  @Instrumented
  public static final class LoginViewModelKeySetHolder {
    /**
     * The JVM initializes the holder class on first access to INSTANCE, so the singleton is
     * created lazily and only once.
     */
    static final LoginViewModelKeySetProvider INSTANCE = new LoginViewModelKeySetProvider();

    private LoginViewModelKeySetHolder() {
    }
  }
}
