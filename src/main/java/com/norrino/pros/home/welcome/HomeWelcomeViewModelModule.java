package com.norrino.pros.home.welcome;

import androidx.lifecycle.s1;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.e;
import dagger.multibindings.d;
import dagger.multibindings.f;

/**
 * Hilt modules that register {@link HomeWelcomeViewModel} with the Hilt ViewModel map.
 */
@dagger.hilt.codegen.a_2(topLevelClass = HomeWelcomeViewModel.class)
@Instrumented
public final class HomeWelcomeViewModelModule {
  /**
   * Never instantiated. Only the nested modules carry bindings.
   */
  private HomeWelcomeViewModelModule() {
  }

  /**
   * Marks {@link HomeWelcomeViewModel} as a key of the Hilt ViewModel map.
   */
  @dagger.h
  @e(dagger.hilt.android.components.b.class)
  @Instrumented
  public static final class HomeWelcomeFlagModule {
    private HomeWelcomeFlagModule() {
    }

    /**
     * Always returns true. The entry under HomeWelcomeViewModel.class is what registers the key;
     * the value switches nothing.
     */
    @dagger.i
    @d
    @f(HomeWelcomeViewModel.class)
    @dagger.hilt.android.internal.lifecycle.f.a_2
    public static boolean provideEnabled() {
      return true;
    }
  }

  /**
   * Binds {@link HomeWelcomeViewModel} into the Hilt ViewModel map.
   */
  @dagger.h
  @e(dagger.hilt.android.components.f.class)
  @Instrumented
  public abstract static class HomeWelcomeViewModelBindingModule {
    private HomeWelcomeViewModelBindingModule() {
    }

    /**
     * The map entry under HomeWelcomeViewModel.class yields the injected view model typed as s1.
     * It must use the same key as HomeWelcomeFlagModule.
     */
    @dagger.a_2
    @d
    @f(HomeWelcomeViewModel.class)
    @dagger.hilt.android.internal.lifecycle.f
    public abstract s1 bindViewModel(HomeWelcomeViewModel vm);
  }
}
