package com.norrino.pros.ui.setnewpassword;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.android.components.c;
import dagger.hilt.e;

/** Component entry point that injects {@link SetNewPasswordMigrationFragment}. */
@Instrumented
@dagger.hilt.codegen.a_2(topLevelClass = SetNewPasswordMigrationFragment.class)
@e(c.class)
@dagger.hilt.internal.e
public interface SetNewPasswordFragmentInjector {

  /** Injects dependencies into the fragment `SetNewPasswordMigrationFragment`. */
  void injectSetNewPasswordMigrationFragment(
          SetNewPasswordMigrationFragment setNewPasswordMigrationFragment);
}
