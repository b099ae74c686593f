/*
 * Groups two nested modules keyed by class f. ViewModelBindingModule declares
 * bindViewModelFactory, whose signature takes an f and yields an s1. KeySetModule contributes the
 * constant true under the same key. The outer class has a private constructor and no members of
 * its own, so it serves only as a container.
 */
package com.norrino.pros.utility.webview;

import androidx.lifecycle.s1;

import com.newrelic.agent.android.instrumentation.Instrumented;

@dagger.hilt.codegen.a_2(
    topLevelClass = f.class
)
@Instrumented
public final class WebViewViewModelModule {

  private WebViewViewModelModule() {}

  @Instrumented
  @dagger.h
  @dagger.hilt.e(
          dagger.hilt.android.components.f.class
  )
  public abstract static class ViewModelBindingModule {

    private ViewModelBindingModule() {}

    @dagger.a_2
    @dagger.multibindings.d
    @dagger.multibindings.f(f.class)
    @dagger.hilt.android.internal.lifecycle.f
    public abstract s1 bindViewModelFactory(f viewModel);
  }

  @Instrumented
  @dagger.h
  @dagger.hilt.e(
          dagger.hilt.android.components.b.class
  )
  public static final class KeySetModule {

    private KeySetModule() {}

    @dagger.i
    @dagger.multibindings.d
    @dagger.multibindings.f(f.class)
    @dagger.hilt.android.internal.lifecycle.f.a_2
    public static boolean provideKeySet() {
      return true;
    }
  }
}
