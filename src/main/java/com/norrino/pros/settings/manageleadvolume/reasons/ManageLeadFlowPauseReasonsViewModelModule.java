/*
 * Groups two nested modules for ManageLeadFlowPauseReasonsViewModel. In the first, provideEnabled
 * always returns true and is read by the reasons key set provider. In the second, the abstract
 * bindViewModel exposes the view model as s1. Both methods carry the view model's class in their
 * annotations, and private constructors prevent instantiation of every class here.
 */
package com.norrino.pros.settings.manageleadvolume.reasons;

import androidx.lifecycle.s1;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.e;
import dagger.multibindings.d;

@Instrumented
@dagger.hilt.codegen.a_2(topLevelClass = ManageLeadFlowPauseReasonsViewModel.class)
public final class ManageLeadFlowPauseReasonsViewModelModule {
  private ManageLeadFlowPauseReasonsViewModelModule() {
  }

  @dagger.h
  @Instrumented
  @e(dagger.hilt.android.components.b.class)
  public static final class ManageLeadFlowPauseReasonsSingletonModule {
    private ManageLeadFlowPauseReasonsSingletonModule() {
    }

    @dagger.i
    @d
    @dagger.multibindings.f(ManageLeadFlowPauseReasonsViewModel.class)
    @dagger.hilt.android.internal.lifecycle.f.a_2
    public static boolean provideEnabled() {
      return true;
    }
  }

  @dagger.h
  @Instrumented
  @e(dagger.hilt.android.components.f.class)
  public abstract static class ManageLeadFlowPauseReasonsViewModelBindsModule {
    private ManageLeadFlowPauseReasonsViewModelBindsModule() {
    }

    @dagger.a_2
    @d
    @dagger.multibindings.f(ManageLeadFlowPauseReasonsViewModel.class)
    @dagger.hilt.android.internal.lifecycle.f
    public abstract s1 bindViewModel(ManageLeadFlowPauseReasonsViewModel viewModel);
  }
}
