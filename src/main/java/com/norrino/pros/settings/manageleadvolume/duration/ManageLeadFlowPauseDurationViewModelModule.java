/*
 * Groups two nested modules for ManageLeadFlowPauseDurationViewModel. The first has
 * provideEnabled, which always returns true and is read by the key set provider. The second is
 * abstract, and its bindViewModel exposes the view model as s1. Both methods are annotated with
 * the view model's class, and private constructors keep every class here from being instantiated.
 */
package com.norrino.pros.settings.manageleadvolume.duration;

import androidx.lifecycle.s1;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.e;
import dagger.multibindings.f;

@Instrumented
@dagger.hilt.codegen.a_2(topLevelClass = ManageLeadFlowPauseDurationViewModel.class)
public final class ManageLeadFlowPauseDurationViewModelModule {
  private ManageLeadFlowPauseDurationViewModelModule() {
  }

  @dagger.h
  @Instrumented
  @e(dagger.hilt.android.components.b.class)
  public static final class ManageLeadFlowPauseDurationSingletonModule {
    private ManageLeadFlowPauseDurationSingletonModule() {
    }

    @dagger.i
    @dagger.multibindings.d
    @f(ManageLeadFlowPauseDurationViewModel.class)
    @dagger.hilt.android.internal.lifecycle.f.a_2
    public static boolean provideEnabled() {
      return true;
    }
  }

  @dagger.h
  @Instrumented
  @e(dagger.hilt.android.components.f.class)
  public abstract static class ManageLeadFlowPauseDurationViewModelBindsModule {
    private ManageLeadFlowPauseDurationViewModelBindsModule() {
    }

    @dagger.a_2
    @dagger.multibindings.d
    @f(ManageLeadFlowPauseDurationViewModel.class)
    @dagger.hilt.android.internal.lifecycle.f
    public abstract s1 bindViewModel(ManageLeadFlowPauseDurationViewModel viewModel);
  }
}
