/*
 * Two nested modules register ProfileProjectPhotosViewModel, each keyed by its class. KeyModule
 * supplies a constant true that HiltViewModelKeySetProvider returns. BindingModule declares the
 * view model as an s1. They are installed with different component classes.
 */
package com.norrino.pros.profile.projects.projectlist;

import androidx.lifecycle.s1;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.h;
import dagger.hilt.e;
import dagger.i;
import dagger.multibindings.d;
import dagger.multibindings.f;

/**
 * Hilt modules that register {@link ProfileProjectPhotosViewModel}.
 */
@Instrumented
@dagger.hilt.codegen.a_2(
    topLevelClass = ProfileProjectPhotosViewModel.class
)
public final class ProfileProjectPhotosViewModelModule {
  /**
   * Private and empty because the nested modules only expose static or abstract members; nothing
   * creates this class.
   */
  private ProfileProjectPhotosViewModelModule(
  ) {
  }

  /**
   * Adds the view model's key to the key set.
   */
  @h
  @Instrumented
  @e(dagger.hilt.android.components.b.class)
  public static final class KeyModule {
    @i
    @d
    @f(ProfileProjectPhotosViewModel.class)
    @dagger.hilt.android.internal.lifecycle.f.a_2
    public static boolean provideViewModelKeyEnabled() {
      // Constant, so the key set entry for this view model is always present.
      return true;
    }

    private KeyModule(
    ) {
    }
  }

  /**
   * Binds the view model into the view model map.
   */
  @h
  @Instrumented
  @e(dagger.hilt.android.components.f.class)
  public static abstract class BindingModule {
    /**
     * Has no body; its parameter type is the concrete view model and s1 is the declared type it is
     * bound as.
     */
    @dagger.a_2
    @d
    @f(ProfileProjectPhotosViewModel.class)
    @dagger.hilt.android.internal.lifecycle.f
    public abstract s1 bindViewModel(ProfileProjectPhotosViewModel profileProjectPhotosViewModel);

    private BindingModule(
    ) {
    }
  }
}
