package com.norrino.pros.insights.feedback;

import androidx.lifecycle.s1;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.e;
import dagger.multibindings.d;
import dagger.multibindings.f;

/**
 * Hilt modules that register {@link ResponseTimeFeedbackViewModel} with the Hilt ViewModel map.
 */
@dagger.hilt.codegen.a_2(topLevelClass = ResponseTimeFeedbackViewModel.class)
@Instrumented
public final class ResponseTimeFeedbackViewModelModule {
  /**
   * Never instantiated. Only the nested modules carry bindings.
   */
  private ResponseTimeFeedbackViewModelModule() {
  }

  /**
   * Marks {@link ResponseTimeFeedbackViewModel} as a key of the Hilt ViewModel map.
   */
  @dagger.h
  @e(dagger.hilt.android.components.b.class)
  @Instrumented
  public static final class ResponseTimeFeedbackFlagModule {
    private ResponseTimeFeedbackFlagModule() {
    }

    /**
     * Always true. The entry under ResponseTimeFeedbackViewModel.class is what registers the key;
     * the value switches nothing.
     */
    @dagger.i
    @d
    @f(ResponseTimeFeedbackViewModel.class)
    @dagger.hilt.android.internal.lifecycle.f.a_2
    public static boolean provideEnabled() {
      return true;
    }
  }

  /**
   * Binds {@link ResponseTimeFeedbackViewModel} into the Hilt ViewModel map.
   */
  @dagger.h
  @e(dagger.hilt.android.components.f.class)
  @Instrumented
  public abstract static class ResponseTimeFeedbackBindingModule {
    private ResponseTimeFeedbackBindingModule() {
    }

    /**
     * The map entry under ResponseTimeFeedbackViewModel.class yields the injected view model typed
     * as s1. Its key must match ResponseTimeFeedbackFlagModule's.
     */
    @dagger.a_2
    @d
    @f(ResponseTimeFeedbackViewModel.class)
    @dagger.hilt.android.internal.lifecycle.f
    public abstract s1 bindViewModel(ResponseTimeFeedbackViewModel vm);
  }
}
