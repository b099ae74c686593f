package com.norrino.pros.ui.signoutprompt;

import androidx.lifecycle.s1;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Hilt modules for the sign-out prompt view model {@link f}: one registers its key, the other binds
 * the view model into the view model map.
 */
@Instrumented
@dagger.hilt.codegen.a_2(topLevelClass = f.class)
public final class SignOutPromptViewModelModule {

  /**
   * Never instantiated; it only groups the two nested modules.
   */
  private SignOutPromptViewModelModule() {}

  /** Registers the view model's key. */
  @dagger.h
  @Instrumented
  @dagger.hilt.e(dagger.hilt.android.components.b.class)
  public static final class ViewModelMapModule {

    private ViewModelMapModule() {}

    /**
     * Always returns true, and SignOutPromptHasViewModelProvider passes this value on. The
     * annotations key the entry by f.class.
     */
    @dagger.i
    @dagger.multibindings.d
    @dagger.multibindings.f(f.class)
    @dagger.hilt.android.internal.lifecycle.f.a_2
    public static boolean isEnabled() {
      return true;
    }
  }

  /** Binds the view model. */
  @dagger.h
  @Instrumented
  @dagger.hilt.e(dagger.hilt.android.components.f.class)
  public abstract static class ViewModelBindingModule {

    private ViewModelBindingModule() {}

    /**
     * Abstract and has no body; the annotations alone tie f to its class key as an s1.
     */
    @dagger.a_2
    @dagger.multibindings.d
    @dagger.multibindings.f(f.class)
    @dagger.hilt.android.internal.lifecycle.f
    public abstract s1 bindViewModel(f vm);
  }
}
