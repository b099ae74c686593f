/*
 * Dagger factory for the Boolean key-set entry of LoginValuePropositionViewModel. get() and
 * provideKeySet both return LoginValuePropositionKeyModule.provideEnabled(), which is true. create
 * returns one shared instance held by a nested holder class.
 */
package com.norrino.pros.ui.login.valueproposition;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
@Instrumented
public final class LoginValuePropositionKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeySet();
  }

  public static LoginValuePropositionKeySetProvider create() {
    return LoginValuePropositionKeySetHolder.INSTANCE;
  }

  public static boolean provideKeySet() {
    return LoginValuePropositionViewModelModule.LoginValuePropositionKeyModule.provideEnabled();
  }

  @Instrumented
  public static final class LoginValuePropositionKeySetHolder {
    /**
     * The holder class is initialized by the JVM on first access, so this instance is built once
     * and lazily, without explicit locking.
     */
    static final LoginValuePropositionKeySetProvider INSTANCE = new LoginValuePropositionKeySetProvider();

    private LoginValuePropositionKeySetHolder() {
    }
  }
}
