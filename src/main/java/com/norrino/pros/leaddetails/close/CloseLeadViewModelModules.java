/*
 * Groups two nested Hilt modules for CloseLeadViewModel. BindsModule declares an abstract binding
 * that exposes the view model as a ViewModel, and CloseLeadEnabledModule supplies a constant true
 * flag tied to the same class key. The outer class and both nested classes have private
 * constructors, so none of them is instantiated.
 */
package com.norrino.pros.leaddetails.close;

import androidx.lifecycle.ViewModel;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.e;
import dagger.i;
import dagger.multibindings.d;

@Instrumented
@dagger.hilt.codegen.a_2(topLevelClass = CloseLeadViewModel.class)
public final class CloseLeadViewModelModules {
  private CloseLeadViewModelModules() {
  }

  @dagger.h
  @Instrumented
  @e(dagger.hilt.android.components.f.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @dagger.a_2
    @d
    @dagger.multibindings.f(CloseLeadViewModel.class)
    @dagger.hilt.android.internal.lifecycle.f
    public abstract ViewModel bindViewModel(CloseLeadViewModel viewModel);
  }

  @dagger.h
  @Instrumented
  @e(dagger.hilt.android.components.b.class)
  public static final class CloseLeadEnabledModule {
    private CloseLeadEnabledModule() {
    }

    @i
    @d
    @dagger.multibindings.f(CloseLeadViewModel.class)
    @dagger.hilt.android.internal.lifecycle.f.a_2
    public static boolean provideViewModelEnabled() {
      // CloseLeadViewModelKeySetProvider returns this value unchanged, so changing it changes what
      // that provider reports.
      return true;
    }
  }
}
