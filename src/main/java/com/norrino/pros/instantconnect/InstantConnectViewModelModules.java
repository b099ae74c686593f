/*
 * Groups two nested Hilt modules for InstantConnectViewModel. BindsModule declares an abstract
 * binding that exposes the view model as a ViewModel, and ViewModelEnabledModule supplies a
 * constant true flag tied to the same class key. The outer class and both nested classes have
 * private constructors, so none of them is instantiated.
 */
package com.norrino.pros.instantconnect;

import androidx.lifecycle.ViewModel;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.h;
import dagger.hilt.e;
import dagger.i;
import dagger.multibindings.d;
import dagger.multibindings.f;

@Instrumented
@dagger.hilt.codegen.a_2(topLevelClass = InstantConnectViewModel.class)
public final class InstantConnectViewModelModules {
  private InstantConnectViewModelModules() {
  }

  @h
  @Instrumented
  @e(dagger.hilt.android.components.f.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @dagger.a_2
    @d
    @f(InstantConnectViewModel.class)
    @dagger.hilt.android.internal.lifecycle.f
    public abstract ViewModel bindViewModel(InstantConnectViewModel viewModel);
  }

  @h
  @Instrumented
  @e(dagger.hilt.android.components.b.class)
  public static final class ViewModelEnabledModule {
    private ViewModelEnabledModule() {
    }

    @i
    @d
    @f(InstantConnectViewModel.class)
    @dagger.hilt.android.internal.lifecycle.f.a_2
    public static boolean provideViewModelEnabled() {
      // InstantConnectViewModelKeySetProvider returns this value unchanged, so changing it changes
      // what that provider reports.
      return true;
    }
  }
}
