package com.norrino.pros.ui.signoutprompt;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.android.components.c;

/** Component entry point that injects {@link SignOutPromptFragment}. */
@Instrumented
@dagger.hilt.codegen.a_2(topLevelClass = SignOutPromptFragment.class)
@dagger.hilt.e(c.class)
@dagger.hilt.internal.e
public interface SignOutPromptFragmentInjector {

  /** Injects dependencies into the fragment `SignOutPromptFragment`. */
  void injectSignOutPromptFragment(SignOutPromptFragment signOutPromptFragment);
}
